/*
 * Shows a swipeable stack of MeetModelBean cards behind a pulsing ring animation around the user's
 * avatar. initData asks MeetPresenter for a list, and the presenter answers through showLoading,
 * showError or showMeetList, which switch between the loading, retry and card views. A
 * CardTouchCallback sends a dislike on a left swipe of a person card and asks for a new list once
 * every card has been swiped. A FindMeetFilterEvent reloads the cards only if MeetFilter reports a
 * change. A tap on the retry container reloads, and a tap on a person card opens that user's
 * profile.
 */
package com.meldatra.tmyl.view_v2.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.comm.lib.bus.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.util.MainThreadPoster;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.base.BaseMvpFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.fragment.MeetFilter;
import com.meldatra.tmyl.bean.response.MeetBean;
import com.meldatra.tmyl.bean.response.MeetModelBean;
import com.meldatra.tmyl.bean.rxbus.FindMeetFilterEvent;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.contract.MeetContract;
import com.meldatra.tmyl.presenter.MeetPresenter;
import com.meldatra.tmyl.view9.activity.V9PersonHomeActivity;
import com.meldatra.tmyl.view.widget.card.CardLayoutManager;
import com.meldatra.tmyl.view.widget.card.CardTouchCallback;
import com.meldatra.tmyl.view.widget.card.OnCardSwipeListener;
import com.meldatra.tmyl.view.adapter.MeetAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class V2MeetFragment extends BaseMvpFragment implements com.chad.library.adapter.base.listener.OnItemClickListener, MeetContract.MeetView {
    @BindView(R.id.container_loading)
    RelativeLayout containerLoading;
    @BindView(R.id.meet_container_retry)
    LinearLayout meetContainerRetry;
    @BindView(R.id.meet_recyclerView)
    RecyclerView meetRecyclerView;
    @BindView(R.id.meet_circle_1)
    View meetCircle1;
    @BindView(R.id.meet_circle_2)
    View meetCircle2;
    @BindView(R.id.meet_img_avatar)
    CircleImageView meetImgAvatar;
    @BindView(R.id.meet_txt_action_retry)
    TextView meetTxtActionRetry;
    @BindView(R.id.meet_txt_fail_load)
    TextView meetTxtFailLoad;
    /**
     * Two separate AnimationSet instances are loaded from the same resource, so each ring runs its
     * own copy and the second can start 700 ms after the first.
     */
    private AnimationSet circleAnimation1;
    private AnimationSet circleAnimation2;
    /**
     * Created in onViewCreated with an empty list. Its data list is also handed to
     * CardTouchCallback, so both work on the cards that showMeetList supplies.
     */
    private MeetAdapter meetAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_v2meet;
    }

    @Override
    public final void registerEvents() {
        // Each filter event runs onFindMeetFilter, which only schedules the reload.
        EventBus.subscribe(this, FindMeetFilterEvent.class, event -> onFindMeetFilter(event));
    }

    private void onFindMeetFilter(final FindMeetFilterEvent findMeetFilterEvent) throws Exception {
        // The reload runs on the main-thread handler 100 ms later, so the visibility changes in
        // reloadMeetData happen on the UI thread.
        MainThreadPoster.getHandler().postDelayed(new Runnable() {
            public void run() {
                reloadMeetData();
            }
        }, 100);
    }

    /**
     * Does nothing unless the shared MeetFilter has its changed flag set. Otherwise it hides the
     * cards and the retry view, shows the loading view, and requests a fresh list. The flag is not
     * cleared here.
     */
    private void reloadMeetData() {
        if (MeetFilter.getInstance().changed) {
            this.meetRecyclerView.setVisibility(View.GONE);
            this.meetContainerRetry.setVisibility(View.GONE);
            this.containerLoading.setVisibility(View.VISIBLE);
            ((MeetPresenter) this.presenter).loadMeetList();
        }
    }

    @Override
    public final BasePresenter createPresenter() {
        return new MeetPresenter();
    }

    @Override
    public final void initData(Bundle bundle) {
        // The first card list is requested as soon as the fragment's data is initialised. The cast
        // holds because createPresenter returns a MeetPresenter.
        super.initData(bundle);
        ((MeetPresenter) this.presenter).loadMeetList();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The current user's avatar sits in the middle of the animated rings.
        ImageLoader.load(UserManager.getInstance().getUser().getAvatar(), this.meetImgAvatar);
        // The cast succeeds only if the root of the tapit_search animation resource is a set; any
        // other root type throws ClassCastException here.
        this.circleAnimation1 = (AnimationSet) AnimationUtils.loadAnimation(getActivity(), R.anim.tapit_search);
        this.circleAnimation2 = (AnimationSet) AnimationUtils.loadAnimation(getActivity(), R.anim.tapit_search);
        this.meetCircle1.startAnimation(this.circleAnimation1);
        // Posting on the ring view delays the second ring by 700 ms, which offsets the two pulses.
        this.meetCircle2.postDelayed(new Runnable() {
            public void run() {
                V2MeetFragment.this.startCircle2Animation();
            }
        }, 700);
        // The adapter starts empty; cards arrive later through showMeetList.
        this.meetAdapter = new MeetAdapter(new ArrayList());
        this.meetAdapter.setOnItemClickListener(this);
        this.meetRecyclerView.setItemAnimator(new DefaultItemAnimator());
        this.meetRecyclerView.setAdapter(this.meetAdapter);
        // The callback receives the list object that getData() returns at this moment. It sees new
        // cards only while the adapter keeps filling that same list.
        CardTouchCallback cardCallback = new CardTouchCallback<>(this.meetAdapter, this.meetAdapter.getData());
        cardCallback.swipeListener = new OnCardSwipeListener() {
            @Override
            public void onCardSwiped(RecyclerView.ViewHolder viewHolder, Object item, int direction) {
                MeetModelBean meetModelBean = (MeetModelBean) item;
                BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
                // The swiped holder may be reused for another card, so its alpha and both overlay
                // icons are reset first.
                baseViewHolder.itemView.setAlpha(1.0f);
                ImageView imgDislike = (ImageView) baseViewHolder.getView(R.id.item_tapit_img_dislike);
                ImageView imgLike = (ImageView) baseViewHolder.getView(R.id.item_tapit_img_like);
                imgDislike.setAlpha(0.0f);
                imgLike.setAlpha(0.0f);
                // Only a swipe to the LEFT sends a dislike, and only for ITEM rows whose uid is
                // non-empty. Other directions or node types only reset the view.
                if (direction == ItemTouchHelper.LEFT && (meetModelBean.getItem() instanceof MeetBean)) {
                    // A card with an empty or null uid is swiped away without any dislike being
                    // sent.
                    String uid = ((MeetBean) meetModelBean.getItem()).getUid();
                    if (!TextUtils.isEmpty(uid)) {
                        ((MeetPresenter) V2MeetFragment.this.presenter).dislike(uid);
                    }
                }
            }

            @Override
            public void onCardSwiping(RecyclerView.ViewHolder viewHolder, float ratio, int direction) {
                // The overlays fade with the swipe ratio. For example, a card dragged 40% toward
                // the LEFT shows the dislike icon at alpha 0.4. Any other direction hides both
                // icons.
                if (viewHolder.getItemViewType() == MeetModelBean.TapItNodeType.ITEM.ordinal()) {
                    BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
                    if (direction == ItemTouchHelper.LEFT) {
                        // Math.abs keeps the overlay alpha non-negative whatever the sign of the
                        // ratio reported for this direction.
                        baseViewHolder.getView(R.id.item_tapit_img_dislike).setAlpha(Math.abs(ratio));
                    } else if (direction == ItemTouchHelper.RIGHT) {
                        baseViewHolder.getView(R.id.item_tapit_img_like).setAlpha(Math.abs(ratio));
                    } else {
                        baseViewHolder.getView(R.id.item_tapit_img_dislike).setAlpha(0.0f);
                        baseViewHolder.getView(R.id.item_tapit_img_like).setAlpha(0.0f);
                    }
                }
            }

            // When the stack is empty, a new list is requested, so the user never faces an empty
            // deck without a reload.
            @Override
            public void onAllCardsSwiped() {
                ((MeetPresenter) V2MeetFragment.this.presenter).loadMeetList();
            }
        };
        // The helper is built before the layout manager because CardLayoutManager takes it as a
        // constructor argument. It is attached only after the layout manager is set.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(cardCallback);
        CardLayoutManager cardLayoutManager = new CardLayoutManager(this.meetRecyclerView, itemTouchHelper);
        this.meetRecyclerView.setLayoutManager(cardLayoutManager);
        itemTouchHelper.attachToRecyclerView(this.meetRecyclerView);
    }

    /**
     * The view field is cleared when the bindings are released, and the 700 ms runnable may fire
     * after that. The null check stops it from touching a released view.
     */
    private void startCircle2Animation() {
        if (this.meetCircle2 != null) {
            this.meetCircle2.startAnimation(this.circleAnimation2);
        }
    }

    /**
     * Has no id of its own; V2MeetFragment_ViewBinding connects it to clicks on the retry
     * container.
     */
    @OnClick
    public void onViewClicked() {
        ((MeetPresenter) this.presenter).loadMeetList();
    }

    /**
     * Shows only the loading view, with the cards and the retry view both hidden.
     */
    @Override
    public final void showLoading() {
        this.meetRecyclerView.setVisibility(View.GONE);
        this.containerLoading.setVisibility(View.VISIBLE);
        this.meetContainerRetry.setVisibility(View.GONE);
    }

    /**
     * Shows the message as a toast and swaps the loading view for the retry container, whose click
     * calls onViewClicked to try again.
     */
    @Override
    public final void showError(String str) {
        UiHelper.toastUtil();
        ToastUtil.showText(getActivity(), str);
        this.meetRecyclerView.setVisibility(View.GONE);
        this.containerLoading.setVisibility(View.GONE);
        this.meetContainerRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the cards and hides the loading view. replaceData swaps the adapter's contents for the
     * given list.
     */
    @Override
    public final void showMeetList(List<MeetModelBean> list) {
        this.meetRecyclerView.setVisibility(View.VISIBLE);
        this.containerLoading.setVisibility(View.GONE);
        this.meetAdapter.replaceData(list);
    }

    /**
     * Only rows of node type ITEM open a profile. Their MeetBean uid is passed under the key
     * "uid"; other node types ignore the tap.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        MeetModelBean meetModelBean = this.meetAdapter.getData().get(i);
        if (meetModelBean.getItemType() == MeetModelBean.TapItNodeType.ITEM.ordinal()) {
            Bundle bundle = new Bundle();
            bundle.putString("uid", ((MeetBean) meetModelBean.getItem()).getUid());
            launch(V9PersonHomeActivity.class, bundle);
        }
    }
}

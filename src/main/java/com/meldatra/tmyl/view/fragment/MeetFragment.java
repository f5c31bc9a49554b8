/*
 * Shows a stack of swipeable profile cards for meeting other users, with an animated avatar and
 * two circles plus loading and retry panels around it. A MeetPresenter loads the list, and the
 * MeetView callbacks showLoadingState, showLoadFailed and showMeetList switch which panel is
 * visible. While a card moves, like or dislike overlays fade with the swipe; a left release sends
 * a dislike, and an empty stack triggers a reload. A FindMeetFilterEvent reloads after a short
 * delay, but only if MeetFilter reports a change. Tapping an ITEM card opens that user's profile.
 */
package com.meldatra.tmyl.view.fragment;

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
import com.comm.lib.view.base.BaseFragment;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.MeetBean;
import com.meldatra.tmyl.bean.response.MeetModelBean;
import com.meldatra.tmyl.bean.rxbus.FindMeetFilterEvent;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.contract.MeetContract;
import com.meldatra.tmyl.presenter.MeetPresenter;
import com.meldatra.tmyl.view9.activity.V9PersonHomeActivity;
import com.meldatra.tmyl.view.adapter.MeetAdapter;
import com.meldatra.tmyl.view.widget.card.CardTouchCallback;
import com.meldatra.tmyl.view.widget.card.CardLayoutManager;
import com.meldatra.tmyl.view.widget.card.OnCardSwipeListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MeetFragment extends BaseFragment implements com.chad.library.adapter.base.listener.OnItemClickListener, MeetContract.MeetView {
  @BindView(R.id.meet_recycler_view) RecyclerView meetRecyclerView;
  private MeetAdapter adapter;
  @BindView(R.id.meet_txt_action_retry) TextView meetTxtActionRetry;
  @BindView(R.id.meet_txt_fail_load) TextView meetTxtFailLoad;
  @BindView(R.id.meet_container_retry) LinearLayout meetContainerRetry;
  @BindView(R.id.container_loading) RelativeLayout containerLoading;
  /**
   * Two instances of the same animation, so each circle runs on its own timing.
   */
  private AnimationSet circleAnimation1;
  private AnimationSet circleAnimation2;
  @BindView(R.id.meet_img_avatar) CircleImageView meetImgAvatar;
  @BindView(R.id.meet_circle1) View meetCircle1;
  @BindView(R.id.meet_circle2) View meetCircle2;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ImageLoader.load(UserManager.getInstance().getUser().getAvatar(), this.meetImgAvatar);
    this.circleAnimation1 = (AnimationSet)AnimationUtils.loadAnimation(this.getActivity(), R.anim.tapit_search);
    this.circleAnimation2 = (AnimationSet)AnimationUtils.loadAnimation(this.getActivity(), R.anim.tapit_search);
    this.meetCircle1.startAnimation(this.circleAnimation1);
    // The second circle starts 700 ms after the first, so the two animations are offset.
    this.meetCircle2.postDelayed(() -> this.startCircleAnimation2(), 700L);
    this.adapter = new MeetAdapter(new ArrayList());
    this.adapter.setOnItemClickListener(this);
    this.meetRecyclerView.setItemAnimator(new DefaultItemAnimator());
    this.meetRecyclerView.setAdapter(adapter);
    CardTouchCallback callback = new CardTouchCallback<>(this.adapter, this.adapter.getData());
    callback.swipeListener = new OnCardSwipeListener() {
      @Override
      public final void onCardSwiping(RecyclerView.ViewHolder holder, float ratio, int direction) {
        // Only ITEM cards get the like and dislike overlays; other view types are left as they
        // are.
        if (holder.getItemViewType() == MeetModelBean.TapItNodeType.ITEM.ordinal()) {
          BaseViewHolder viewHolder = (BaseViewHolder)holder;
          // LEFT fades in the dislike overlay and RIGHT the like overlay, each to |ratio|, e.g.
          // ratio -0.5 gives alpha 0.5. Any other direction hides both.
          if(direction == ItemTouchHelper.LEFT) {
            viewHolder.getView(R.id.item_tapit_img_dislike).setAlpha(Math.abs(ratio));
          }
          else if (direction == ItemTouchHelper.RIGHT) {
            viewHolder.getView(R.id.item_tapit_img_like).setAlpha(Math.abs(ratio));
          }
          else {
            viewHolder.getView(R.id.item_tapit_img_dislike).setAlpha(0.0F);
            viewHolder.getView(R.id.item_tapit_img_like).setAlpha(0.0F);
          }
        }
      }

      @Override
      public final void onCardSwiped(RecyclerView.ViewHolder holder, Object item, int direction) {
        MeetModelBean model = (MeetModelBean)item;
        BaseViewHolder viewHolder = (BaseViewHolder)holder;
        // A released card's holder is reset to full opacity with both overlays hidden, because
        // RecyclerView can reuse it for another card.
        viewHolder.itemView.setAlpha(1.0F);
        ImageView imgDislike = (ImageView)viewHolder.getView(R.id.item_tapit_img_dislike);
        ImageView imgLike = (ImageView)viewHolder.getView(R.id.item_tapit_img_like);
        imgDislike.setAlpha(0.0F);
        imgLike.setAlpha(0.0F);
        // Only a release to the LEFT sends a dislike, and only for a MeetBean with a non-empty
        // uid. Every other release sends nothing.
        if(direction == ItemTouchHelper.LEFT) {
          if(model.getItem() instanceof MeetBean) {
            String uid = ((MeetBean)model.getItem()).getUid();
            if (!TextUtils.isEmpty(uid)) {
              ((MeetPresenter)MeetFragment.this.presenter).dislikeUser(uid);
            }
          }
        }
      }

      // Once the last card is gone, a fresh list is requested.
      @Override
      public final void onAllCardsSwiped() {
        ((MeetPresenter)MeetFragment.this.presenter).loadMeetList();
      }
    };
    ItemTouchHelper cardTouchHelper = new ItemTouchHelper(callback);
    CardLayoutManager layoutmanager = new CardLayoutManager(this.meetRecyclerView, cardTouchHelper);
    this.meetRecyclerView.setLayoutManager(layoutmanager);
    cardTouchHelper.attachToRecyclerView(this.meetRecyclerView);
  }
  private void startCircleAnimation2() {
    // The view can be unbound by the time the 700 ms delay ends, so the animation starts only if
    // the view still exists.
    if (this.meetCircle2 != null) {
      this.meetCircle2.startAnimation(this.circleAnimation2);
    }
  }
  @Override public final void initEvents() {
    // The handler only schedules a check; it does no loading itself.
    EventBus.subscribe(this, FindMeetFilterEvent.class, (event)-> this.onFindMeetFilterEvent(event));
  }
  private void onFindMeetFilterEvent(FindMeetFilterEvent event) throws Exception {
    // The check runs 100 ms later on the main thread, not inside the event callback.
    MainThreadPoster.getMainHandler().postDelayed(() -> this.refreshIfNeeded(), 100L);
  }
  private void refreshIfNeeded() {
    // With no filter change the event does nothing, and the current cards stay.
    if (MeetFilter.getInstance().changed) {
      this.meetRecyclerView.setVisibility(View.GONE);
      this.meetContainerRetry.setVisibility(View.GONE);
      this.containerLoading.setVisibility(View.VISIBLE);
      ((MeetPresenter)this.presenter).loadMeetList();
    }
  }
  @Override
  public final void initData(Bundle arguments) {
    super.initData(arguments);
    ((MeetPresenter)this.presenter).loadMeetList();
  }

  @Override
  public final void showLoadingState() {
    // Loading shows only the spinner panel, hiding the cards and the retry panel.
    this.meetRecyclerView.setVisibility(View.GONE);
    this.containerLoading.setVisibility(View.VISIBLE);
    this.meetContainerRetry.setVisibility(View.GONE);
  }
  @Override
  public final void showLoadFailed(String error) {
    // Failure shows only the retry panel, whose retry text calls loadMeetList again.
    UiHelper.afterRequest();
    ToastUtil.showMessage(this.getActivity(), error);
    this.meetRecyclerView.setVisibility(View.GONE);
    this.containerLoading.setVisibility(View.GONE);
    this.meetContainerRetry.setVisibility(View.VISIBLE);
  }
  @Override
  public final void showMeetList(List<MeetModelBean> dataList) {
    this.meetRecyclerView.setVisibility(View.VISIBLE);
    this.containerLoading.setVisibility(View.GONE);
    // replaceData swaps the whole stack for the new list, e.g. two leftover cards are dropped when
    // a list of ten arrives.
    this.adapter.replaceData(dataList);
  }
  @Override
  public final int getLayoutId() {
    return R.layout.fragment_meet;
  }
  @Override
  public final BasePresenter createPresenter() {
    return new MeetPresenter();
  }
  @OnClick(R.id.meet_txt_action_retry)
  public void onViewClicked() {
    ((MeetPresenter)this.presenter).loadMeetList();
  }
  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Clicks on other item types do nothing. For an ITEM, the uid goes to the profile screen under
    // the key uid.
    MeetModelBean tapItNodeData = this.adapter.getData().get(position);
    if(tapItNodeData.getItemType() == MeetModelBean.TapItNodeType.ITEM.ordinal()) {
      Bundle bundle = new Bundle();
      bundle.putString("uid", ((MeetBean)tapItNodeData.getItem()).getUid());
      this.openActivity(V9PersonHomeActivity.class, bundle);
    }
  }
}

/*
 * Shows the moments filed under one topic. The topic id arrives as the "topicId" intent extra, the
 * collapsing header shows the topic's image, title, description and count, and a pull-to-refresh
 * list shows its moments. initView wires the refresh layout, the loading/retry overlay and the
 * list adapter, then asks the presenter for the first page. The presenter answers through the
 * onLoad, onPraise and onBlock callbacks: a refresh replaces the list and load-more appends to it.
 * The app bar's scroll offset cross-fades between an expanded and a collapsed title bar.
 */
package com.meldatra.tmyl.view.activity.moment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.view.base.BaseActivity;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.BrowserType;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.MomentHomeResponse;
import com.meldatra.tmyl.bean.response.PraiseBean;
import com.meldatra.tmyl.bean.response.TopicVO;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.MomentTopicContract;
import com.meldatra.tmyl.hybrid.HybridRouter;
import com.meldatra.tmyl.presenter.MomentTopicPresenter;
import com.meldatra.tmyl.view.activity.other.VideoPlayActivity;
import com.meldatra.tmyl.view.activity.user.ReportActivity;
import com.meldatra.tmyl.view.adapter.MomentAdapter;

import java.util.ArrayList;

import top.androidman.SuperButton;

/**
 * 话题内容列表
 */

public class MomentTopicActivity extends BaseActivity implements OnItemChildClickListener, OnItemClickListener, MomentTopicContract.View {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.moment_topic_bg)
    ImageView momentTopicBg;
    @BindView(R.id.moment_topic_title)
    TextView momentTopicTitle;
    @BindView(R.id.moment_topic_desc)
    TextView momentTopicDesc;
    @BindView(R.id.moment_topic_count)
    TextView momentTopicCount;
    @BindView(R.id.rvData)
    RecyclerView rvData;
    @BindView(R.id.slRefresh)
    SmartRefreshLayout slRefresh;
    @BindView(R.id.sbPublish)
    SuperButton sbPublish;
    @BindView(R.id.clRoot)
    ConstraintLayout clRoot;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBackHide)
    ImageView ivBackHide;
    @BindView(R.id.rlHideShowBar)
    RelativeLayout rlHideShowBar;
    @BindView(R.id.rlDefaultShowBar)
    RelativeLayout rlDefaultShowBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Holds the listed moments; its data list is the lookup for row clicks and the emptiness test
     * that decides between a full-screen overlay and a message in the load callbacks.
     */
    private MomentAdapter momentAdapter;

    /**
     * Read once in initView from the extra that start puts in; passed to every loadMoments call
     * and to the publish screen.
     */
    private String topicId;
    /**
     * Overlay on top of slRefresh that switches between loading, retry, empty and content views.
     */
    private LoadingAndRetryManager loadingHelper;

    @Override
    public BasePresenter initPresenter() {
        return createPresenter();
    }

    public MomentTopicContract.Presenter createPresenter() {
        return new MomentTopicPresenter();
    }

    @Override
    public int getLayoutId() {
        // Sets up the immersive status bar as a side effect before the layout id is returned.
        ImmersionBar.with(this).init();
        return R.layout.activity_moment_topic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        topicId = getIntent().getStringExtra("topicId");

        // Both the retry view and the empty view reload the first page with refresh=true when
        // tapped.
        loadingHelper = LoadingAndRetryManager.generate(slRefresh, new LoadingAndRetryCallback() {
            @Override
            public void setRetryEvent(View view) {
                view.setOnClickListener(view1 -> reloadTopic(view1));
            }

            @Override
            public void setEmptyEvent(View view) {
                view.setOnClickListener(view1 -> retryTopic(view1));
            }

            private void reloadTopic(View v) {
                ((MomentTopicContract.Presenter) MomentTopicActivity.this.presenter)
                        .loadMoments(topicId, true);
            }

            private void retryTopic(View v) {
                ((MomentTopicContract.Presenter) MomentTopicActivity.this.presenter)
                        .loadMoments(topicId, true);
            }
        });

        slRefresh.setRefreshHeader(new MaterialHeader(this));
        // Pull-down asks for page one (refresh=true), which onLoadSuccess uses to replace the
        // list; pull-up asks for the next page (refresh=false), which gets appended.
        slRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ((MomentTopicContract.Presenter) MomentTopicActivity.this.presenter).loadMoments(topicId, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                ((MomentTopicContract.Presenter) MomentTopicActivity.this.presenter).loadMoments(topicId, true);
            }
        });

        momentAdapter = new MomentAdapter(new ArrayList<>());
        // Only taps on these child ids reach onItemChildClick; a tap elsewhere in the row goes to
        // onItemClick.
        momentAdapter.addChildClickViewIds(R.id.item_moment_img,
                R.id.item_moment_del,
                R.id.item_moment_head,
                R.id.item_moment_like,
                R.id.item_moment_more2,
                R.id.item_moment_ad_close);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        momentAdapter.setOnItemClickListener(this);
        momentAdapter.setOnItemChildClickListener(this);
        rvData.setAdapter(momentAdapter);

        // Sets the starting alphas before the first offset event, so an expanded bar shows only
        // the default title bar.
        initAppBarFade();

        ((MomentTopicContract.Presenter) presenter).loadMoments(topicId, true);
    }

    /**
     * 计算渐变值
     */
    private void initAppBarFade() {

        // Starting state for a fully expanded app bar: default bar opaque, collapsed bar and its
        // back arrow invisible.
        rlDefaultShowBar.setAlpha(1);
        rlHideShowBar.setAlpha(0);
        ivBackHide.setAlpha(0);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // 计算渐变值
                int totalScrollRange = appBarLayout.getTotalScrollRange(); //オフセットのMax値を取得
                // verticalOffset runs from 0 when expanded down to minus the scroll range when
                // collapsed, so alphaValue goes from 0 to 1; for example a range of 200 and an
                // offset of -100 give 0.5.
                float alphaValue = (float) Math.abs(verticalOffset) / (float) totalScrollRange;

                // 背景色のalpha値を調整
                float reflectAlpha = 1.0f - alphaValue - 0.2f;
                // The default bar fades 0.2 ahead of the collapsed one: at alphaValue 0.5 it is
                // 0.3, and from 0.8 on it is clamped to 0.
                if (reflectAlpha < 0) {
                    reflectAlpha = 0;
                }

                // Guards against fields that the binding's unbind sets to null while this listener
                // is still attached to the app bar.
                if (null != rlDefaultShowBar && null != rlHideShowBar) {
                    rlDefaultShowBar.setAlpha(reflectAlpha);
                    rlHideShowBar.setAlpha(alphaValue);
                }

                // The collapsed bar's back arrow appears only in the last fifth of the collapse,
                // scaled by 5 to reach full opacity: alphaValue 0.9 gives (0.9 - 0.8) * 5 = 0.5,
                // and anything at or below 0.8 stays 0.
                float positionAlpha = alphaValue - 0.8f;
                if (positionAlpha > 0) {
                    positionAlpha *= 5;
                }
                if (positionAlpha < 0) {
                    positionAlpha = 0f;
                }
                // Keeps the result within 0..1 when rounding at full collapse pushes it slightly
                // past 1.
                if (positionAlpha > 1) {
                    positionAlpha = 1f;
                }
                if (null != ivBackHide) {
                    ivBackHide.setAlpha(positionAlpha);
                }
            }
        });

    }

    /**
     * Both back arrows close the page. Publish opens the composer preset to this topic, using the
     * trimmed text of the collapsed bar's title, which a refresh fills from the first word tip.
     */
    @OnClick({R.id.ivBack, R.id.ivBackHide, R.id.sbPublish})
    public void onBindClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
            case R.id.ivBackHide:
                closePage();
                break;
            case R.id.sbPublish:
                PublishMomentActivity.startWithTopic(MomentTopicActivity.this, topicId, tvTitle.getText().toString().trim());
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Rows are dispatched by moment type. Pictures and videos open the detail screen with the
        // moment id and list position. Promotional rows open their URL with an ACTION_VIEW intent
        // for WEB_VIEW, or the in-app hybrid page for DEFAULT. Any type not listed does nothing.
        MomentBean bean = momentAdapter.getData().get(position);
        switch (bean.getType()) {
            case PIC:
            case VIDEO:
                MomentDetailActivity.openDetail(getActivity(), bean.getId(), position);
                break;
            case PROMOTE:
                if (bean.getBrowserType() == BrowserType.WEB_VIEW) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getUrl()));
                    startActivity(intent);
                } else if (bean.getBrowserType() == BrowserType.DEFAULT) {
                    HybridRouter.openWebPage(getActivity(), null, bean.getUrl(), true);
                }
                break;
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // position indexes the adapter's data list directly to find the tapped moment.
        MomentBean bean = momentAdapter.getData().get(position);
        switch (view.getId()) {
            case R.id.item_moment_img:
                // 视频播放
                Bundle bundle = new Bundle();
                // The player gets the key of the first media entry as its url and the moment text
                // as its description.
                bundle.putString("url", bean.getMedias().get(0).getKey());
                bundle.putString("des", bean.getContent());
                openActivity(VideoPlayActivity.class, bundle);
                break;
            case R.id.item_moment_head:
                // 进入个人详情
                HybridRouter.openUserProfile(getActivity(), false, bean.getUid(), -1);
                break;

            case R.id.item_moment_like:
                // 点赞操作
                ((MomentTopicContract.Presenter) presenter).praiseMoment((TextView) view, bean.getId());
                break;

            case R.id.item_moment_more2:
                // 点击更多
                new MaterialDialog.Builder(getActivity())
                        .items(R.array.array_more_udetail)
                        .itemsCallback((dialog, itemView, which, text) -> onMoreMenuItemClick(bean, position, dialog, itemView, which, text))
                        .show();
                break;
        }
    }

    /**
     * which is the tapped index in R.array.array_more_udetail; only 0 (block) and 1 (report) do
     * anything.
     */
    private void onMoreMenuItemClick(MomentBean bean, int position, MaterialDialog dialog, View itemView, int which, CharSequence text) {
        switch (which) {
            case 0: // block
                showBlockDialog(bean.getName(), bean.getUid(), position);
                break;

            case 1: // reportMoment
                ReportActivity.start(getActivity(), bean.getUid(), bean.getId());
                break;
        }
    }

    /**
     * Nothing is blocked until the positive button is pressed; the list position goes along to the
     * presenter so onBlockSuccess can remove the same row.
     */
    private void showBlockDialog(String nickName, String uid, int postion) {
        new MaterialDialog.Builder(getActivity())
                .title(getString(R.string.block_who, nickName))
                .content(R.string.hint_block_desc)
                .onPositive((dialog, action) -> blockUser(uid, postion, dialog, action))
                .negativeText(R.string.cancel)
                .positiveText(R.string.confirm)
                .show();
    }

    private void blockUser(String uid, int position, MaterialDialog dialog, DialogAction action) {
        ((MomentTopicContract.Presenter) presenter).block(uid, position);
    }

    @Override
    public void onLoadStart() {
        // The full-screen loading view appears only while the list is empty; with rows on screen,
        // the refresh layout's own indicators show progress.
        if (momentAdapter.getData().size() == 0) {
            loadingHelper.showLoading();
        }
    }

    @Override
    public void onLoadError(String errMsg) {
        // With no rows the retry view takes over the list; otherwise both pull indicators are
        // stopped so the list stays usable. The error text is shown in both cases.
        if (momentAdapter.getData().size() == 0) {
            loadingHelper.showRetry();
        } else {
            slRefresh.finishRefresh();
            slRefresh.finishLoadMore();
        }
        UiHelper.getInstance().showText(getActivity(), errMsg);
    }

    @Override
    public void onLoadSuccess(MomentHomeResponse bean, boolean refresh) {
        // For a refresh, header fields come from the first word tip only and the list is replaced.
        // Load-more stays on only if the page held at least 10 moments; a page of 7 turns it off.
        // A non-refresh page is appended, or a no-more-data message shows when it is empty.
        if (refresh) {
            slRefresh.finishRefresh();
            if (null != bean.getWordTips() && bean.getWordTips().size() > 0) {
                TopicVO data = bean.getWordTips().get(0);
                ImageLoader.load(data.getTipUrl(), momentTopicBg);
                momentTopicTitle.setText(data.getTipName() + "");
                tvTitle.setText(data.getTipName() + "");
                momentTopicDesc.setText(data.getTipDes() + "");
                // Concatenating with "" turns the player count, or any other value, into text for
                // setText.
                momentTopicCount.setText(data.getPlayer() + "");
            }

            // An empty first page shows the empty view, whose tap reloads, and turns load-more
            // off.
            if (bean.getMomentList() == null || bean.getMomentList().size() == 0) {
                loadingHelper.showEmpty();
                slRefresh.setEnableLoadMore(false);
            } else {
                slRefresh.setEnableLoadMore(bean.getMomentList().size() >= 10);
                loadingHelper.showContent();
                momentAdapter.replaceData(bean.getMomentList());
            }
        } else {
            slRefresh.finishLoadMore();
            if (bean.getMomentList().size() == 0) {
                UiHelper.getInstance().showTextRes(getActivity(), R.string.no_more_data);
            } else {
                momentAdapter.addData(bean.getMomentList());
            }
        }
    }

    @Override
    public void onPraiseStart(TextView view) {
        // The view stops taking clicks while the request runs, so repeated taps send no duplicate
        // praise calls.
        view.setClickable(false);
    }

    @Override
    public void onPraiseError(TextView view, String msg) {
        view.setClickable(true);
        UiHelper.getInstance().showText(getActivity(), msg);
    }

    @Override
    public void onPraiseSuccess(TextView view, PraiseBean bean) {
        // After success the view stays unclickable; the count and selected state are taken from
        // the returned PraiseBean.
        view.setClickable(false);
        view.setText(bean.getPraiseCnt().toString());
        view.setSelected(bean.getHasPraise());

        // 点赞成功后的图标
        Drawable drawable = getResources().getDrawable(R.drawable.ic_tab_heart_pressed2);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
        // The pressed-heart icon goes to the left of the count text.
        view.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void onBlockError(String msg) {
        UiHelper.getInstance().showText(getActivity(), msg);
    }

    @Override
    public void onBlockSuccess(int position) {
        // position is the row index handed to block from the more menu, so the blocked author's
        // moment is the one removed.
        momentAdapter.remove(position);
    }

    /**
     * The extra written here is the one initView reads back as topicId.
     */
    public static void start(Context ctx, String topicId) {
        Intent starter = new Intent(ctx, MomentTopicActivity.class);
        starter.putExtra("topicId", topicId);
        ctx.startActivity(starter);
    }
}

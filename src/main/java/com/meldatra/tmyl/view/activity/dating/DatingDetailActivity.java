/*
 * Shows one dating appointment and lets the viewer apply, cancel an application, open the owner's
 * profile or send the owner a gift. The appointment id and title type come from the intent. The
 * detail is reloaded on every resume and after each successful cancel or gift, and showDetail
 * rewrites the whole screen from the result. A full-screen loading and retry layer covers only the
 * first load. Later reloads update the content in place. The apply button's text doubles as state,
 * deciding whether a tap opens DatingApplyActivity or sends a cancel request.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.bus.EventBus;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.ToastUtil;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryCallback;
import com.comm.lib.view.widgets.loadingandretry.LoadingAndRetryManager;
import com.lifecycle.LifecycleSource;
import com.log.util.LogUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.request.DatingApplyRequest;
import com.meldatra.tmyl.bean.request.SendGiftRequest;
import com.meldatra.tmyl.bean.response.DatingDetailBean;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.bean.rxbus.HomeUserBlockEvent;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.ImageLoader;
import com.meldatra.tmyl.contract.DatingDetailContract;
import com.meldatra.tmyl.model.DatingDetailModel;
import com.meldatra.tmyl.presenter.DatingDetailPresenter;
import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view9.activity.V9PersonHomeActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;
import com.meldatra.tmyl.view.adapter.DatingDetailApplyAdapter;
import com.meldatra.tmyl.view.widget.dialog.GiftListDialog;
import com.meldatra.tmyl.view.widget.dialog.GiftListDialogHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class DatingDetailActivity extends BaseMvpActivity
        implements DatingDetailContract.DatingDetailView {
    @BindView(R.id.datingdetail_img)
    ImageView                   datingdetailImg;
    @BindView(R.id.datingdetail_nickname)
    TextView                    datingdetailNickname;
    @BindView(R.id.datingdetail_add_distance)
    TextView                    datingdetailAddDistance;
    @BindView(R.id.datingdetail_age)
    TextView                    datingdetailAge;
    @BindView(R.id.datingdetail_rate)
    RatingBar                   datingdetailRate;
    @BindView(R.id.datingdetail_type)
    TextView                    datingdetailType;
    @BindView(R.id.datingdetail_content)
    TextView                    datingdetailContent;
    @BindView(R.id.datingdetail_time)
    TextView                    datingdetailTime;
    @BindView(R.id.datingdetail_address)
    TextView                    datingdetailAddress;
    @BindView(R.id.datingdetail_lookcount)
    TextView                    datingdetailLookcount;
    @BindView(R.id.datingdetail_publishtime)
    TextView                    datingdetailPublishtime;
    @BindView(R.id.datingdetail_dating_count)
    TextView                    datingdetailDatingCount;
    @BindView(R.id.datingdetail_dating_apply_recyclerview)
    RecyclerView                datingdetailDatingApplyRecyclerview;
    @BindView(R.id.datingdetail_dating_apply)
    Button                      datingdetailDatingApply;
    @BindView(R.id.datingdetail_gift)
    Button                      datingdetailGift;
    @BindView(R.id.datingdetail_time_tv)
    TextView                    datingdetailTimeTv;
    @BindView(R.id.datingdetail_address_tv)
    TextView                    datingdetailAddressTv;
    @BindView(R.id.datingdetail_head)
    CircleImageView             datingdetailHead;
    /**
     * Kept so the send and result callbacks can dismiss the same dialog that showGiftDialog
     * opened.
     */
    private Dialog                      giftDialog;
    private DatingDetailApplyAdapter    applyAdapter;
    private String                      aid;
    private String                      type;
    /**
     * Null until the first successful load. The loading, error and content callbacks use that null
     * to tell the first load from a refresh.
     */
    private DatingDetailBean            detailBean;
    private LoadingAndRetryManager                 loadingView;
    private List<GiftListResponse>      giftList;
    @Override
    public void initData() {
        aid = this.getIntent().getExtras().getString("aid");
        type = this.getIntent().getExtras().getString("type");
        setTitleText(type);
        // Wraps the activity's content in a loading, error and content switcher. Tapping its retry
        // view repeats the detail request for the same appointment id.
        loadingView = LoadingAndRetryManager.wrap(this, new LoadingAndRetryCallback() {
            @Override
            public void bindRetryView(View view) {
                view.setOnClickListener(v -> {
                    ((DatingDetailPresenter) presenter).loadDetail(aid);
                });
            }
        });
        applyAdapter = new DatingDetailApplyAdapter();
        // Applicants are laid out in one horizontal row.
        datingdetailDatingApplyRecyclerview.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        datingdetailDatingApplyRecyclerview.setAdapter(applyAdapter);
    }
    @Override
    public void onResume() {
        // Loading here rather than only in initData means returning from the apply or recharge
        // screens always shows fresh apply status and counts.
        super.onResume();
        ((DatingDetailPresenter) presenter).loadDetail(aid);
    }
    @Override
    public void registerEvents() {
        // Any HomeUserBlockEvent closes this screen, whichever user it concerns.
        EventBus.subscribe(this, HomeUserBlockEvent.class, event -> onUserBlocked(event));
    }
    private void onUserBlocked(HomeUserBlockEvent event) throws Exception {
        LogUtil.d("finish");
        finish();
    }
    @OnClick({R.id.datingdetail_dating_apply, R.id.datingdetail_gift, R.id.datingdetail_head})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
        case R.id.datingdetail_head:
            // The profile screen is opened with the owner's id from the last loaded detail, so
            // this branch needs showDetail to have run.
            bundle.putString("uid", detailBean.getUserInfo().getId());
            openActivity(V9PersonHomeActivity.class, bundle);
            break;
        case R.id.datingdetail_dating_apply:
            // The label set by showDetail drives this branch. "i_will_dating" means no application
            // exists yet, so the apply screen opens. Any other label means an application exists,
            // so a cancel request is sent.
            if (datingdetailDatingApply.getText().toString().equals(getString(R.string.i_will_dating))) {
                bundle.putString("aid", aid);
                // The owner is passed as a Serializable, because DatingApplyActivity reads it back
                // with getSerializable("user").
                bundle.putSerializable("user", detailBean.getUserInfo());
                openActivity(DatingApplyActivity.class, bundle);
            } else {
                DatingDetailPresenter presenter = (DatingDetailPresenter) this.presenter;
                DatingDetailModel model = presenter.model;
                DatingApplyRequest request = new DatingApplyRequest(aid);
                model.api.cancelApply(request)
                        .compose(MainScheduler.applySchedulers((LifecycleSource) presenter.getView()))
                        .subscribe(presenter.new CancelApplyObserver());
            }
            break;
        case R.id.datingdetail_gift: {
            DatingDetailPresenter presenter = (DatingDetailPresenter) this.presenter;
            // Reuse the gift list already loaded by the presenter
            if (presenter.giftList != null) {
                // Calling the view through the presenter shows the dialog at once with the cached
                // list, with no network round trip. The return leaves the method without the fetch
                // below.
                presenter.getView().showGiftDialog(presenter.giftList);
                return;
            }
            presenter.model.api.giftList()
                    .compose(MainScheduler.applySchedulers((LifecycleSource) presenter.getView()))
                    .subscribe(presenter.new GiftListObserver());
            break;
        }
        default:
            break;
        }
    }
    @Override
    public void showDetailLoadingState() {
        // Once a detail has been shown, refreshes such as those from onResume keep the current
        // content visible instead of blanking it with the loading page.
        if (detailBean == null) {
            loadingView.showLoading();
        }
    }
    @Override
    public void showDetailError(String msg) {
        // The error page replaces content only when nothing has loaded. A failed refresh keeps the
        // old detail and just shows the toast.
        if (detailBean == null) {
            loadingView.showError();
        }
        UiHelper.prepareToast();
        ToastUtil.showText(this, msg);
    }
    @Override
    public void showDetail(DatingDetailBean response) {
        if (detailBean == null) {
            // The first successful load switches the wrapper from loading or error to content.
            // Later loads skip this because detailBean is already set.
            loadingView.showContent();
        }
        detailBean = response;
        ImageLoader.load(detailBean.getUserInfo().getAvatar(), datingdetailHead);
        datingdetailNickname.setText(detailBean.getUserInfo().getNickName());
        Drawable nav_up = getResources().getDrawable(detailBean.getUserInfo().getGender() == Gender.FEMALE ?
                R.drawable.ic_female : R.drawable.ic_male);
        // setCompoundDrawables draws with the drawable's own bounds, so these are set to its
        // intrinsic minimum size. Without them the gender icon would have no size.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        datingdetailNickname.setCompoundDrawables(null, null, nav_up, null);
        datingdetailAddDistance.setText(detailBean.getUserInfo().getLocation() + " | " + detailBean.getUserInfo().getDistance());
        datingdetailAge.setText(detailBean.getUserInfo().getAge() + getString(R.string.unit_of_age));
        // The credit level is halved for the star bar, so a level of 8 shows 4 stars.
        datingdetailRate.setRating(detailBean.getUserInfo().getCreditLV() / 2);
        ImageLoader.load(detailBean.getCoverUrl(), datingdetailImg);
        datingdetailType.setText(detailBean.getType().getDes());
        // The appointment type's color string is parsed at display time. Android's
        // Color.parseColor throws on a string it cannot read.
        datingdetailType.setTextColor(Color.parseColor(detailBean.getType().getColor()));
        Drawable nav_up2 = getResources().getDrawable(detailBean.getType().getIcTYpe());
        nav_up2.setBounds(0, 0, nav_up2.getMinimumWidth(), nav_up2.getMinimumHeight());
        datingdetailType.setCompoundDrawables(null, nav_up2, null, null);
        datingdetailContent.setText(detailBean.getContent());
        datingdetailTime.setText(detailBean.getMeetTime());
        datingdetailAddress.setText(detailBean.getAddress());
        datingdetailLookcount.setText(getString(R.string.dating_view_count, detailBean.getView() + ""));
        datingdetailPublishtime.setText(detailBean.getCreateTime());
        // The applicant count shown is the size of the returned apply list, not a separate server
        // counter.
        datingdetailDatingCount.setText(getString(R.string.dating_apply_count, detailBean.getApplyList().size() + ""));
        applyAdapter.replaceData(detailBean.getApplyList());
        // An existing application turns the button into a gray "cancel" action and reveals the
        // gift button. Otherwise the button is a red "apply" action and gifting is hidden.
        if (detailBean.isHasApply()) {
            datingdetailDatingApply.setBackgroundResource(R.drawable.bg_rect_gray_rad3);
            datingdetailDatingApply.setText(R.string.cancel_apply_dating);
            datingdetailGift.setVisibility(View.VISIBLE);
        } else {
            datingdetailDatingApply.setBackgroundResource(R.drawable.bg_rect_red_rad3);
            datingdetailDatingApply.setText(R.string.i_will_dating);
            datingdetailGift.setVisibility(View.GONE);
        }
    }
    @Override
    public void showApplyLoading() {
        showLoadingDialog(R.string.waitting);
    }
    @Override
    public void showApplyError(String msg) {
        dismissLoadingDialog();
        UiHelper.prepareToast();
        ToastUtil.showText(this, msg);
    }
    @Override
    public void onCancelApplySuccess() {
        dismissLoadingDialog();
        UiHelper.prepareToast();
        ToastUtil.showTextRes(this, R.string.cancel_success);
            ((DatingDetailPresenter) presenter).loadDetail(aid);
    }
    @Override
    public void showDetailLoading() {
        showLoadingDialog(R.string.waitting);
    }
    @Override
    public void showError(String msg) {
        dismissLoadingDialog();
        UiHelper.prepareToast();
        ToastUtil.showText(this, msg);
    }
    @Override
    public void showGiftDialog(List<GiftListResponse> list) {
        // Keeps the list the dialog was opened with. The presenter's own giftList field is what
        // the gift button checks for reuse.
        giftList = list;
        dismissLoadingDialog();
        UiHelper.getInstance();
        // The dialog targets the appointment owner by id and nickname from the last loaded detail.
        giftDialog = GiftListDialogHelper.show(this, list, detailBean.getUserInfo().getId(),
                detailBean.getUserInfo().getNickName(), false, new GiftListDialog.GiftListListener() {
                    @Override
                    public void onSend(boolean sendWhisper, String id, GiftListResponse giftBean) {
                        // Pressing send with no gift selected keeps the dialog open and asks the
                        // user to choose one.
                        if (giftBean == null) {
                            UiHelper.prepareToast();
                            ToastUtil.showTextRes(DatingDetailActivity.this, R.string.hint_please_choose_a_gift);
                            return;
                        }
                        // When sendWhisper is true, the gift is sent for this appointment to the
                        // id the dialog reports. The SendGiftObserver is given the chosen gift.
                        if (sendWhisper) {
                            giftDialog.dismiss();
                            SendGiftRequest request = new SendGiftRequest();
                            request.setAppointmentId(aid);
                            request.setGid(giftBean.getId());
                            request.setUid(id);
                            DatingDetailPresenter detailPresenter = (DatingDetailPresenter) presenter;
                            detailBean.getUserInfo();
                            detailPresenter.model.api.sendGift(request)
                                    .compose(MainScheduler.applySchedulers((LifecycleSource) detailPresenter.getView()))
                                    .subscribe(detailPresenter.new SendGiftObserver(giftBean));
                        } else {
                            // When sendWhisper is false, the dialog closes and the user goes to
                            // recharge instead of sending.
                            giftDialog.dismiss();
                            UserManager.getInstance();
                            if (UserManager.getInstance().isDialogPay()) {
                                UiHelper.getInstance().showRechargeDialog(PayEntry.SEND_GIFT);
                            } else {
                                BuyCoinActivity.start(DatingDetailActivity.this, PayEntry.SEND_GIFT);
                            }
                        }
                    }
                    @Override
                    public void onRecharge() {
                        UserManager.getInstance();
                        // Same recharge routing as elsewhere: an in-place dialog when isDialogPay
                        // is set, otherwise the coin-purchase screen, both tagged SEND_GIFT.
                        if (UserManager.getInstance().isDialogPay()) {
                            UiHelper.getInstance().showRechargeDialog(PayEntry.SEND_GIFT);
                        } else {
                            BuyCoinActivity.start(DatingDetailActivity.this, PayEntry.SEND_GIFT);
                        }
                    }
                });
    }
    @Override
    public void showGiftLoading() {
        showLoadingDialog(R.string.waitting);
    }
    @Override
    public void showGiftError(String msg) {
        dismissLoadingDialog();
        UiHelper.prepareToast();
        ToastUtil.showText(this, msg);
    }
    @Override
    public void onGiveGiftResult(Boolean enough) {
        dismissLoadingDialog();
        // When enough is true, the detail is refreshed, the gift dialog is closed and success is
        // shown. When it is false, the dialog stays open and the user is sent to recharge.
        if (enough) {
                ((DatingDetailPresenter) presenter).loadDetail(aid);
            giftDialog.dismiss();
            UiHelper.prepareToast();
            ToastUtil.showTextRes(this, R.string.givegift_succ);
        } else {
            UiHelper.prepareToast();
            ToastUtil.showTextRes(this, R.string.coin_not_enough);
            UserManager.getInstance();
            if (UserManager.getInstance().isDialogPay()) {
                UiHelper.getInstance().showRechargeDialog(PayEntry.SEND_GIFT);
            } else {
                BuyCoinActivity.start(this, PayEntry.SEND_GIFT);
            }
        }
    }
    @Override
    public BasePresenter createPresenter() {
        return new DatingDetailPresenter();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_datingdetail;
    }
}

/*
 * Lets the user apply for a dating appointment by choosing a gift from a paged banner, adding a
 * message and sending it. initData reads the appointment id and its owner from the intent and
 * starts the gift-list request. Once showGiftList has filled the banner, the confirm button either
 * sends the gift or sends the user to recharge. Progress and errors come back through the view
 * callbacks, and a successful send closes the screen.
 */
package com.meldatra.tmyl.view.activity.dating;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.ToastUtil;
import com.lifecycle.LifecycleSource;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.request.SendGiftRequest;
import com.meldatra.tmyl.bean.response.AppointmentUser;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.contract.DatingApplyContract;
import com.meldatra.tmyl.model.DatingApplyModel;
import com.meldatra.tmyl.presenter.DatingApplyPresenter;
import com.comm.lib.view.base.BaseMvpActivity;
import com.meldatra.tmyl.view.activity.wallet.BuyCoinActivity;
import com.meldatra.tmyl.view.adapter.GiftListHolder;

import java.util.List;

public class DatingApplyActivity extends BaseMvpActivity
    implements DatingApplyContract.DatingApplyView {
    @BindView(R.id.datingapply_msg)
    EditText              datingapplyMsg;
    @BindView(R.id.datingapply_giftlist)
    ConvenientBanner      datingapplyGiftlist;
    @BindView(R.id.datingapply_confirm)
    Button                datingapplyConfirm;
    private String                        aid;
    /**
     * Stays null until showGiftList runs, and onClick uses that null as the sign that the gift
     * list has not loaded yet.
     */
    private List<List<GiftListResponse>>  giftGroups;
    private AppointmentUser               appointmentUser;

    @Override
    public void initData() {
        setTitleRes(R.string.datingapply);
        // Both "aid" and "user" must be present in the starting intent's extras, because the send
        // request later needs the appointment id and the owner's user id.
        aid = this.getIntent().getExtras().getString("aid");
        appointmentUser = (AppointmentUser) this.getIntent().getExtras()
                                .getSerializable("user");
        DatingApplyPresenter presenter = (DatingApplyPresenter) this.presenter;
        // The request is built straight on the presenter's model API, and the scheduler
        // transformer is tied to the view's lifecycle. The presenter's inner observer handles the
        // result.
        presenter.model.api.giftList()
                .compose(MainScheduler.applySchedulers((LifecycleSource) presenter.getView()))
                .subscribe(presenter.new GiftListObserver());
    }
    @OnClick(R.id.datingapply_confirm)
    public void onClick() {
        // Clicks before the gift list arrives are ignored, because the banner has no pages to pick
        // from yet.
        if (giftGroups == null) {
            return;
        }
        GiftListResponse giftListResponse = ((DatingApplyPresenter) presenter).getGift(datingapplyGiftlist.getCurrentItem());
        // The coin check uses the locally cached user balance. For example, a balance of 50
        // against a gift costing 80 goes to the recharge branch. A null gift for the current page
        // also goes to recharge.
        boolean foreGetCoinEnough =
                giftListResponse != null && UserManager.getInstance().getUser().getCoins() >= giftListResponse.getCoins();
        if (foreGetCoinEnough) {
            SendGiftRequest giftRequest = new SendGiftRequest();
            giftRequest.setUid(appointmentUser.getId());
            giftRequest.setAppointmentId(aid);
            giftRequest.setLeaveWord(datingapplyMsg.getText().toString().trim());
            DatingApplyPresenter presenter = (DatingApplyPresenter) this.presenter;
            // The gift is looked up again by the banner's current page, so it matches the one that
            // passed the coin check unless the page changed in between.
            giftRequest.setGid(presenter.getGift(datingapplyGiftlist.getCurrentItem()).getId());
            presenter.model.api.sendGift(giftRequest)
                    .compose(MainScheduler.applySchedulers((LifecycleSource) presenter.getView()))
                    .subscribe(presenter.new SendGiftObserver());
        } else {
            UserManager.getInstance();
            // Chooses between an in-place recharge dialog and the separate coin-purchase screen.
            // Both are tagged with SEND_GIFT as the payment entry point.
            if (UserManager.getInstance().isDialogPay()) {
                UiHelper.getInstance().showRechargeDialog(PayEntry.SEND_GIFT);
            } else {
                BuyCoinActivity.start(this, PayEntry.SEND_GIFT);
            }
        }
    }
    @Override
    public void showLoading() {
        showLoadingDialog(R.string.waitting);
    }
    @Override
    public void showError(String msg) {
        dismissLoadingDialog();
        UiHelper.prepareToast();
        ToastUtil.showText(this, msg);
    }
    @Override
    public void showGiftList(final List<List<GiftListResponse>> list) {
        giftGroups = list;
        dismissLoadingDialog();
        // Auto-turning is stopped before the pages are replaced, so the banner does not flip away
        // from the page the user is choosing on.
        datingapplyGiftlist.stopTurning();
        datingapplyGiftlist.setPages(new CBViewHolderCreator() {
            @Override
            public int getLayoutId() {
                return R.layout.viewholder_giftlist;
            }
            @Override
            public Holder createHolder(View view) {
                // Every holder gets the whole list of groups, and each banner page stands for one
                // group of gifts.
                return new GiftListHolder(view, list);
            }
        }, list);
        // Page indicators are only added when there is more than one page. A single group shows no
        // dots.
        if (list.size() > 1) {
            datingapplyGiftlist.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPageIndicator(new int[] {R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        }
    }
    @Override
    public void showSendLoading() {
        showLoadingDialog(R.string.waitting);
    }
    @Override
    public void showSendError(String msg) {
        dismissLoadingDialog();
        UiHelper.prepareToast();
        ToastUtil.showText(this, msg);
    }
    @Override
    public void onSendGiftSuccess() {
        dismissLoadingDialog();
        // A successful send ends the flow, and the user goes back to the screen that opened this
        // one.
        finish();
    }
    @Override
    public BasePresenter createPresenter() {
        return new DatingApplyPresenter();
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_datingapply;
    }
}

/*
 * Shows a centered call-fee notice before a charged call starts, built from a CallChargeTip passed
 * in the arguments. onViewCreated reads the arguments, fills in the rule text and, when the tip's
 * countdown is positive, starts a timer that updates the confirm label each tick and resets it
 * when finished. For voice calls, initView swaps the cancel button for a close icon and shows a
 * follow panel when the current user is female. Confirm hands control to the CallListener set by
 * the caller, and follow calls AuthNavigator with callbacks that drive the loading state.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.response.CallChargeTip;
import com.meldatra.tmyl.chatroom.callback.RoomCallback;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.helper.CountDownTimer;
import com.meldatra.tmyl.model.AuthNavigator;
import com.blankj.utilcode.util.SpanUtils;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

public class FeeTipsDialog extends BaseDialog {
    @BindView(R.id.tv_rule_tip)
    TextView tvRuleTip;
    @BindView(R.id.btn_cancel)
    TextView btnCancel;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.tv_follow_title)
    TextView tvFollowTitle;
    @BindView(R.id.tv_follow_tip)
    TextView tvFollowTip;
    @BindView(R.id.btn_follow)
    TextView btnFollow;
    @BindView(R.id.ll_follow_info)
    LinearLayout llFollowInfo;


    /**
     * Stays null when the countdown is zero or less, so onDestroy checks for null before
     * cancelling it.
     */
    private CountDownTimer countDownTimer;
    private CallChargeTip callChargeTip;
    private CallListener callListener;
    /**
     * Read from the "isVoice" argument; only when it is true does initView adjust the buttons and
     * the follow panel.
     */
    private boolean isVoice = false;
    /**
     * Read from the "targetUserId" argument, defaulting to an empty string; it is the user passed
     * to the follow request.
     */
    private String targetUserId;

    // Repeated clicks are filtered by SingleClickAspect, woven in at build time.
    @OnClick({R.id.btn_cancel, R.id.btn_close, R.id.btn_confirm, R.id.btn_follow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
            case R.id.btn_close:
                // Cancel and close both only dismiss; neither tells the listener anything.
                dismissAllowingStateLoss();
                break;
            case R.id.btn_confirm:
                // Without a listener, tapping confirm does nothing and the dialog stays open.
                if (callListener != null) {
                    callListener.onCall();
                    dismissAllowingStateLoss();
                }
                break;
            case R.id.btn_follow:
                // The dialog shows a loading state while the request runs, closes on success and
                // stays open on error so the user can try again.
                AuthNavigator.getInstance().follow(this, false, targetUserId, new RoomCallback<Boolean>() {
                    @Override
                    public void onStart() {
                        FeeTipsDialog.this.showLoading(R.string.waitting);
                    }

                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        FeeTipsDialog.this.hideLoading();
                        FeeTipsDialog.this.dismissAllowingStateLoss();
                    }

                    @Override
                    public void onError(String errorMessage) {
                        FeeTipsDialog.this.hideLoading();
                        UiHelper.getInstance().showToast(UiHelper.getAppContext(), errorMessage);
                    }
                });
                break;
        }
    }

    /**
     * Must be set before the user taps confirm, or the tap is ignored.
     */
    public void setCallListener(CallListener callListener) {
        this.callListener = callListener;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getDialogWidth() {
        // A fixed width of 320 dp converted to pixels for the current screen density.
        return DensityUtil.dp2px(getActivity(), 320.0F);
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fee_tips;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing arguments show an error toast and close the dialog, returning before any field
        // or view is filled.
        Bundle data = getArguments();
        if (data == null) {
            UiHelper.getInstance().showToast(getActivity(), getString(R.string.error_null_data));
            dismissAllowingStateLoss();
            return;
        }
        callChargeTip = (CallChargeTip) data.getSerializable("data");
        isVoice = data.getBoolean("isVoice", false);
        targetUserId = data.getString("targetUserId", "");
        // The charge tip must be read before initView, which reads its follow title, content and
        // button type.
        if (isVoice) {
            initView();
        }
        tvRuleTip.setText(callChargeTip.getContent());
        // A countdown of zero or less enables confirm at once with the normal style and no timer.
        if (callChargeTip.getCountdown() <= 0) {
            btnConfirm.setEnabled(true);
            btnConfirm.setBackgroundResource(R.drawable.btn_circle_fee_tips_nor);
            btnConfirm.setTextColor(Color.parseColor("#6050FF"));
            btnConfirm.setText("继续, 需消耗钻石");
        } else {
            // The initial label shows the full countdown; with a countdown of 5 it reads "(5s)"
            // with the seconds coloured.
            SpanUtils.with(btnConfirm)
                    .append("继续, 需消耗钻石(")
                    .append(String.format("%ss", callChargeTip.getCountdown()))
                    .setForegroundColor(Color.parseColor("#6050FF"))
                    .append(")")
                    .create();
            // The countdown value is cast from the tip's getter to int for the timer's start
            // method.
            countDownTimer = new CountDownTimer();
            countDownTimer.start((int) (callChargeTip.getCountdown()), new CountDownTimer.TickListener() {
                @Override
                public void onTick(Long time) {
                    // unbind sets btnConfirm to null, so ticks that arrive after the views are
                    // released stop here.
                    if (btnConfirm == null) {
                        return;
                    }
                    SpanUtils.with(btnConfirm)
                            .append("继续, 需消耗钻石(")
                            .append(String.format("%ss", time - 1))
                            .setForegroundColor(Color.parseColor("#6050FF"))
                            .append(")")
                            .create();
                }

                @Override
                public void onComplete() {
                    if (btnConfirm == null) {
                        return;
                    }
                    btnConfirm.setEnabled(true);
                    btnConfirm.setBackgroundResource(R.drawable.btn_circle_fee_tips_nor);
                    btnConfirm.setTextColor(Color.parseColor("#6050FF"));
                    btnConfirm.setText("继续, 需消耗钻石");
                }
            });
        }
    }

    private void initView() {
        // The follow panel applies only when the current user is female; everyone else keeps the
        // cancel button.
        if (UserManager.getInstance().getUser().isFemale()) {
            btnCancel.setVisibility(View.GONE);
            btnClose.setVisibility(View.VISIBLE);
            llFollowInfo.setVisibility(View.VISIBLE);
            tvFollowTitle.setText(callChargeTip.getFollowTitle());
            tvFollowTip.setText(callChargeTip.getFollowContent());
            // A null type hides the follow button; 1 offers an enabled follow action, and 2 shows
            // a disabled already-followed label; any other value leaves the button visible with
            // the layout's text and state.
            if (callChargeTip.getFollowBtnType() == null) {
                btnFollow.setVisibility(View.GONE);
            } else {
                btnFollow.setVisibility(View.VISIBLE);
                switch (callChargeTip.getFollowBtnType()) {
                    case 1:
                        btnFollow.setText("点击关注Ta");
                        btnFollow.setEnabled(true);
                        break;
                    case 2:
                        btnFollow.setText("您已关注Ta，等Ta回关");
                        btnFollow.setEnabled(false);
                        break;
                }
            }
        } else {
            // Restores the cancel button and hides the close icon and follow panel.
            btnCancel.setVisibility(View.VISIBLE);
            btnClose.setVisibility(View.GONE);
            llFollowInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further ticks once the dialog is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Callback the caller supplies to start the call once the user confirms the fee.
     */
    public interface CallListener {
        void onCall();
    }
}

/*
 * Shows a centered incoming-call dialog that closes in one of three ways: when a countdown started
 * with 40 completes, when a hang-up event arrives for the same call id, or when the user taps.
 * While the dialog is up it keeps CallManager's incoming-call-showing flag set. onViewCreated
 * raises the flag and subscribes to hang-up events, and dismissAllowingStateLoss, onDismiss and
 * onDestroy each clear it. Call setCallInfo before showing, so the call id can be matched and the
 * dismiss listener is known.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.bus.EventBus;
import com.comm.lib.util.DensityUtil;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.rxbus.HangUpEvent;
import com.meldatra.tmyl.comm.CallManager;
import com.meldatra.tmyl.comm.helper.CountDownTimer;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import io.rong.imkit.widget.DrawableTextView;

public class InComeCallDialog extends BaseDialog {

    @BindView(R.id.dialog_incomecall_leave)
    DrawableTextView dialogIncomecallLeave;
    @BindView(R.id.dialog_incomecall_cancel)
    TextView dialogIncomecallCancel;

    /**
     * Created along with the dialog and cancelled in onDestroy, so the countdown stops together
     * with the dialog.
     */
    private CountDownTimer countDownTimer = new CountDownTimer();
    private String callId;
    private View.OnClickListener dismissListener;

    @Override
    protected int getDialogWidth() {
        return DensityUtil.dip2px(getActivity(), 270f);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.ACPLDialog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        CallManager.getInstance().setIncomingCallShowing(true);

        // Subscribed with this dialog as owner, so onDestroy can drop the subscription with a
        // single unsubscribe(this).
        EventBus.subscribe(this, HangUpEvent.class, event -> onHangUp(event));
        // Close the dialog automatically once the countdown runs out
        countDownTimer.start(40, new CountDownTimer.TickListener() {
            @Override
            public void onTick(Long num) {

            }

            @Override
            public void onComplete() {
                // isShowing covers the case where a tap or a hang-up already closed the dialog
                // before the countdown ended.
                if (isShowing())
                    dismissAllowingStateLoss();
            }
        });
    }

    private void onHangUp(HangUpEvent event) throws Exception {
        // TextUtils.equals treats two nulls as equal, so when no call id was set, an event with a
        // null call id also closes the dialog.
        if (TextUtils.equals(callId, event.getCallId())) {
            dismissAllowingStateLoss();
        }
    }

    public void setCallInfo(String callId, View.OnClickListener dismissListener) {
        this.callId = callId;
        this.dismissListener = dismissListener;
    }

    @SingleClick
    @OnClick
    public void onBindClick(View view) {
        if (dismissListener != null) {
            dismissListener.onClick(view);
        }
        // Clearing the listener before dismissing keeps the dismissAllowingStateLoss override from
        // calling it a second time with a null view.
        dismissListener = null;
        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.unsubscribe(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        CallManager.getInstance().setIncomingCallShowing(false);
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        // After a tap the listener is already null, so here it fires only for the timer and
        // hang-up closes, and always with a null view.
        if (dismissListener != null) {
            dismissListener.onClick(null);
        }
        CallManager.getInstance().setIncomingCallShowing(false);
    }

    /**
     * Covers closes that do not pass through dismissAllowingStateLoss, so the showing flag is
     * still cleared; the dismiss listener is not called on this path.
     */
    @Override public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        CallManager.getInstance().setIncomingCallShowing(false);
    }

    @Override
    protected int getDialogHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getDialogGravity() {
        return Gravity.CENTER;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.callkit_dialog_incomecall;
    }

}

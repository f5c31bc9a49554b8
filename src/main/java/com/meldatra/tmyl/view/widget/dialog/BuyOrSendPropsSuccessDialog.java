/*
 * Shows a bottom-anchored notice after a prop has been bought or sent, taking its tip text, a
 * buy/send flag and a recipient id from the fragment arguments. In send mode the confirm button
 * posts a notice request for the recipient, shows loading while it runs, closes on success and
 * toasts the server message on failure. The back key, a touch that reaches the window, confirm in
 * buy mode, and a successful notice all go through dismissPropDialogs. That method also closes the
 * buy and send dialogs that the hosting activity holds under the tags "buy_props" and
 * "send_props", then closes this one.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.request.PresentPropRequest;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.helper.ApiHelper;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;
import com.meldatra.tmyl.view.widget.BTextView;

import io.reactivex.disposables.Disposable;

/**
 * 购买成功/赠送成功提示弹窗
 * 赠送成功需要通知Ta
 */

public class BuyOrSendPropsSuccessDialog extends BaseDialog {


    @BindView(R.id.tv_buy_or_send)
    BTextView tvBuyOrSend;

    @BindView(R.id.tv_success_tip)
    TextView tvSuccessTip;

    @BindView(R.id.btn_sure)
    TextView btnSure;

    /**
     * True selects the purchase wording and makes confirm close only; false selects the send
     * wording. It stays false when no arguments were given.
     */
    private boolean isBuy;

    private String tipContent;

    /**
     * Recipient of the notice. When it is null or empty, confirm only closes, even in send mode.
     */
    private String toUserId;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_buy_or_send_props;
    }

    @Override
    protected int getWidth() {
        return WindowManager.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle=getArguments();
        // With no arguments the method returns before the key and touch listeners are installed
        // and before any text is set, so the layout's own text stays and back and touch keep the
        // default dialog behaviour.
        if (bundle==null) {
            return;
        }
        tipContent=bundle.getString("tipContent");
        isBuy=bundle.getBoolean("isBuy");
        toUserId=bundle.getString("toUserId");

        // Returning true for the back key stops the default cancel, so back closes the parent prop
        // dialogs along with this one instead of only this one.
        getDialog().setOnKeyListener((dialog, keyCode, event) -> {

            if (keyCode == KeyEvent.KEYCODE_BACK) { // 拦截返回键
                dismissPropDialogs();
                return true;
            }

            return false;
        });
        // A touch that reaches the decor view closes the whole chain; returning false leaves the
        // event unconsumed.
        getDialog().getWindow().getDecorView().setOnTouchListener((view1, motionEvent) -> {
            dismissPropDialogs();
            return false;
        });


        tvSuccessTip.setText(tipContent);
        if(isBuy){
            tvBuyOrSend.setText("购买成功");
            btnSure.setText("确定");
        }else{
            tvBuyOrSend.setText("赠送成功");
            btnSure.setText("告诉Ta");
        }

    }

    @OnClick(R.id.btn_sure)
    public void onBindClick(View view){
        switch (view.getId()) {
            case R.id.btn_sure:
                // A notice is sent only for a send with a known recipient. A purchase, or a send
                // with no recipient, just closes.
                if(isBuy||TextUtils.isEmpty(toUserId)){
                    dismissPropDialogs();
                }else{
                    // The request is bound to this dialog through MainScheduler.bind; onSubscribe
                    // shows the loading view before the call goes out.
                    ApiHelper.getApi().presentPropNotice(new PresentPropRequest(toUserId))
                            .compose(MainScheduler.bind(this))
                            .subscribe(new ApiObserver<Object>() {
                                @Override
                                public void onSuccess(Object o) {
                                    hideLoading();
                                    dismissPropDialogs();
                                }

                                @Override
                                public void onFailure(ApiException apiError) {
                                    // On failure the dialog stays open, so the user can press
                                    // confirm again.
                                    hideLoading();
                                    UiHelper.getToastHelper().showToast(UiHelper.getAppContext(), apiError.getMsg());
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    showLoading(R.string.waitting);
                                }
                            });
                }
                break;
        }
    }

    /**
     * The other dialogs are found by tag, so each must have been shown under that tag and be of
     * the cast type. dismissAllowingStateLoss lets this run after the activity state is saved.
     * With no activity, only this dialog is closed.
     */
    final void dismissPropDialogs() {
        FragmentActivity activity = getActivity();
        if(activity!= null) {
            BuyPropsDialog buyPropsDialog = (BuyPropsDialog) activity.getSupportFragmentManager().findFragmentByTag("buy_props");
            if (buyPropsDialog != null) {
                buyPropsDialog.dismissAllowingStateLoss();
            }

            SendPropsDialog sendPropsDialog = (SendPropsDialog) activity.getSupportFragmentManager().findFragmentByTag("send_props");
            if (sendPropsDialog != null) {
                sendPropsDialog.dismissAllowingStateLoss();
            }
        }
        dismissAllowingStateLoss();
    }

}

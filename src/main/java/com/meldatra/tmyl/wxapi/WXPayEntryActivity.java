/*
 * Handles WeChat payment callbacks: the intent goes to the API's handleIntent when the activity is
 * created and again when it is reused, and every response closes the screen. Only pay responses
 * are read. Success shows a toast and posts PaySuccessEvent, a user cancel stays silent, and any
 * other error code shows a failure toast.
 */
package com.meldatra.tmyl.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.comm.lib.bus.EventBus;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.rxbus.PaySuccessEvent;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.comm.WxApiHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付结果回调：成功时通知各个界面(PaySuccessEvent)
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxApiHelper.getInstance().getApi(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the intent that is now being handled.
        setIntent(intent);
        WxApiHelper.getInstance().getApi(this).handleIntent(intent, this);
    }

    /**
     * Requests need no action here and leave the activity open.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type skip the toasts but still close the screen below.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                UiHelper.getInstance().showToastText(this, getString(R.string.pay_success));
                EventBus.post(new PaySuccessEvent());
            } else if (resp.errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
                UiHelper.getInstance().showToastText(this, getString(R.string.pay_fail));
            }
        }
        finish();
    }
}

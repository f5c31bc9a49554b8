/*
 * Passes each incoming intent to the WeChat API's handleIntent, with itself as the handler, both
 * when it is created and when it is reused. It closes as soon as a request or a response is
 * delivered.
 */
package com.meldatra.tmyl.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meldatra.tmyl.comm.WxApiHelper;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信回调(小程序支付返回等)：交给微信SDK处理后关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WxApiHelper.getInstance().getApi(this).handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent, not the one the activity
        // started with.
        setIntent(intent);
        WxApiHelper.getInstance().getApi(this).handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}

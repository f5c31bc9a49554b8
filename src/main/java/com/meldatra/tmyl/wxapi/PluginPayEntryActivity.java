/*
 * Reads the pay plugin's result code from its intent and shows a success or failure toast. It
 * posts PaySuccessEvent only on success, then closes at once without setting a layout.
 */
package com.meldatra.tmyl.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.comm.lib.bus.EventBus;
import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.rxbus.PaySuccessEvent;
import com.meldatra.tmyl.comm.UiHelper;

/**
 * 支付插件支付完成后回到的界面("dest_classname")：结果码0为成功，通知各个界面后关闭
 */
public class PluginPayEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as -1, so it counts as a failure.
        int code = getIntent().getIntExtra("plugin_pay_code", -1);
        if (code == 0) {
            UiHelper.getInstance().showToastText(this, getString(R.string.pay_success));
            EventBus.post(new PaySuccessEvent());
        } else {
            UiHelper.getInstance().showToastText(this, getString(R.string.pay_fail));
        }
        finish();
    }
}

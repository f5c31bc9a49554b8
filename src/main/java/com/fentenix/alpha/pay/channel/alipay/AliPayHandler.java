/*
 * Starts an Alipay payment for an order. startPay stores the activity, order and callback in
 * fields, then hands the order's pay parameter to a background PayThread, but only if the context
 * holder has a context. The thread's result comes back through PayReturnHandler, which reads these
 * same fields, so they must be set before the thread starts.
 */
package com.fentenix.alpha.pay.channel.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.fentenix.alpha.AppContextHolder;
import com.fentenix.alpha.log.Logger;
import com.fentenix.alpha.interfaces.PayChannelInterface;
import com.fentenix.alpha.interfaces.bean.OrderBean;
import com.fentenix.alpha.interfaces.callback.PayCallback;

@SuppressLint("HandlerLeak")
public class AliPayHandler implements PayChannelInterface {

    //日志标识
    public static final String TAG = AliPayHandler.class.getSimpleName();
    
    //这里的Handler主要用于处理支付宝的返回标识
    Handler handler = new PayReturnHandler(this);
    
    OrderBean order;
    PayCallback callback;
    Activity activity;
    
    private void payWithOrder(){
    	//调用支付宝支付
    	if(!TextUtils.isEmpty(order.getPayParam())) {
    		startPayTask(order.getPayParam());
    	} else { //如果没有支付参数
    		callback.onPayFail("支付通道维护中，请使用其他方式支付");
    	}
    }
    
    /**
     * 调用支付宝支付
     * 
     * @param payParam 
     */
    private void startPayTask(String payParam){
        PayThread payThread = new PayThread(this, payParam);
        payThread.start();
    }

    @Override
    public void startPay(Activity activity, OrderBean order, PayCallback callback) {
		Logger.debug(TAG,"-----------alipay   start-------------");
    	this.order = order;
        this.callback = callback;
        this.activity = activity;
        Context context = AppContextHolder.getInstance().getContext();
        //没有上下文时不发起支付
        if(context == null){
        	// Returns without calling any callback method.
        	return;
        }else {
        	payWithOrder();
        }
    }
    
}

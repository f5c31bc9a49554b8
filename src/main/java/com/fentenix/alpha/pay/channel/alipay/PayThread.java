/*
 * Runs the blocking Alipay payV2 call off the caller's thread, using the owner's activity and pay
 * parameter. It then posts the result map, possibly null, to the owner's handler as message 1.
 */
package com.fentenix.alpha.pay.channel.alipay;

import android.os.Message;

import com.alipay.sdk.app.PayTask;
import com.fentenix.alpha.log.Logger;

import java.util.Map;

/**
 * 调用支付宝支付并返回处理结果
 */
class PayThread extends Thread{
	
	final AliPayHandler payHandler;
    final String payParam; 
	
    PayThread(AliPayHandler payHandler, String payParam){
    	this.payHandler = payHandler;
    	this.payParam = payParam;
    }
    
    @Override
    public void run() {	
        PayTask alipay = new PayTask(this.payHandler.activity);
        Map<String, String> result = alipay.payV2(payParam, true);
        
        if(result!=null){
        	Logger.info("alipay支付结果：", result);
        }
        
        // What 1 is the only code PayReturnHandler acts on.
        Message msg = this.payHandler.handler.obtainMessage(1);
        msg.obj = result;
        this.payHandler.handler.sendMessage(msg);
    }
}

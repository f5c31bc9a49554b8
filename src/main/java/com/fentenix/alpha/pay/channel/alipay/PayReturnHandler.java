/*
 * Turns the Alipay result map that PayThread posts as message 1 into exactly one callback on the
 * owning AliPayHandler. It first reports the raw result and the status code, then maps the status
 * to success, cancel or failure with a reason.
 */
package com.fentenix.alpha.pay.channel.alipay;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fentenix.alpha.interfaces.callback.PayCallback;
import com.fentenix.alpha.interfaces.network.HttpReqTask;
import com.fentenix.alpha.utils.StatsUtil;
import com.fentenix.alpha.log.Logger;

import java.util.HashMap;
import java.util.Map;

/**
 * 处理支付宝返回数据
 */
class PayReturnHandler extends Handler{

	final AliPayHandler payHandler; //处理支付返回数据的主类
	
	PayReturnHandler(AliPayHandler alipayPayHandler){
		this.payHandler = alipayPayHandler;
	}
	
	@Override
	public void handleMessage(Message msg) {
	    // Messages with any other what value are ignored.
	    if (msg.what == 1) { //支付宝返回标示
	    	//支付宝数据上报
    		HttpReqTask.getInstance().payReport(payHandler.order, msg.obj.toString());
	        @SuppressWarnings("unchecked")
			PayResult payResult = new PayResult((Map<String, String>) msg.obj);
	        String resultStatus = payResult.getResultStatus();
	        String reason;
	        // 判断resultStatus 为9000则代表支付成功
	        if (!TextUtils.isEmpty(resultStatus)) {
	        	// 上报返回码
	        	Map<String, String> options = new HashMap<String, String>();
	        	// The pay type is added only when an order is set, while the code is always
	        	// reported for a non-empty status.
	        	if(this.payHandler.order != null)
	        		options.put("paytype",this.payHandler.order.getPayType() + "");
	        	options.put("code", resultStatus);
	        	StatsUtil.report("pay_return_code", options);
	            // 9000 calls onPaySuccess and 6001 calls onPayCancel(6001), and both return early.
	            // Codes 8000, 6002 and any other code fall through to onPayFail with their own
	            // reason, so "4000" gets the generic failure text.
	            if (resultStatus.equals("9000")) {//支付成功
	            	Logger.info(AliPayHandler.TAG, "---支付成功log-");
	                payHandler.callback.onPaySuccess();
	                return;
	            } else {   
	            	if (resultStatus.equals("8000")) {//支付结果确认中
	                    reason = "正在处理中";
	                } else if (resultStatus.equals("6001")) { //用户中途取消
	                	payHandler.callback.onPayCancel(6001);
	                	return;
	                } else if (resultStatus.equals("6002")) {//网络连接出错
	                    reason = "网络连接出错";
	                } else {//未知错误
	                    reason = "支付失败";
	                }
	            }
	        } else {
	            // An empty or missing status also ends as a generic failure.
	            reason = "支付失败";
	        }
	        payHandler.callback.onPayFail(reason);
	    }
	}
}

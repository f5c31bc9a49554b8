/*
 * Defines the request and response messages for a remote quick card payment. The request carries
 * order, merchant, card, holder, amount and SMS verification fields plus a fixed transaction code,
 * and the response reports the outcome through an error code and message.
 */
package com.chinaums.pppay.net.action;

import com.chinaums.pppay.net.base.BaseRequest;
import com.chinaums.pppay.net.base.BaseResponse;

public class  RemoteQuickPayAction{
    public static class RemoteQuickPayRequest extends BaseRequest {
        public String orderId;//订单编号
        public String merchantId;
        public String merchantName;
        public String bankCardNo;
        public String cardHolder;
        public String cardExpiry;
        public String phoneNo;
        public String payAmount;
        public String payCurrency ;
        public String bankName;
        public String msgType;//消息类型
        public String transDate;
        public String transTime;
        public String smsCode;

        @Override
        public String getTransactionCode() {
            // Every instance returns this same fixed code to the base request, whatever its field
            // values.
            return "81010011";
        }
    }



    public static class Response extends BaseResponse {
        public String errCode; //错误码
        public String errorMsg;

        @Override
        public String getErrorCode() {
            return errCode;
        }

        @Override
        public String getErrorMsg() {
            return errorMsg;
        }

        @Override
        public boolean hasError() {
            // Only the exact string "0000" counts as success; any other code is reported as an
            // error.
            return !errCode.equals("0000");
        }
    }
}

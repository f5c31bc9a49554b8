/*
 * Wraps two SAPI calls inherited from ApiModel and returns their Observables unchanged. getMsgChat
 * forwards its request as it is. checkBeforeSend builds the BeforeSendCheckRequest itself from the
 * target user id, the message type and the text.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.BeforeChatRequest;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.BeforeSendCheckRequest;
import com.meldatra.tmyl.bean.response.BeforeSendCheckResponse;
import com.meldatra.tmyl.message.content.MsgType;

import io.reactivex.Observable;

/**
 * Chat info before a private talk, and the server's check before a message is sent.
 */
public class ChatModel extends ApiModel {
    public Observable<BaseResponse<BeforeChatInfoResponse>> getMsgChat(BeforeChatRequest request) {
        return api.getMsgChat(request);
    }

    /**
     * The check's request type sits in the response package, but it is built here and passed to
     * beforeSendCheck.
     */
    public Observable<BaseResponse<BeforeSendCheckResponse>> checkBeforeSend(String userId, MsgType msgType, String sendText) {
        return api.beforeSendCheck(new BeforeSendCheckRequest(userId, msgType, sendText));
    }
}

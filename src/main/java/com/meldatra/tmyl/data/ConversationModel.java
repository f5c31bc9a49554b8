/*
 * Makes three independent calls on the inherited api service, each returning its Observable
 * untouched; giftList takes no argument, while the chat info and gift sending carry the caller's
 * request objects as given.
 */
package com.meldatra.tmyl.data;

import com.comm.lib.bean.BaseResponse;
import com.meldatra.tmyl.bean.request.BeforeChatRequest;
import com.meldatra.tmyl.bean.request.SendGiftRequest;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.GiftListResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * Chat info, the gift list and sending a gift from a private chat.
 */
public class ConversationModel extends ApiModel {
    public Observable<BaseResponse<BeforeChatInfoResponse>> getMsgChat(BeforeChatRequest request) {
        return api.getMsgChat(request);
    }

    public Observable<BaseResponse<List<GiftListResponse>>> giftList() {
        return api.giftList();
    }

    /**
     * The Boolean outcome is passed through; a failed send reaches the caller through the response
     * or the Observable's error, and nothing here retries it.
     */
    public Observable<BaseResponse<Boolean>> sendGift(SendGiftRequest request) {
        return api.sendGift(request);
    }
}

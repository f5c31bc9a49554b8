/*
 * Serves the private chat screen through ConversationModel: it asks the backend about the chat
 * partner, loads the gift list and sends a gift to that partner. targetId is shared state: both
 * chat-info requests store it and sendGift reads it, so one of them must have run before a gift is
 * sent for the request to carry the partner's id. Every request reports to the view, and the gift
 * button handed to getGiftList is locked while its list loads.
 */
package com.meldatra.tmyl.presenter;

import android.view.View;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.emums.ChatSource;
import com.meldatra.tmyl.bean.request.BeforeChatRequest;
import com.meldatra.tmyl.bean.request.SendGiftRequest;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.GiftListResponse;
import com.meldatra.tmyl.contract.ConversationContract;
import com.meldatra.tmyl.data.ConversationModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter of the private conversation screen: chat info of the partner, and gifts sent from the
 * chat.
 */
public class ConversationPresenter extends BasePresenter<ConversationContract.View, ConversationModel> {
    @Override
    protected BaseModel createModel() {
        return new ConversationModel();
    }

    /**
     * Written by requestChatInfo and requestBeforeChatInfo, and read only by sendGift as the
     * gift's receiver.
     */
    private String targetId;
    /**
     * Chat info of the partner; first marks the load when the screen opens.
     */
    public void requestChatInfo(String targetId, boolean first) {
        this.targetId = targetId;
        // The source is fixed to SESSION_LIST whichever screen makes the call.
        model.getMsgChat(new BeforeChatRequest(targetId, ChatSource.SESSION_LIST))
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<BeforeChatInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BeforeChatInfoResponse data) {
                        // first is passed through unchanged so the view can treat the opening load
                        // apart from later reloads.
                        getView().onBeforeChatInfo(data, first);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // Both code and message go to the view, which chooses its reaction by the
                        // code.
                        getView().onErrorCode(e.getCode(), e.getErrorMessage());
                    }
                });
    }

    /**
     * Checks before the talk whether the partner may be talked to; only a refusal reaches the
     * view (its error code tells why).
     */
    public void requestBeforeChatInfo(String targetId) {
        this.targetId = targetId;
        // The request is the same as in requestChatInfo, with the same SESSION_LIST source; only
        // the observer differs.
        model.getMsgChat(new BeforeChatRequest(targetId, ChatSource.SESSION_LIST))
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<BeforeChatInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onErrorCode(e.getCode(), e.getErrorMessage());
                    }
                });
    }

    /**
     * Loads the gift list for the gift button v, which stays unclickable meanwhile.
     */
    public void getGiftList(View v) {
        model.giftList()
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<List<GiftListResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Locked on subscribe so repeated taps cannot start a second load while
                        // this one runs.
                        v.setClickable(false);
                        getView().onGiftLoading(v);
                    }

                    @Override
                    public void onNext(List<GiftListResponse> data) {
                        // The button is not unlocked here; on success v is handed to the view
                        // together with the list.
                        getView().onGiftListLoaded(v, data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // On failure the presenter unlocks the button itself before the view shows
                        // the message.
                        v.setClickable(true);
                        getView().onGiftListError(v, e.getErrorMessage());
                    }
                });
    }

    /**
     * Sends the chosen gift to the chat partner; from names where the gift dialog was opened.
     */
    public void sendGift(String from, GiftListResponse gift) {
        SendGiftRequest request = new SendGiftRequest();
        // Only the gift's id and the stored partner id go into the request.
        request.setGid(gift.getId());
        request.setUid(targetId);
        model.sendGift(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().onGiftSending();
                    }

                    @Override
                    public void onNext(Boolean sent) {
                        getView().onGiftSent();
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onGiftSendError(e.getErrorMessage());
                    }
                });
    }
}

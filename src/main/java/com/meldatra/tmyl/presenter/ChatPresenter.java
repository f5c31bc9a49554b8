/*
 * Prepares and checks chat actions for one conversation partner and updates read state for that
 * conversation. getBeforeChatInfo asks ChatModel for pre-chat info and hands the response, or an
 * error code and message, to the attached view. checkBeforeSend only builds and schedules the send
 * check, and the caller's observer receives the outcome. markMessagesReadDelayed defers
 * markMessagesRead, which fetches recent RongIM messages and passes the read ones to
 * RongCloudManager.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.MainThreadPoster;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.emums.ChatSource;
import com.meldatra.tmyl.bean.request.BeforeChatRequest;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.BeforeSendCheckResponse;
import com.meldatra.tmyl.comm.RongCloudManager;
import com.meldatra.tmyl.contract.ChatContract;
import com.meldatra.tmyl.data.ChatModel;
import com.meldatra.tmyl.message.content.MsgType;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class ChatPresenter extends BasePresenter<ChatContract.View, ChatModel> implements ChatContract.ChatPresenter {

    @Override
    protected BaseModel createModel() {
        return new ChatModel();
    }

    /**
     * Returns before any request is made when no view is attached, because every callback below
     * dereferences getView(). Otherwise the view is cast to LifecycleProvider for the transformer,
     * so it must implement that interface.
     */
    @Override
    public void getBeforeChatInfo(String userId, ChatSource targetSource) {
        if (getView() == null) {
            return;
        }
        model.getMsgChat(new BeforeChatRequest(userId, targetSource))
                .compose(MainScheduler.infoTransformer((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<BeforeChatInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BeforeChatInfoResponse o) {
                        onBeforeChatLoaded(o);
                    }

                    // The view receives both the numeric error code and the message, so it can
                    // branch on the code instead of only showing text.
                    @Override
                    public void onError(ApiException e) {
                        getView().onChatError(e.getCode(), e.getErrorMessage());
                    }

                    public void onBeforeChatLoaded(BeforeChatInfoResponse beforeChatInfoResponse) {
                        getView().onBeforeChatInfo(beforeChatInfoResponse);
                    }
                });
    }

    /**
     * The caller supplies the observer, so loading, success and error handling belong to the
     * caller. This presenter never touches the view for this check, apart from casting it for the
     * transformer.
     */
    @Override
    public void checkBeforeSend(String userId, MsgType msgType, String sendText, ApiObserver<BeforeSendCheckResponse> observer) {
        model.checkBeforeSend(userId, msgType, sendText)
                .compose(MainScheduler.defaultTransformer((LifecycleProvider) getView()))
                .subscribe(observer);
    }

    /**
     * 处理该会话最新消息中已读的消息
     */
    private void markMessagesRead(String userId) {
        //获取最新100条消息
        RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, userId, 100, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // Each fetched message is tested on its own, and only those whose received status
                // reports read are handed to RongCloudManager.handleRecallMessage. Unread messages
                // are skipped.
                for (Message message : messages) {
                    if (message.getReceivedStatus().isRead()) {
                        RongCloudManager.getInstance().handleRecallMessage(message);
                    }
                }
            }

            // A failed fetch is dropped with no callback to the view.
            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });
    }

    /**
     * Schedules markMessagesRead to run after a delay of 2000 through MainThreadPoster. The lambda
     * captures userId, so the delayed fetch targets the conversation given here.
     */
    @Override
    public void markMessagesReadDelayed(String userId) {
        MainThreadPoster.getInstance().postDelayed(() -> markMessagesRead(userId), 2000);
    }
}

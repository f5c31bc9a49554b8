package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.comm.lib.net.api.ApiObserver;
import com.meldatra.tmyl.bean.emums.ChatSource;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.BeforeSendCheckResponse;
import com.meldatra.tmyl.message.content.MsgType;

/**
 * Contract for the private chat screen: chat info before the talk and the check before each send.
 */
public interface ChatContract {

    /**
     * This View shadows android.view.View inside the contract, so refer to it as
     * ChatContract.View.
     */
    interface View extends BaseView {
        void onBeforeChatInfo(BeforeChatInfoResponse response);

        void onChatError(int errorCode, String message);
    }

    interface ChatPresenter {
        void getBeforeChatInfo(String userId, ChatSource targetSource);

        /**
         * The check's result is delivered to the given observer, not to the View.
         */
        void checkBeforeSend(String userId, MsgType msgType, String sendText, ApiObserver<BeforeSendCheckResponse> observer);

        void markMessagesReadDelayed(String userId);
    }
}

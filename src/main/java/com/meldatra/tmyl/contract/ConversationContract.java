package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.RemarkRequest;
import com.meldatra.tmyl.bean.response.BeforeChatInfoResponse;
import com.meldatra.tmyl.bean.response.GiftListResponse;

import java.util.List;

/**
 * Contract for the conversation screen: chat info, gifts sent from the chat, and the partner's
 * remark name. The remark callbacks have no-op defaults, as the conversation screen does not
 * edit remarks itself.
 */
public interface ConversationContract {
    /**
     * Declares a single call; the conversation screen's chat info and gift results reach it
     * through View below.
     */
    interface ConversationPresenter {
        void saveRemark2(RemarkRequest remarkRequest);
    }

    interface View extends BaseView {
        /**
         * The android View parameter has to be fully qualified, as this interface's own name View
         * hides it.
         */
        void onGiftLoading(android.view.View v);

        void onGiftListError(android.view.View v, String msg);

        void onGiftListLoaded(android.view.View v, List<GiftListResponse> gifts);

        void onGiftSending();

        void onGiftSendError(String msg);

        void onGiftSent();

        void onErrorCode(int code, String msg);

        void onBeforeChatInfo(BeforeChatInfoResponse respond, boolean first);

        /**
         * showLoading and showError do nothing unless the screen overrides them.
         */
        default void showLoading() {
        }

        default void showError(String msg) {
        }

        default void onRemarkSaved(String remark) {
        }
    }
}

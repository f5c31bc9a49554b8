/*
 * Declares only the dating apply view: an error, the gift list given as a list of lists, and
 * loading, error and success callbacks for sending a gift.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.GiftListResponse;

import java.util.List;

/**
 * Contract for the dating apply screen.
 */
public interface DatingApplyContract {
    interface DatingApplyView extends BaseView {
        void showError(String msg);

        void showGiftList(List<List<GiftListResponse>> list);

        void showSendLoading();

        void showSendError(String msg);

        void onSendGiftSuccess();
    }
}

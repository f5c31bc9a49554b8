/*
 * Declares the greet message view with two flows, each with start, failure and success callbacks:
 * changing the shown phrase, and adding a message, whose success carries a Boolean.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.ChangePhraseResponse;

/**
 * Contract for the greet message screen.
 */
public interface GreetMessageContract {
    interface View extends BaseView {
        void onChangePhraseSuccess(ChangePhraseResponse response);

        void onChangePhraseFailed(String message);

        void onChangePhraseStart();

        void onAddMessageSuccess(Boolean model);

        void onAddMessageStart();

        void onAddMessageFailed(String s);
    }
}

/*
 * Declares the props send screen's callbacks in two pairs. One pair gives a page of invited people
 * or a list error. The other gives the outcome of sending a prop, which carries the prop's info on
 * success.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.InvitationPeopleListResponse;
import com.meldatra.tmyl.bean.response.PropInfoResponse;

/**
 * Contract for the props send screen.
 */
public interface PropsSendContract {
    interface PropsSendView extends BaseView {
        void showListError(String msg);

        void showPeople(InvitationPeopleListResponse data, boolean refresh);

        void showSendFailure(String msg);

        void showSendSuccess(PropInfoResponse propInfo);
    }
}

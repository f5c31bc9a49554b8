/*
 * Declares the invitation view, which shows an error or the invited people list, with the refresh
 * flag as the first argument.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.InvitationPeopleListResponse;

/**
 * Contract for the invitation screen.
 */
public interface InvitationContract {
    interface View2 extends BaseView {
        void showError(String str);

        void showList(boolean refresh, InvitationPeopleListResponse invitationPeopleListResponse);
    }
}

/*
 * Gives the clan members screen a view with separate loading, result and error callbacks for the
 * member list and for a join request; the Presenter interface declares no methods.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.ClanMemberResponse;

/**
 * Contract for the clan members screen.
 */
public interface ClanMembersContract {
    interface Presenter {
    }

    interface View extends BaseView {
        void showMembersLoading();

        void showMembers(ClanMemberResponse clanMemberResponse, boolean refresh);

        void showJoinLoading();

        void showJoinResult(int position, Boolean result);

        void showMembersError(String msg);

        void showJoinError(String msg);
    }
}

/*
 * Splits the clan screen into a presenter that loads clans with a refresh flag and joins one at a
 * list position, and a view with separate loading and error callbacks for the list and for
 * joining.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.ClansOpsRequest;
import com.meldatra.tmyl.bean.response.ClansListResponse;

/**
 * Contract for the clan screen.
 */
public interface ClanContract {
    interface ClanPresenter {
        void loadClans(boolean refresh);

        void joinClan(int position, ClansOpsRequest request);
    }

    interface ClanView extends BaseView {
        void showLoading();

        void showError(String msg);

        void showClans(ClansListResponse clansListResponse, boolean refresh);

        void showJoinLoading();

        void showJoinError(String msg);

        void onJoinResult(int position, Boolean result);
    }
}

/*
 * Declares a ranking list view with loading, failure and loaded callbacks; the loaded page comes
 * as a RankMemberListResponse with a refresh flag.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RankMemberListResponse;

/**
 * Contract for the online user screen.
 */
public interface OnlineUserContract {
    interface IView extends BaseView {
        void onRankListLoading();

        void onRankListFailed(String s);

        void onRankListLoaded(RankMemberListResponse response, boolean isRefresh);
    }
}

/*
 * Callbacks the anchor ranking presenter uses to tell its screen that loading began, to deliver
 * ranking pages, and to report each step of a follow action.
 */
package com.meldatra.tmyl.contract;

import android.view.View;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.RankingResponse;

/**
 * Contract for the anchor ranking screen.
 */
public interface AnchorRankingContract {
    interface AnchorRankingView extends BaseView {
        void onLoading();

        void showRankingList(RankingResponse response, boolean isRefresh);

        void followStart(View view);

        void onFollowError(View view, String msg);

        void onFollowSuccess(View view, int position);

        void onError(String e);
    }
}

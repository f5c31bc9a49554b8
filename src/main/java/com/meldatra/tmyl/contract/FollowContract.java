/*
 * Describes the followed-users view: loading the list, and cancelling a follow, which shows a wait
 * dialog and on success names the list position affected.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MyFollowResponse;

/**
 * Contract for the follow screen.
 */
public interface FollowContract {
    interface View2 extends BaseView {
        void showFollowLoading();

        void onFollowLoadFailed(String msg);

        void onFollowLoaded(MyFollowResponse result, boolean isRefresh);

        void showWaitDialog();

        void onCancelFailed(String msg);

        void onCancelSucceeded(int position);
    }
}

/*
 * Declares the fans list view: a loading state, a failure message, and a loaded page with a
 * refresh flag.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MyFansResponse;

/**
 * Contract for the fans screen.
 */
public interface FansContract {
    interface View2 extends BaseView {
        void showFansLoading();

        void onFansLoadFailed(String msg);

        void onFansLoaded(MyFansResponse result, boolean isRefresh);
    }
}

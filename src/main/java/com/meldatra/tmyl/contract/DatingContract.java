/*
 * Describes the dating view: a list load that reports an error or the entries with a refresh flag,
 * and an apply step with a waiting state, an error, and success for a list position.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.DatingBean;

import java.util.List;

/**
 * Contract for the dating screen.
 */
public interface DatingContract {
    interface DatingView extends BaseView {
        void onLoadError(String msg);

        void showDatingList(List<DatingBean> datingBeanList, boolean isRefresh);

        void showWaiting();

        void onApplyError(String msg);

        void onApplySuccess(int pos);
    }
}

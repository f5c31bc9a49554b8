package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.emums.IncomeGroup;
import com.meldatra.tmyl.bean.emums.RecordDetailType;
import com.meldatra.tmyl.bean.response.RecordDetailResponse;

/**
 * Contract for the paged income detail list of one income group and record type.
 */
public interface IncomeDetailContract {

    interface IView extends BaseView {
        void onLoadStart();

        void onLoadFailed(String message);

        void onIncomeDetailsLoaded(RecordDetailResponse response, boolean isRefresh);
    }

    interface IncomeDetailPresenter {
        /**
         * group and type select which records load; refresh restarts paging and comes back on
         * onIncomeDetailsLoaded.
         */
        void loadIncomeDetails(IncomeGroup group, RecordDetailType type, boolean refresh);
    }
}

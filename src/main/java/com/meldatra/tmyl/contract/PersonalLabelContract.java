package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.other.LabelBean;

import java.util.List;

/**
 * Contract for the personal label screen.
 */
public interface PersonalLabelContract {
    interface View extends BaseView {
        /**
         * This is the only call. Labels arrive whole, with no paging or error call.
         */
        void showLabels(List<LabelBean> lables);
    }
}

package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.other.LabelBean;

import java.util.List;

/**
 * Contract for the interest label screen.
 */
public interface InterestLabelContract {
    interface IView extends BaseView {
        /**
         * The interface itself declares no loading or error call, only the label list.
         */
        void showLabels(List<LabelBean> labels);
    }
}

/*
 * Declares the one callback by which a list of professions reaches its screen, on top of the
 * common BaseView calls.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.other.ProfessionBean;

import java.util.List;

/**
 * Contract for the profession screen.
 */
public interface ProfessionContract {
    interface View extends BaseView {
        void showProfessions(List<ProfessionBean> professions);
    }
}

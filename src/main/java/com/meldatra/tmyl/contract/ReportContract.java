/*
 * Holds an empty model marker and the report screen's view, which shows or hides an empty state
 * and shows a report error.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BaseView;

/**
 * Contract for the report screen.
 */
public interface ReportContract {
    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showEmptyState();

        void reportError(String msg);

        void hideEmptyState();
    }
}

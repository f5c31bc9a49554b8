package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * Contract for the room cover screen.
 */
public interface RoomCoverContract {
    /**
     * Saving the cover reports only success or an error text.
     */
    interface View extends BaseView {
        void showError(String error);

        void showSaveSuccess();
    }
}

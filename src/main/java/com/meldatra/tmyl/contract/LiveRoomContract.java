package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

/**
 * Contract for the live room screen.
 */
public interface LiveRoomContract {
    interface LiveView extends BaseView {
        /**
         * This is the only view call. Presenter binds LiveView as its view type through
         * BasePresenter.
         */
        void enterRoom();
    }

    /**
     * The live room screen's presenter type. It is a class, as the screen hands it on where a
     * BasePresenter is expected.
     */
    abstract class Presenter extends BasePresenter<LiveView, BaseModel> {
    }
}

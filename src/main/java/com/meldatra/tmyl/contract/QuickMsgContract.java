package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.GreetMessageVO;

/**
 * Contract for the quick msg screen.
 */
public interface QuickMsgContract {
    /**
     * The quick message screen's presenter type. It is a class, as the screen hands it on where a
     * BasePresenter is expected.
     */
    abstract class Presenter<M> extends BasePresenter<View2, M> {
        /**
         * Presenter binds View2 through BasePresenter and leaves the model type M open to the
         * subclass.
         */
        public abstract void loadQuickMsgList();

        /**
         * position goes along with id, and onDeleteSucceed carries a position back to the view.
         */
        public abstract void deleteQuickMsg(String id, int position);
    }

    interface View2 extends BaseView {
        void showLoadError(String msg);

        void showMessageList(GreetMessageVO vo);

        void showDeleteProgress();

        void showDeleteError(String msg);

        void onDeleteSucceed(int position);
    }
}

package com.meldatra.tmyl.contract;

import android.widget.TextView;

import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MomentHomeResponse;
import com.meldatra.tmyl.bean.response.PraiseBean;

/**
 * Contract for the moment topic screen.
 */
public interface MomentTopicContract {
    /**
     * The topic screen's presenter type. It is a class, as the screen hands it on where a
     * BasePresenter is expected.
     */
    abstract class Presenter<M> extends BasePresenter<View, M> {
        /**
         * refresh true starts the topic's moments over; onLoadSuccess carries the same flag back.
         */
        public abstract void loadMoments(String topicId, boolean refresh);

        public abstract void praiseMoment(TextView view, String momentId);

        /**
         * position goes along with uid, and onBlockSuccess carries a position back to the view.
         */
        public abstract void block(String uid, int position);
    }

    interface View extends BaseView {
        void onLoadStart();

        /**
         * Each action (load, praise, block) has its own error call.
         */
        void onLoadError(String errMsg);

        void onLoadSuccess(MomentHomeResponse bean, boolean refresh);

        /**
         * The praise calls carry the tapped TextView, so the result can be shown on it.
         */
        void onPraiseStart(TextView view);

        void onPraiseError(TextView view, String msg);

        void onPraiseSuccess(TextView view, PraiseBean bean);

        void onBlockError(String msg);

        void onBlockSuccess(int position);
    }
}

package com.meldatra.tmyl.contract;

import android.widget.TextView;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MomentBean;
import com.meldatra.tmyl.bean.response.PraiseBean;

import java.util.List;

/**
 * Contract for the moment feed: loading pages, praising and removing a moment.
 */
public interface MomentContract {

    interface View extends BaseView {
        void onLoadMomentsStart();

        void onLoadMomentsFailed(String err);

        void onLoadMomentsSuccess(List<MomentBean> list, boolean isRefresh);

        /**
         * The praise calls carry the like TextView that was tapped, so the result lands on that
         * same view.
         */
        void onPraiseStart(TextView likeTextview);

        void onPraiseFailed(TextView likeTextview, String err);

        void onPraiseSuccess(TextView likeTextview, PraiseBean praiseBean);

        void onRemoveMomentFailed(String err);

        /**
         * position is the list row of the removed moment.
         */
        void onRemoveMomentSuccess(int position);

        /**
         * A blocked user's moments are gone; the feed is to be reloaded. No-op unless a screen
         * blocks from the feed.
         */
        default void showFeedRefreshing() {
        }

        /**
         * This is a no-op by default, like showFeedRefreshing.
         */
        default void showFeedError(String msg) {
        }
    }
}

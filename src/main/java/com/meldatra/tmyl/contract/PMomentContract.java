/*
 * Declares the view for moments on a profile: loading a page with start, failure and loaded
 * callbacks, deleting a moment reported by its position, and blocking the user.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.MomentBean;

import java.util.List;

/**
 * Contract for the moments on a user's profile.
 */
public interface PMomentContract {
    interface IView extends BaseView {
        void onLoadStart();

        void onLoadFailed(String str);

        void onMomentsLoaded(List<MomentBean> list, boolean refresh);

        void onDeleteFailed(String str);

        void onMomentDeleted(int i);

        void onBlockFailed(String str);

        void onBlockSuccess();
    }
}

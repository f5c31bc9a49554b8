/*
 * Drives one dating entry's detail view through three flows, each with a loading state, an error
 * and a result: the detail itself, applying with cancel as its result, and the gift dialog with
 * giving a gift.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.DatingDetailBean;
import com.meldatra.tmyl.bean.response.GiftListResponse;

import java.util.List;

/**
 * Contract for the dating detail screen.
 */
public interface DatingDetailContract {
    interface DatingDetailView extends BaseView {
        void showDetailLoadingState();

        void showDetailError(String msg);

        void showDetail(DatingDetailBean response);

        void showApplyLoading();

        void showApplyError(String msg);

        void onCancelApplySuccess();

        void showDetailLoading();

        void showError(String msg);

        void showGiftDialog(List<GiftListResponse> list);

        void showGiftLoading();

        void showGiftError(String msg);

        /**
         * enough is a boxed Boolean, so it may also be null.
         */
        void onGiveGiftResult(Boolean enough);
    }
}

/*
 * Declares the gift wall view, which gets either an error message or a loaded GiftWallResponse
 * with a refresh flag.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.GiftWallResponse;

/**
 * Contract for the gift wall screen.
 */
public interface GiftWallContract {
    interface View extends BaseView {
        void showError(String errorMsg);

        void showGiftWall(GiftWallResponse response, boolean isRefresh);
    }
}

package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.response.FindVideoCoversResponse;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.UpdateVideoCoverResponse;
import com.meldatra.tmyl.bean.response.VideoUserVO;

/**
 * Contract for video covers: the user's own cover (compress, upload, choose) and the list of
 * other users' video covers. Each screen implements its own part; the other part has no-op
 * defaults.
 */
public interface VideoCoverContract {
    interface View extends BaseView {
        /**
         * The only abstract call; every other call is a no-op default, so a screen that skips one
         * silently drops that result.
         */
        void showError(String txt);

        default void onUpdateVideoCoverSuccess(UpdateVideoCoverResponse response) {
        }

        default void showSubmitLoading() {
        }

        default void showUploadError(String error) {
        }

        default void onCompressStart() {
        }

        default void onVideoCompressed(String videoPath) {
        }

        default void onCompressProgress(float progress) {
        }

        default void onVideoUpdateReady(String videoPath) {
        }

        default void onFindVideoCoversSuccess(FindVideoCoversResponse response) {
        }

        default void showVideoList(PageResponse<VideoUserVO> pageResponse, boolean isFresh) {
        }

        default void showWaiting() {
        }

        default void showErrorMessage(String msg) {
        }

        default void onAccostSuccess(int position) {
        }
    }
}

/*
 * Contract for a profile task with media upload. View2 takes a MediaChoseBean list to choose from
 * and a selected list, the UserInfoTaskDataVO, upload start, progress, success and failure, and
 * photo and video URLs. Model and Presenter add nothing to BaseModel.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;
import com.meldatra.tmyl.bean.request.MediaChoseBean;
import com.meldatra.tmyl.bean.response.UserInfoTaskDataVO;

import java.util.List;

public interface UserInfoTaskContract {

    interface Model extends BaseModel {
    }

    interface View2 extends BaseView {
        void showMediaList(List<MediaChoseBean> photo);

        void showSelectedMedia(List<MediaChoseBean> selected);

        void showTaskData(UserInfoTaskDataVO resp);

        void showUploadStart();

        /**
         * No argument is passed, so the view learns that an upload is running but not how far it
         * has got.
         */
        void showUploadProgress();

        void showUploadSuccess();

        void showUploadFailure();

        void showTaskEmpty();

        void clearMedia();

        void showUploadError(String msg);

        void showTaskError(String msg);

        void showPhotoUrl(String url);

        void showVideoUrl(String url);

    }

    interface Presenter extends BaseModel {
    }
}

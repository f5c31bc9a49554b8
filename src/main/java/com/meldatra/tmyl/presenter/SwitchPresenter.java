/*
 * Sends voice and video switch changes to the server and reloads the user info. After a successful
 * switch call, the requested state is written into the cached user info and persisted. A failed
 * switch is only logged, so the view is not told and the cache keeps its old value. Loading user
 * info stores the result in UserManager and then passes it to the view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.SwitchContract;
import com.meldatra.tmyl.data.SwitchModel;

public class SwitchPresenter extends BasePresenter<SwitchContract.View, SwitchModel> implements SwitchContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return new SwitchModel();
    }

    public void updateVoiceSwitch(boolean enabled) {
        // The enabled flag is not passed to voiceSwitch, so the same call is made for on and off.
        // The flag only sets the cached value afterwards.
        model.voiceSwitch().compose(MainScheduler.bindToLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver() {
            @Override
            public void onNext(Object response) {
                onSwitchUpdated((Boolean) response);
            }

            @Override
            public void onError(ApiException exception) {
                // Errors go only to the logger, and no view callback runs.
                com.orhanobut.logger.Logger.e(exception.getErrorMessage());
            }

            // The server's Boolean is ignored. The cache takes the enabled value captured from the
            // call and is then saved. UserManager must already hold user info.
            public void onSwitchUpdated(Boolean response) {
                UserManager.getInstance().getUserInfo().setVoiceSwitch(enabled);
                UserManager.getInstance().save();
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {}
        });
    }

    public void updateVideoSwitch(boolean enabled) {
        // As with voice, videoSwitch gets no argument, and enabled is applied only to the cache on
        // success.
        model.videoSwitch().compose(MainScheduler.bindToLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver() {
            @Override
            public void onNext(Object response) {
                onSwitchUpdated((Boolean) response);
            }

            @Override
            public void onError(ApiException exception) {
                com.orhanobut.logger.Logger.e(exception.getErrorMessage());
            }

            public void onSwitchUpdated(Boolean response) {
                UserManager.getInstance().getUserInfo().setVideoSwitch(enabled);
                UserManager.getInstance().save();
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {}
        });
    }

    /**
     * Has no loading callback. The info is stored in UserManager before the view is notified.
     */
    public void loadUserInfo() {
        model.getUserInfo().compose(MainScheduler.bindToLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver() {
            @Override
            public void onNext(Object response) {
                onUserInfo((UserInfoBean) response);
            }

            @Override
            public void onError(ApiException exception) {
                getView().onUserInfoFailed(exception.getErrorMessage());
            }

            public void onUserInfo(UserInfoBean response) {
                UserManager.getInstance().setUserInfo(response);
                getView().onUserInfoLoaded(response);
            }

            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable disposable) {}
        });
    }
}

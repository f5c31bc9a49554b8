/*
 * Performs a one-key login. The request goes through OneKeyLoginModel, bound until the view is
 * destroyed, and the returned user is routed to registration, face verification or a saved login.
 * The view hears onLoginStart at subscription, then onLoginFail with the error message or one of
 * toRegister, toFaceVerify and onLoginSuccess.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.BaseRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.onekeylogin.OneKeyLoginContract;
import com.meldatra.tmyl.contract.onekeylogin.OneKeyLoginView;
import com.meldatra.tmyl.data.OneKeyLoginModel;

import io.reactivex.disposables.Disposable;

/**
 * @Desc 一键登录presenter
 */
public class OneKeyLoginPresenter extends BasePresenter<OneKeyLoginView, OneKeyLoginModel>
        implements OneKeyLoginContract {
    @Override
    protected BaseModel createModel() {
        return new OneKeyLoginModel();
    }

    public void oneKeyLogin(BaseRequest request) {
        model.getMobileOneKey(request).compose(MainScheduler.bindUntilDestroy((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver<UserInfoBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                getView().onLoginStart();
            }

            @Override
            public void onError(ApiException e) {
                getView().onLoginFail(e.getErrorMessage());
            }

            @Override
            public void onNext(UserInfoBean loginBean) {
                handleLoginResult(loginBean);
            }

            // Order matters: a registration need takes priority over face verification.
            // Registration receives the mobile from the server's response and an empty code
            // string. Face verification receives the whole user bean, which is not saved to
            // UserManager at that point.
            void handleLoginResult(UserInfoBean loginBean) {
                if (loginBean.isNeedReg()) {//需要去注册
                    getView().toRegister(loginBean.getMobile(), "");
                } else if (loginBean.getFaceVerifyResponse() != null && loginBean.getFaceVerifyResponse().isNeedFaceVer()) {//需要去人脸识别
                    getView().toFaceVerify(loginBean.getFaceVerifyResponse(), loginBean);
                } else {//登录成功
                    UserManager.getInstance().saveLoginUser(loginBean);
                    getView().onLoginSuccess();
                }
            }
        });
    }
}

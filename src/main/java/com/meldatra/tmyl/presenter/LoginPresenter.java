/*
 * Runs the phone login screen: it requests codes through getSmsCode or getVmsCode, verifies a
 * code, logs in with a mobile number and reads the device's own number. Each request goes through
 * LoginModel, is composed with MainScheduler.bindUntilDestroy, and reports start, failure or
 * success to LoginContract.LoginView. login records the mobile in the phone field before deciding
 * whether to send anything, and the login result handler reads that field when registration is
 * needed. A successful login or verification updates UserManager before the view is told.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.request.LoginMobileRequest;
import com.meldatra.tmyl.bean.request.SmsCodeRequest;
import com.meldatra.tmyl.bean.request.VerifySmsCodeRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.LoginContract;
import com.meldatra.tmyl.data.LoginModel;

import io.reactivex.disposables.Disposable;

/**
 * @Desc 登录逻辑处理类
 */
public class LoginPresenter extends BasePresenter<LoginContract.LoginView, LoginModel> implements LoginContract {
    /**
     * Mobile from the latest login call. It is handed to onNeedPerfectInfo when the server says
     * registration is needed.
     */
    private String phone;

    @Override
    protected BaseModel createModel() {
        return new LoginModel();
    }

    /**
     * The Boolean from the server is not checked. Any emitted value leads to onSendCodeSuccess,
     * and only an ApiException leads to onSendCodeFail with its message.
     */
    public void sendSmsCode(SmsCodeRequest request) {
        model.getSmsCode(request).compose(MainScheduler.bindUntilDestroy((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {
                getView().onSendCodeStart();
            }

            @Override
            public void onError(ApiException e) {
                getView().onSendCodeFail(e.getErrorMessage());
            }

            @Override
            public void onNext(Boolean aBoolean) {
                onSendSuccess(aBoolean);
            }

            void onSendSuccess(Boolean success) {
                getView().onSendCodeSuccess();
            }

        });
    }

    /**
     * Same flow as sendSmsCode, but through model.getVmsCode. Both methods share the view's
     * onSendCode callbacks, so those callbacks alone do not tell the view which kind of code was
     * sent.
     */
    public void sendVmsCode(SmsCodeRequest request) {
        model.getVmsCode(request).compose(MainScheduler.bindUntilDestroy((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver<Boolean>() {

            @Override
            public void onSubscribe(Disposable d) {
                getView().onSendCodeStart();
            }

            @Override
            public void onError(ApiException e) {
                getView().onSendCodeFail(e.getErrorMessage());
            }

            @Override
            public void onNext(Boolean aBoolean) {
                onSendSuccess(aBoolean);
            }

            void onSendSuccess(Boolean success) {
                getView().onSendCodeSuccess();
            }

        });
    }

    /**
     * The mobile is stored even when the protocol box is unchecked. In that case release() runs,
     * no request is sent, and the view receives no login callbacks.
     */
    public void login(boolean isProtocolChecked, LoginMobileRequest request) {
        this.phone = request.getMobile();
        if (isProtocolChecked) {
            loginMobile(request);
        } else {
            release();
        }
    }

    private void release() {

    }


    /**
     * On success, the cached user, if there is one, gets the request's mobile and is saved back
     * through UserManager.updateUser before onVerifySuccess. With no cached user, only the view is
     * told. The returned String is not used.
     */
    public void verifySmsCode(VerifySmsCodeRequest request) {
        model.verifySmsCode(request).compose(MainScheduler.bindUntilDestroy((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver<String>() {

            @Override
            public void onSubscribe(Disposable d) {
                getView().onVerifyStart();
            }

            @Override
            public void onError(ApiException e) {
                getView().onVerifyFail(e.getErrorMessage());
            }

            @Override
            public void onNext(String s) {
                onVerifySuccess(s);
            }

            void onVerifySuccess(String s) {
                UserInfoBean lastUser = UserManager.getInstance().getUser();
                if (lastUser != null) {
                    lastUser.setMobile(request.getMobile());
                    UserManager.getInstance().updateUser(lastUser);
                }
                getView().onVerifySuccess();
            }
        });
    }


    /**
     * Reached only from login, after the protocol check passed.
     */
    private void loginMobile(LoginMobileRequest request) {
        model.loginMobile(request).compose(MainScheduler.bindUntilDestroy((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver<UserInfoBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                getView().onLoginStart();
            }

            @Override
            public void onNext(UserInfoBean loginBean) {
                handleLoginResult(loginBean);
            }

            @Override
            public void onError(ApiException e) {
                getView().onLoginFail(e.getErrorMessage());
            }

            // The checks run in order: a registration need takes priority over face verification,
            // and the user is saved as logged in only when neither applies. For registration, the
            // stored phone and this request's code are handed on, and nothing is saved to
            // UserManager.
            void handleLoginResult(UserInfoBean loginBean) {
                if (loginBean.isNeedReg()) {//需要去注册
                    getView().onNeedPerfectInfo(phone, request.getCode());
                } else if (loginBean.getFaceVerifyResponse() != null && loginBean.getFaceVerifyResponse().isNeedFaceVer()) {//需要去人脸识别
                    getView().onNeedFaceVerify(loginBean.getFaceVerifyResponse());
                } else {//登录成功
                    UserManager.getInstance().saveLoginUser(loginBean);
                    getView().onLoginRedirect();
                }
            }
        });
    }

    /**
     * Called once the phone-state permission is granted: fills in the device's own number, or
     * reports that it could not be read.
     */
    @SuppressWarnings("MissingPermission")
    public void onPermissionGranted() {
        String number = null;
        // getView() must be a Context. If getSystemService returns null, number stays null and the
        // view gets onAuthPhoneError.
        TelephonyManager telephony = (TelephonyManager) ((Context) getView()).getSystemService(Context.TELEPHONY_SERVICE);
        if (telephony != null) {
            try {
                // getLine1Number may return null or an empty string, or throw SecurityException.
                // All three cases end in onAuthPhoneError below.
                number = telephony.getLine1Number();
            } catch (SecurityException e) {
                number = null;
            }
        }
        // Example: "+86123" reaches the view as "123", and a number without that prefix passes
        // through unchanged.
        if (TextUtils.isEmpty(number)) {
            getView().onAuthPhoneError();
        } else {
            // A leading country code (+86) is not part of the number the form expects.
            getView().onPhoneNumberLoaded(number.startsWith("+86") ? number.substring(3) : number);
        }
    }
}

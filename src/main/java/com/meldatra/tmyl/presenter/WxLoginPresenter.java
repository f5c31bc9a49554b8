/*
 * Resolves the WeChat app id and binds a WeChat account for the withdraw screen, using WxModel.
 * loadWxAppId reads the id cached under WECHAT_APPID in SharedPrefsHelper and fetches the config
 * only when that cache is empty. It stores a fetched id in WxApiHelper and hands ids to the view.
 * bindWx2 sends the authorization code with the cached app id, then updates the stored user
 * through UserManager with the returned UserInfoBean. Both requests bind to the view until
 * destroy.
 */
package com.meldatra.tmyl.presenter;

import android.text.TextUtils;

import com.meldatra.tmyl.bean.request.LoginWxRequest;
import com.meldatra.tmyl.bean.response.UserInfoBean;
import com.meldatra.tmyl.bean.response.WxConfigResponse;
import com.meldatra.tmyl.contract.WithdrawContract;
import com.meldatra.tmyl.data.WxModel;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.storage.SharedPrefsHelper;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.WxApiHelper;
import io.reactivex.disposables.Disposable;

public class WxLoginPresenter extends BasePresenter<WithdrawContract.View2, WxModel> implements WithdrawContract.Model {

    @Override
    protected BaseModel createModel() {
        return new WxModel();
    }

    @Override
    public void loadWxAppId() {
        String appId = SharedPrefsHelper.getInstance().getString("WECHAT_APPID", "");
        // TextUtils.isEmpty treats null and a zero-length value alike, so a missing key and a
        // blank stored value both trigger the fetch.
        if (TextUtils.isEmpty(appId)) {
            model.getWxConfig()
                    .compose(MainScheduler.applyBindUntilDestroy((LifecycleProvider) getView()))
                    .subscribe(new ApiObserver<WxConfigResponse>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {
                            getView().showWithdrawStart();
                        }

                        @Override
                        public void onNext(WxConfigResponse wxConfigResponse) {
                            handleWxConfig(wxConfigResponse);
                        }

                        @Override
                        public void onError(ApiException ex) {
                            getView().showWxConfigError(ex.getErrorMessage());
                        }

                        // WxApiHelper receives the id only for a non-null response, and it is set
                        // before the view is handed the same id.
                        void handleWxConfig(WxConfigResponse response) {
                            if (response != null) {
                                WxApiHelper
                                        .getInstance()
                                        .setAppId(response.getAppId());
                            }
                            getView().showBankError(response.getAppId());
                        }
                    });
        }
        // This call runs in both branches, right after the request is started rather than after it
        // finishes. When a fetch was needed, the view first gets the cached value and later the
        // fetched one from handleWxConfig.
        getView().showBankError(appId);
    }

    @Override
    public void bindWx2(String code) {
        // The app id is read from preferences at call time, not from WxApiHelper. bindWx2 sends
        // whatever is cached under WECHAT_APPID, and an empty value is sent as it is.
        String appId = SharedPrefsHelper.getInstance().getString("WECHAT_APPID", "");
        model.bindWx(new LoginWxRequest(code, appId))
                .compose(MainScheduler.applyBindUntilDestroy((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<UserInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // showWithdrawSuccess is called at subscription, before the bind result is
                        // known; the outcome arrives through onNext or onError.
                        getView().showWithdrawSuccess();
                    }

                    @Override
                    public void onNext(UserInfoBean userInfoBean) {
                        handleBindWx(userInfoBean);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().showAmountError(ex.getErrorMessage());
                    }

                    void handleBindWx(UserInfoBean userInfoBean) {
                        // updateUser runs before the view is notified, so UserManager already
                        // holds the returned user data when showWithdrawEmpty runs.
                        UserManager.getInstance().updateUser(userInfoBean);
                        getView().showWithdrawEmpty();
                    }
                });
    }
}

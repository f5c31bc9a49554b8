/*
 * Coordinates start-up work for the main screen: a single location fix uploaded to the server,
 * popup notices shown once per user, loading the Wx app id when none is stored, a room check, the
 * fate-day feature and its greeting, a beauty-app check and the teenage-mode state. Network calls
 * go through MainModel, are bound to the view by MainScheduler, and deliver results to MainView
 * callbacks; several of them drop their errors or only log them. The presenter is also the
 * TencentLocationListener for its own request, so startLocationUpdates and onLocationChanged work
 * as a pair. The view must be both a Context and a LifecycleProvider.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.storage.SharedPrefsHelper;
import com.orhanobut.logger.Logger;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.meldatra.tmyl.bean.request.FateDaySayHelloRequest;
import com.meldatra.tmyl.bean.request.LbsLocationRequest;
import com.meldatra.tmyl.bean.response.CheckBeautyAppResponse;
import com.meldatra.tmyl.bean.response.FateDayResponse;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.bean.response.PopupNoticeResponse;
import com.meldatra.tmyl.bean.response.RoomCheckResponse;
import com.meldatra.tmyl.bean.response.WxConfigResponse;
import com.meldatra.tmyl.bean.vo.PopupNoticeVO;
import com.meldatra.tmyl.comm.AppSettings;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.comm.WxApiHelper;
import com.meldatra.tmyl.contract.main.MainContract;
import com.meldatra.tmyl.contract.main.MainView;
import com.meldatra.tmyl.data.MainModel;

import io.reactivex.disposables.Disposable;

/**
 * @Desc 主界面的业务逻辑层
 */
public class MainPresenter extends BasePresenter<MainView, MainModel> implements TencentLocationListener, MainContract {
    /**
     * Rebuilt by each call to startLocationUpdates; only that method reads it.
     */
    private TencentLocationRequest locationRequest;


    @Override
    protected BaseModel createModel() {
        return new MainModel();
    }

    /**
     * The view must be a Context. A nonzero return from requestLocationUpdates is treated as
     * failure and only passed to Logger.e. Nothing retries.
     */
    public void startLocationUpdates() {
        locationRequest = TencentLocationRequest.create();
        locationRequest.setRequestLevel(3);
        // Registers this presenter as the listener, so the fix arrives in onLocationChanged, which
        // removes the listener after its first callback.
        int error = TencentLocationManager.getInstance(((Context) getView())).requestLocationUpdates(locationRequest, this);
        if (error != 0) {
            Logger.e("location error,error code = " + error);
        }
    }

    /**
     * Errors are only logged. Each returned notice is shown unless the flag stored for it has
     * already been set to false.
     */
    public void loadPopupNotice() {
        model.popupNotice().compose(MainScheduler.bindUntilDestroy((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver<PopupNoticeResponse>() {

            @Override
            public void onError(ApiException e) {
                Logger.e(e.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(PopupNoticeResponse response) {
                showPopupNotice(response);
            }

            void showPopupNotice(PopupNoticeResponse response) {
                if (response != null) {
                    if (response.getList() != null && response.getList().size() > 0) {
                        for (PopupNoticeVO vo : response.getList()) {
                            // 每个用户的每条公告只弹一次
                            String key = "sp.notice." + UserManager.getInstance().getUser().getId() + vo.getId();
                            // The key appends the notice id directly after the user id; for
                            // example, user 12 and notice 3 give "sp.notice.123". A missing key
                            // defaults to true, so a notice shows the first time it is seen.
                            // getUser() must not be null here.
                            boolean isReadyShow = SharedPrefsHelper.getInstance().getBoolean(key, true);
                            if (isReadyShow) {
                                getView().onPopupNotice(vo);
                                // The flag is cleared right after the view is called, so this
                                // notice is skipped on every later load for this user.
                                SharedPrefsHelper.getInstance().putBoolean(key, false);
                            }
                        }
                    }
                }
            }

        });
    }

    /**
     * The request is made only when nothing is stored under "WECHAT_APPID". Any stored value,
     * whatever it is, skips the network call.
     */
    public void loadWxConfig() {
        String appId = SharedPrefsHelper.getInstance().getString("WECHAT_APPID", "");
        if (TextUtils.isEmpty(appId)) {
            model.getWxConfig().compose(MainScheduler.bindUntilDestroy((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver<WxConfigResponse>() {

                @Override
                public void onError(ApiException e) {
                    Logger.e(e.getErrorMessage());
                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(WxConfigResponse wxConfigResponse) {
                    saveWxConfig(wxConfigResponse);
                }

                void saveWxConfig(WxConfigResponse wxConfigResponse) {
                    // A null response is ignored. Otherwise only WxApiHelper.setAppId receives the
                    // id; this method writes nothing to SharedPrefsHelper.
                    if (wxConfigResponse != null) {
                        WxApiHelper.getInstance().setAppId(wxConfigResponse.getAppId());
                    }
                }
            });
        }
    }

    public void checkRoom() {
        // Failures only reach Logger.e. The view is called only with a response.
        model.roomCheck().compose(MainScheduler.bindUntilDestroy((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver<RoomCheckResponse>() {
            @Override
            public void onError(ApiException e) {
                Logger.e(e.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(RoomCheckResponse roomCheckResponse) {
                showRoomCheck(roomCheckResponse);
            }

            void showRoomCheck(RoomCheckResponse roomCheckResponse) {
                getView().onRoomCheck(roomCheckResponse);
            }
        });
    }

    public void loadFateDay() {
        // The request is made only when the current user does not hide all prices and the app is
        // not in live audit mode. getUser() must be non-null, or this line throws before any
        // request.
        if (!UserManager.getInstance().getUser().isHideAllPrice() && !AppSettings.getInstance().isLiveAuditMode()) {
            model.getFateDay().compose(MainScheduler.bindUntilDestroy((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver<FateDayResponse>() {
                @Override
                public void onError(ApiException e) {

                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(FateDayResponse fateDayResponse) {
                    showFateDay(fateDayResponse);
                }

                void showFateDay(FateDayResponse fateDayResponse) {
                    getView().onFateDay(fateDayResponse);
                }
            });
        }
    }

    public void sayHello(FateDaySayHelloRequest request) {
        // Failures reach the view through onSayHelloFail with the ApiException message.
        model.fateDaySayHello(request).compose(MainScheduler.bindUntilDestroy((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onError(ApiException e) {
                getView().onSayHelloFail(e.getErrorMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                onSayHelloSent(aBoolean);
            }

            void onSayHelloSent(Boolean success) {
                // The Boolean is not inspected. Any emitted value is reported as a sent greeting.
                getView().onSayHelloSuccess();
            }
        });
    }

    public void checkBeautyApp() {
        // Errors are dropped, so the view hears only onBeautyAppCheck with a response. This call
        // uses bindToLifecycle rather than the bindUntilDestroy used by most requests above.
        model.checkBeautyAppByPkgName().compose(MainScheduler.bindToLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver<CheckBeautyAppResponse>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(CheckBeautyAppResponse response) {
                showBeautyApp(response);
            }

            void showBeautyApp(CheckBeautyAppResponse response) {
                getView().onBeautyAppCheck(response);
            }
        });
    }

    public void loadTeenageModeState() {
        // Like checkBeautyApp: errors are dropped, and onTeenageModeState is called only when a
        // response arrives.
        model.getTeenageModeState().compose(MainScheduler.bindToLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver<NonageModeStateResponse>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(NonageModeStateResponse response) {
                showTeenageModeState(response);
            }

            void showTeenageModeState(NonageModeStateResponse response) {
                getView().onTeenageModeState(response);
            }
        });
    }

    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        // Only an ERROR_OK result uploads the fix. For any other code nothing is sent, but the
        // listener is still removed below, so each startLocationUpdates yields at most one upload.
        if (i == TencentLocation.ERROR_OK) {
            // 定位成功
            LbsLocationRequest request = new LbsLocationRequest();
            request.setLat(tencentLocation.getLatitude());
            request.setLng(tencentLocation.getLongitude());
            request.setProvince(tencentLocation.getProvince());
            request.setCity(tencentLocation.getCity());
            // 上传到服务器
            if (getView() != null) {
                // Uploading needs an attached view, both for the null check and for the
                // LifecycleProvider cast. The success and error consumers are empty, so an error
                // is printed by doOnError and otherwise goes no further.
                model.registerLbs(request).compose(MainScheduler.bindUntilDestroy((com.trello.rxlifecycle2.LifecycleProvider) getView())).doOnError(e -> {
                    e.printStackTrace();
                }).subscribe(s1 -> {
                }, throwable -> {
                });
            }
        }
        // Runs after every callback, success or not, and casts getView() to Context with no null
        // check.
        TencentLocationManager.getInstance((Context) getView()).removeUpdates(this);
    }


    /**
     * Status changes from the location SDK are ignored.
     */
    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }
}

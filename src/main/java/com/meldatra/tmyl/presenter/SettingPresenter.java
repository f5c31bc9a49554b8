/*
 * Backs a settings screen: logging out, clearing and measuring the local cache, loading a pay
 * list, enabling imprint and reading the teenage mode state. The three network calls go through
 * AppPayModel with ApiObserver callbacks. The two cache operations wrap CacheUtils calls in
 * Observable.create so that they run through ioMainSync and report back on the view. The view
 * returned by getView() is cast both to Context and to LifecycleProvider, so it has to implement
 * both.
 */
package com.meldatra.tmyl.presenter;

import android.content.Context;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.AppPayListRequest;
import com.meldatra.tmyl.bean.request.EnableImprintRequest;
import com.meldatra.tmyl.bean.response.AppPayListResponse;
import com.meldatra.tmyl.bean.response.EnableImprintVo;
import com.meldatra.tmyl.bean.response.NonageModeStateResponse;
import com.meldatra.tmyl.comm.CacheUtils;
import com.meldatra.tmyl.comm.UserManager;
import com.meldatra.tmyl.contract.SettingContract;
import com.meldatra.tmyl.data.AppPayModel;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class SettingPresenter extends BasePresenter<SettingContract.View2, AppPayModel> implements
        SettingContract.Model {

    @Override
    protected BaseModel createModel() {
        return new AppPayModel();
    }

    /**
     * Logs out locally first and then calls showSwitchStart; no server request is made here.
     */
    public void logout() {
        UserManager.getInstance().logout((Context) getView());
        getView().showSwitchStart();
    }

    /**
     * Clears the cache and then reports the size that is left. The size string reaches the view
     * through showImprintError, and any failure is shown as 0KB.
     */
    public void cleanCache() {
        Observable.create((ObservableOnSubscribe) emitter -> {
            doCleanCache(emitter);
        }).compose(MainScheduler.ioMainSync((LifecycleProvider) getView()))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showSwitchSuccess();
                    }

                    @Override
                    public void onNext(String s) {
                        getView().showImprintError(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error, including the clean cache fail raised in doCleanCache, is
                        // shown as 0KB and not as a message.
                        getView().showImprintError("0KB");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Calls CacheUtils with the view as Context. When clearing succeeds, the size remaining
     * afterwards is emitted.
     */
    private void doCleanCache(ObservableEmitter emitter) throws Exception {
        if (CacheUtils.clearCache((Context) getView())) {
            emitter.onNext(CacheUtils.getCacheSize((Context) getView()));
        } else {
            emitter.onError(new Throwable("clean cache fail"));
        }
        // An RxJava create emitter ignores calls after a terminal event, so after onError this
        // call has no effect and only ends the success path.
        emitter.onComplete();
    }

    /**
     * Reads the current cache size without clearing it. Unlike cleanCache, an error shows its
     * message through showSwitchError.
     */
    public void loadCacheSize() {
        Observable.create((ObservableOnSubscribe) emitter -> {
            readCacheSize(emitter);
        }).compose(MainScheduler.ioMainSync((LifecycleProvider) getView()))
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showPayListStart();
                    }

                    @Override
                    public void onNext(String s) {
                        getView().showImprintError(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showSwitchError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Emits one size string and completes. An exception from getCacheSize escapes the create
     * lambda and reaches onError.
     */
    private void readCacheSize(ObservableEmitter emitter) throws Exception {
        emitter.onNext(CacheUtils.getCacheSize((Context) getView()));
        emitter.onComplete();
    }

    /**
     * The request is handed back to showPayList together with the response.
     */
    public void loadAppPayList(AppPayListRequest request) {
        model.getAppPayList(request).compose(MainScheduler.ioMainLoading((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<AppPayListResponse>() {
                    @Override public void onError(ApiException apiException) {
                        getView().showPayListError(apiException.getErrorMessage());
                    }

                    @Override public void onSubscribe(Disposable disposableObserver) {
                        getView().showPayListEmpty();
                    }

                    @Override public void onNext(AppPayListResponse response) {
                        getView().showPayList(request, response);
                    }
                });
    }

    public void enableImprint2() {
        // A new EnableImprintRequest is sent, and this code sets no values on it.
        model.enableImprint(new EnableImprintRequest())
                .compose(MainScheduler.ioMainLoading((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<EnableImprintVo>() {
                    @Override public void onError(ApiException apiException) {
                        getView().showPayError(apiException.getErrorMessage());
                    }

                    @Override public void onSubscribe(Disposable disposableObserver) {
                        getView().showPayListEnd();
                    }

                    @Override public void onNext(EnableImprintVo response) {
                        getView().showImprintState(response);
                    }
                });
    }

    /**
     * Uses the plain ioMain transformer, unlike the pay list and imprint calls, which use the
     * loading variant.
     */
    public void loadTeenageModeState() {
        model.getTeenageModeState().compose(MainScheduler.ioMain((LifecycleProvider) getView()))
                .subscribe(new ApiObserver<NonageModeStateResponse>() {
                    @Override public void onError(ApiException apiException) {
                        getView().showNonageStateError(apiException.getErrorMessage());
                    }

                    @Override public void onSubscribe(Disposable disposableObserver) {
                        getView().hidePayList();
                    }

                    @Override public void onNext(NonageModeStateResponse response) {
                        getView().showNonageState(response);
                    }
                });
    }
}

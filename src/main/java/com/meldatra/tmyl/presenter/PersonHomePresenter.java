/*
 * Drives a user's profile page: loading that user's detail, and performing follow, block, greet
 * and accost actions against them. Each method makes one model call, composed with
 * bindToLifecycleDetach on the view cast to LifecycleProvider. Each reports its start, result and
 * error to PersonHomeView. Nothing is stored between calls, so each request depends only on its
 * arguments. A successful follow also posts a FollowStatusEvent on the EventBus before the view is
 * told.
 */
package com.meldatra.tmyl.presenter;

import android.view.View;

import com.comm.lib.bus.EventBus;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.GreetRequest;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.rxbus.FollowStatusEvent;
import com.meldatra.tmyl.bean.vo.GreetVO;
import com.meldatra.tmyl.contract.PersonHomeContract;
import com.meldatra.tmyl.data.PersonHomeModel;

import io.reactivex.disposables.Disposable;

public class PersonHomePresenter extends BasePresenter<PersonHomeContract.PersonHomeView, PersonHomeModel> implements PersonHomeContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return new PersonHomeModel();
    }

    public void loadUserDetail(String userId) {
        // Every method here has the same shape: onSubscribe signals the start, onNext casts the
        // untyped result to the expected type, and onError passes the server's message to the
        // view.
        this.model.getUserDetail(userId)
                .compose(MainScheduler.bindToLifecycleDetach((LifecycleProvider) this.getView()))
                .subscribe(new ApiObserver() {
                    @Override
                    public void onNext(Object o) {
                        onUserDetail((UserDetailResponse)o);
                    }

                    public void onUserDetail(UserDetailResponse response) {
                        PersonHomePresenter.this.getView().onLoadUserDetailSuccess(response);
                    }

                    public void onError(ApiException e) {
                        PersonHomePresenter.this.getView().onLoadUserDetailError(e.getErrorMessage());
                    }

                    public void onSubscribe(Disposable d) {
                        PersonHomePresenter.this.getView().onLoadUserDetailStart();
                    }
                });
    }

    public void follow2(final View view, String userId) {
        // The tapped view is passed to the start, success and error callbacks so the result can be
        // shown on that control.
        this.model.follow(userId)
                .compose(MainScheduler.bindToLifecycleDetach((LifecycleProvider) this.getView()))
                .subscribe(new ApiObserver() {
                    @Override
                    public void onNext(Object o) {
                        onFollowed((Boolean)o);
                    }

                    public void onFollowed(Boolean result) {
                        // The event carries no data, so listeners learn only that some follow
                        // state changed, not which user or to what.
                        EventBus.post(new FollowStatusEvent());
                        PersonHomePresenter.this.getView().onFollowSuccess(view, result);
                    }

                    public void onError(ApiException e) {
                        PersonHomePresenter.this.getView().onFollowError(view, e.getErrorMessage());
                    }

                    public void onSubscribe(Disposable d) {
                        PersonHomePresenter.this.getView().followStart(view);
                    }
                });
    }

    public void block(String userId) {
        this.model.block(userId)
                .compose(MainScheduler.bindToLifecycleDetach((LifecycleProvider) this.getView()))
                .subscribe(new ApiObserver() {
                    @Override
                    public void onNext(Object o) {
                        onBlocked((Boolean)o);
                    }

                    public void onBlocked(Boolean result) {
                        PersonHomePresenter.this.getView().onBlockSuccess();
                    }

                    public void onError(ApiException e) {
                        PersonHomePresenter.this.getView().onBlockError(e.getErrorMessage());
                    }

                    // A block shows no start state, and only its outcome is reported.
                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    public void greet(GreetRequest greetRequest) {
        this.model.getGreet(greetRequest)
                .compose(MainScheduler.bindToLifecycleDetach((LifecycleProvider) this.getView()))
                .subscribe(new ApiObserver() {
                    @Override
                    public void onNext(Object o) {
                        // The untyped result is cast to GreetVO, so a value of another type would
                        // throw ClassCastException inside onNext.
                        onGreet((GreetVO)o);
                    }

                    public void onGreet(GreetVO response) {
                        PersonHomePresenter.this.getView().onGreetSuccess(response);
                    }

                    public void onError(ApiException e) {
                        PersonHomePresenter.this.getView().onGreetError(e.getErrorMessage());
                    }

                    public void onSubscribe(Disposable d) {
                        PersonHomePresenter.this.getView().onGreetStart();
                    }
                });
    }

    public void accost(AccostRequest accostRequest) {
        this.model.getAccostFemale(accostRequest)
                .compose(MainScheduler.bindToLifecycleDetach((LifecycleProvider) this.getView()))
                .subscribe(new ApiObserver() {
                    @Override
                    public void onNext(Object o) {
                        onAccosted((Boolean)o);
                    }

                    public void onAccosted(Boolean result) {
                        // The Boolean from the server is passed to the view as it is.
                        PersonHomePresenter.this.getView().onAccostSuccess(result);
                    }

                    public void onError(ApiException e) {
                        PersonHomePresenter.this.getView().onAccostError(e.getErrorMessage());
                    }

                    public void onSubscribe(Disposable d) {
                        PersonHomePresenter.this.getView().onAccostStart();
                    }
                });
    }
}

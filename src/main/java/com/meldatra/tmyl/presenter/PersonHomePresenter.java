package com.meldatra.tmyl.presenter;

import android.view.View;

import com.comm.lib.event.EventBus2;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.rx.RxUtils;
import com.p.a.a_2;
import com.meldatra.tmyl.bean.request.AccostRequest;
import com.meldatra.tmyl.bean.request.GreetRequest;
import com.meldatra.tmyl.bean.response.UserDetailResponse;
import com.meldatra.tmyl.bean.rxbus.FollowStatusEvent;
import com.meldatra.tmyl.bean.vo.GreetVO;
import com.meldatra.tmyl.contract.V4PersonHomeContract;
import com.meldatra.tmyl.data.PersonHomeModel2;

import io.reactivex.disposables.Disposable;

/**
 * Each call here is bound with bindToLifecycleDetach, so no callback reaches the view after that
 * binding ends.
 */
public class PersonHomePresenter extends BasePresenter<V4PersonHomeContract.View2, PersonHomeModel2> implements V4PersonHomeContract.Presenter {
    @Override
    protected BaseModel createModel() {
        return new PersonHomeModel2();
    }

    public void loadUserDetail(String userId) {
        ((PersonHomeModel2) this.model).getUserDetail(userId)
                .compose(RxUtils.bindToLifecycleDetach((a_2) this.getView()))
                .subscribe(new ApiObserver() {
                    @Override
                    public void onNext(Object o) {
                        onUserDetail((UserDetailResponse)o);
                    }

                    public void onUserDetail(UserDetailResponse response) {
                        PersonHomePresenter.this.getView().showUserDetail(response);
                    }

                    public void onError(ApiException e) {
                        PersonHomePresenter.this.getView().showUserDetailError(e.getErrorMessage());
                    }

                    public void onSubscribe(Disposable d) {
                        PersonHomePresenter.this.getView().showUserDetailLoading();
                    }
                });
    }

    /**
     * The same View is passed to every callback so the view can update the button that started the
     * follow.
     */
    public void follow2(final View view, String userId) {
        ((PersonHomeModel2) this.model).follow(userId)
                .compose(RxUtils.bindToLifecycleDetach((a_2) this.getView()))
                .subscribe(new ApiObserver() {
                    @Override
                    public void onNext(Object o) {
                        onFollowed((Boolean)o);
                    }

                    public void onFollowed(Boolean result) {
                        // The event is posted before the local view update, so other screens
                        // holding follow state can refresh. It is sent regardless of the Boolean
                        // result.
                        EventBus2.post(new FollowStatusEvent());
                        PersonHomePresenter.this.getView().onFollowResult(view, result);
                    }

                    public void onError(ApiException e) {
                        PersonHomePresenter.this.getView().showFollowError(view, e.getErrorMessage());
                    }

                    public void onSubscribe(Disposable d) {
                        PersonHomePresenter.this.getView().followStart(view);
                    }
                });
    }

    public void blockUser(String userId) {
        ((PersonHomeModel2) this.model).block(userId)
                .compose(RxUtils.bindToLifecycleDetach((a_2) this.getView()))
                .subscribe(new ApiObserver() {
                    @Override
                    public void onNext(Object o) {
                        // The cast assumes a Boolean payload.
                        onBlocked((Boolean)o);
                    }

                    public void onBlocked(Boolean result) {
                        PersonHomePresenter.this.getView().onBlocked();
                    }

                    public void onError(ApiException e) {
                        PersonHomePresenter.this.getView().showBlockError(e.getErrorMessage());
                    }

                    public void onSubscribe(Disposable d) {
                    }
                });
    }

    /**
     * A GreetVO from getGreet is handed to the view unchanged.
     */
    public void sendGreet(GreetRequest greetRequest) {
        ((PersonHomeModel2) this.model).getGreet(greetRequest)
                .compose(RxUtils.bindToLifecycleDetach((a_2) this.getView()))
                .subscribe(new ApiObserver() {
                    @Override
                    public void onNext(Object o) {
                        onGreet((GreetVO)o);
                    }

                    public void onGreet(GreetVO response) {
                        PersonHomePresenter.this.getView().showGreet(response);
                    }

                    public void onError(ApiException e) {
                        PersonHomePresenter.this.getView().showGreetError(e.getErrorMessage());
                    }

                    public void onSubscribe(Disposable d) {
                        PersonHomePresenter.this.getView().showGreetLoading();
                    }
                });
    }

    /**
     * Calls getAccostFemale. The Boolean result goes to the view as is, so false is still treated
     * as a success callback.
     */
    public void sendAccost(AccostRequest accostRequest) {
        ((PersonHomeModel2) this.model).getAccostFemale(accostRequest)
                .compose(RxUtils.bindToLifecycleDetach((a_2) this.getView()))
                .subscribe(new ApiObserver() {
                    @Override
                    public void onNext(Object o) {
                        onAccosted((Boolean)o);
                    }

                    public void onAccosted(Boolean result) {
                        PersonHomePresenter.this.getView().onAccostResult(result);
                    }

                    public void onError(ApiException e) {
                        PersonHomePresenter.this.getView().showAccostError(e.getErrorMessage());
                    }

                    public void onSubscribe(Disposable d) {
                        PersonHomePresenter.this.getView().showAccostLoading();
                    }
                });
    }
}

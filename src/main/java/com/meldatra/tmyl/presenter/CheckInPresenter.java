/*
 * Drives a daily check-in screen: it loads check-in details, submits a check-in, loads a
 * mobile-binding guide and starts a phone-binding flow through ActivityRouter. Each network call
 * takes an observable from DailyCheckInModel, composes it with MainScheduler.bindToLifecycle and
 * forwards the result to a CheckInView callback. The view is cast to LifecycleProvider for every
 * request and, in openMobileBinding, the context is cast to Activity, so the attached view must
 * satisfy both casts. Only clickCheckIn reports start and failure to the view; the two load
 * methods pass on successful responses only.
 */
package com.meldatra.tmyl.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.comm.lib.util.MainThreadPoster;
import com.meldatra.tmyl.bean.response.CheckInResponse;
import com.meldatra.tmyl.bean.response.DailyCheckInDetailResponse;
import com.meldatra.tmyl.bean.response.MobileBindingGuideResponse;
import com.meldatra.tmyl.comm.ActionCallback;
import com.meldatra.tmyl.contract.checkin.CheckInContract;
import com.meldatra.tmyl.contract.checkin.CheckInView;
import com.meldatra.tmyl.data.DailyCheckInModel;
import com.meldatra.tmyl.hybrid.ActivityRouter;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckInPresenter extends BasePresenter<CheckInView, DailyCheckInModel> implements CheckInContract {
    @Override
    protected BaseModel createModel() {
        return new DailyCheckInModel();
    }

    /**
     * Fetches the current check-in details. The error and subscription callbacks are empty, so the
     * view hears nothing unless a response arrives. The cast to LifecycleProvider throws
     * ClassCastException if the view is not one.
     */
    public void loadCheckIn() {
        model.checkIn().compose(MainScheduler.bindToLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver<DailyCheckInDetailResponse>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(DailyCheckInDetailResponse response) {
                showCheckInDetail(response);
            }

            void showCheckInDetail(DailyCheckInDetailResponse response) {
                getView().onCheckInDetail(response);
            }
        });

    }

    /**
     * Submits a check-in. onCheckInStart fires when the request is subscribed, before any
     * response. Then the view gets either onCheckInSuccess with the server's CheckInResponse or
     * onCheckInFail with the ApiException's message.
     */
    public void clickCheckIn() {
        model.checkInClick().compose(MainScheduler.bindToLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver<CheckInResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                getView().onCheckInStart();
            }

            @Override
            public void onError(ApiException e) {
                getView().onCheckInFail(e.getErrorMessage());
            }

            @Override
            public void onNext(CheckInResponse checkInResponse) {
                showCheckIn(checkInResponse);
            }

            void showCheckIn(CheckInResponse checkInResponse) {
                getView().onCheckInSuccess(checkInResponse);
            }

        });

    }

    /**
     * Fetches the mobile-binding guide. As in loadCheckIn, errors and the subscription event are
     * dropped, so only onMobileGuide ever reaches the view.
     */
    public void loadMobileGuide() {
        model.getMobileInfo().compose(MainScheduler.bindToLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver<MobileBindingGuideResponse>() {
            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(MobileBindingGuideResponse response) {
                showMobileGuide(response);
            }

            void showMobileGuide(MobileBindingGuideResponse response) {
                getView().onMobileGuide(response);
            }

        });
    }

    /**
     * Starts ActivityRouter's route of type 5 with the context cast to Activity. onStart and onEnd
     * become onMobileBindStart and onMobileBindEnd, and onFail becomes onMobileBindResult(null,
     * null), whatever params it carries.
     */
    public void openMobileBinding() {
        ActivityRouter.runWithType((Activity) getContext(), 5, new ActionCallback() {
            @Override
            public void onStart() {
                getView().onMobileBindStart();
            }

            @Override
            public void onEnd() {
                getView().onMobileBindEnd();
            }

            @Override
            public void onFail(final String params) {
                getView().onMobileBindResult(null, null);
            }

            @Override
            public void onSuccess(String params) {
                try {
                    // A successful result must be a JSON object holding both "phone" and "token".
                    // getString throws JSONException when either key is missing, and that is
                    // reported below as a failed bind with null, null. Example:
                    // {"phone":"1","token":""} parses, but proceed still reports null, null
                    // because the token is empty.
                    JSONObject jsonObject = new JSONObject(params);
                    final String phone = jsonObject.getString("phone");
                    final String token = jsonObject.getString("token");
                    // proceed is not called inline from onSuccess. It runs later as a Runnable
                    // posted to MainThreadPoster, while the JSON failure path calls the view
                    // directly from this callback.
                    MainThreadPoster.getInstance().post(new Runnable() {
                        @Override
                        public void run() {
                            proceed(phone, token);
                        }
                    });

                } catch (JSONException e) {
                    getView().onMobileBindResult(null, null);
                }
            }

            // Reports the pair only when both values are non-empty. Otherwise the view gets null,
            // null, the same signal used for a failed route or an unparsable result.
            private void proceed(String phone, String token) {
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(token)) {
                    getView().onMobileBindResult(null, null);
                } else {
                    getView().onMobileBindResult(phone, token);
                }
            }

        });
    }
}

package com.meldatra.tmyl.presenter;

import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.other.MicVO;
import com.meldatra.tmyl.bean.request.LiveEndInfoRequest;
import com.meldatra.tmyl.bean.request.RoomRequest;
import com.meldatra.tmyl.bean.response.LiveEndInfoResponse;
import com.meldatra.tmyl.contract.RoomContract;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Room presenter of the three-person video room: the previous live's summary, the per-minute
 * price tip, and the timer after which the third guest's profile card is shown.
 */
public class VideoP3Presenter extends RoomPresenter {
    /**
     * Holds at most one pending card timer, so a new start or release() can cancel it.
     */
    private Disposable cardTimer;

    private RoomContract.RoomViewCallback roomView() {
        return (RoomContract.RoomViewCallback) getView();
    }

    /**
     * Asks for the summary of the last live of the current room.
     */
    public void displayPreRoomLiveData() {
        LiveEndInfoRequest request = new LiveEndInfoRequest();
        request.setRoomId(currentRoomId());
        model.getLiveEndInfo(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<LiveEndInfoResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(LiveEndInfoResponse data) {
                        roomView().onLiveEndInfo(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().onRequestError(e.getErrorMessage());
                    }
                });
    }

    /**
     * Asks whether the user can pay for the next minute; a refusal reaches the view.
     */
    public void requestTimeTip() {
        // Only failures reach the view; a successful answer is not passed on.
        model.requestTimeTip(new RoomRequest(currentRoomId()))
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(ApiException e) {
                        roomView().onPriceCostError(e.getErrorMessage());
                    }
                });
    }

    /**
     * Shows the profile card of the guest on mic after the given seconds; a new call restarts the
     * timer.
     */
    public void startCardTimer(MicVO mic, int durationSeconds) {
        // Any earlier timer is cancelled first, so only the guest from the last call can have its
        // card shown.
        stopCardTimer();
        // A negative duration becomes 0, so the card shows at once. The tick is moved to the main
        // thread before it touches the view.
        cardTimer = Observable.timer(Math.max(durationSeconds, 0), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> {
                    // The view may be gone when the timer fires; in that case nothing is shown.
                    if (getView() != null) {
                        roomView().onShowProfileCard(mic);
                    }
                });
    }

    private void stopCardTimer() {
        if (cardTimer != null && !cardTimer.isDisposed()) {
            cardTimer.dispose();
        }
        // Cleared even when the timer was already disposed, so the field never holds a finished
        // timer.
        cardTimer = null;
    }

    /**
     * The room is left: no card is shown any more.
     */
    public void release() {
        stopCardTimer();
    }
}

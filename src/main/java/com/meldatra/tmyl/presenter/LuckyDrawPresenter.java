/*
 * Backs a lucky-draw screen: it loads the turntable for a draw type and performs draws. Each
 * method builds a request, sends it through LuckyDrawModel with MainScheduler.bindToLifecycle, and
 * passes either the returned VO or the error message to LuckyDrawView. The two methods share no
 * state, so in this class draw does not depend on loadTurntable having run first.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.emums.LuckyDrawFrequency;
import com.meldatra.tmyl.bean.emums.LuckyDrawType;
import com.meldatra.tmyl.bean.request.LuckyDrawRequest;
import com.meldatra.tmyl.bean.request.RandomLuckyDrawGiftRequest;
import com.meldatra.tmyl.bean.vo.RandomLuckyDrawGiftVO;
import com.meldatra.tmyl.bean.vo.TurntableVO;
import com.meldatra.tmyl.contract.luckydraw.LuckyDrawContract;
import com.meldatra.tmyl.contract.luckydraw.LuckyDrawView;
import com.meldatra.tmyl.data.LuckyDrawModel;

import io.reactivex.disposables.Disposable;

/**
 * @Desc 抽奖业务逻辑实现类
 */
public class LuckyDrawPresenter extends BasePresenter<LuckyDrawView, LuckyDrawModel> implements LuckyDrawContract {

    @Override
    protected BaseModel createModel() {
        return new LuckyDrawModel();
    }

    /**
     * The draw type is wrapped in a LuckyDrawRequest. The view must be castable to LifecycleProvider and stay
     * attached, because callbacks call getView() without a null check.
     */
    public void loadTurntable(LuckyDrawType shareToAppType) {
        // onLoadTurntableStart fires at subscription, before any response. The view therefore sees
        // start first, then either success with the TurntableVO or failure with the error message.
        model.getTurntable(new LuckyDrawRequest(shareToAppType)).compose(MainScheduler.bindToLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver<TurntableVO>() {

            @Override
            public void onSubscribe(Disposable d) {
                getView().onLoadTurntableStart();
            }

            @Override
            public void onError(ApiException e) {
                getView().onLoadTurntableFail(e.getErrorMessage());
            }

            @Override
            public void onNext(TurntableVO turntableVO) {
                showTurntable(turntableVO);
            }

            void showTurntable(TurntableVO turntableVO) {
                getView().onLoadTurntableSuccess(turntableVO);
            }
        });
    }

    /** Draws as many times as the frequency says, in the room if there is one; the gifts drawn go to the view. */
    public void draw(LuckyDrawType type, LuckyDrawFrequency frequency, String roomId) {
        // type, frequency and roomId go to the request's setters without checks, so a null roomId
        // is sent as null.
        RandomLuckyDrawGiftRequest request = new RandomLuckyDrawGiftRequest();
        request.setType(type);
        request.setFrequency(frequency);
        request.setRoomId(roomId);
        // Unlike loadTurntable, this observer overrides no onSubscribe, so a draw gives the view
        // no start callback. onDrawSuccess receives the whole RandomLuckyDrawGiftVO.
        model.getRandomLuckyDrawGift(request).compose(MainScheduler.bindToLifecycle((com.trello.rxlifecycle2.LifecycleProvider) getView())).subscribe(new ApiObserver<RandomLuckyDrawGiftVO>() {
            @Override
            public void onNext(RandomLuckyDrawGiftVO drawn) {
                getView().onDrawSuccess(drawn);
            }

            @Override
            public void onError(ApiException e) {
                getView().onDrawFail(e.getErrorMessage());
            }
        });
    }
}

/*
 * Fetches an audio record for a URL through AudioModel and passes either the record or the error
 * message to the attached AudioView, after first switching the view to its loading state.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.lifecycle.LifecycleSource;
import com.meldatra.tmyl.bean.vo.AudioRecordVO;
import com.meldatra.tmyl.contract.audio.AudioPresenterContract;
import com.meldatra.tmyl.contract.audio.AudioView;
import com.meldatra.tmyl.data.AudioModel;

import java.util.concurrent.TimeUnit;

import io.reactivex.disposables.Disposable;

public class AudioRecordPresenter extends BasePresenter<AudioView, AudioModel> implements AudioPresenterContract {

    @Override
    protected BaseModel createModel() {
        return new AudioModel();
    }

    /**
     * The view must also be a LifecycleSource, because the cast in the compose step needs it. The
     * subscription is bound to that lifecycle, so results are not delivered to a view whose
     * lifecycle has ended.
     */
    public void loadAudioRecord(String audioUrl) {
        getView().showAudioLoading();
        model.getAudioRecord(audioUrl)
                .timeout(2, TimeUnit.SECONDS)
                .compose(MainScheduler.bindToLifecycle((LifecycleSource) getView()))
                .subscribe(new ApiObserver<AudioRecordVO>() {
                    @Override
                    public void onNext(AudioRecordVO data) {
                        handleResult(data);
                    }

                    @Override
                    public void onError(ApiException f_) {
                        getView().showAudioError(f_.getErrorMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable b_) {
                    }

                    public void handleResult(AudioRecordVO data) {
                        getView().showAudioRecord(data);
                    }
                });
    }
}

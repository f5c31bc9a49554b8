/*
 * Fetches the list of professions from LabelModel and hands it straight to the view's
 * showProfessions. The start and any failure are ignored, so on error the view receives nothing
 * and no retry is made.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.other.ProfessionBean;
import com.meldatra.tmyl.contract.ProfessionContract;
import com.meldatra.tmyl.data.LabelModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter of the profession choices.
 */
public class ProfessionPresenter extends BasePresenter<ProfessionContract.View, LabelModel> {
    @Override
    protected BaseModel createModel() {
        return new LabelModel();
    }

    public void loadProfessions() {
        model.getProfessions()
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<List<ProfessionBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<ProfessionBean> data) {
                        // The list is passed on as received, with no filtering or ordering here;
                        // each call to loadProfessions makes a fresh request.
                        getView().showProfessions(data);
                    }

                    @Override
                    public void onError(ApiException e) {
                    }
                });
    }
}

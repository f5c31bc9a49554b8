/*
 * Fetches the version check and the registration config together and tells the view which one to
 * show. loadData zips the two ConfigModel observables into a list with ZipListFunction, applies
 * MainScheduler.defaultSchedulers, maps through ResultFunction, and binds to the view until its
 * activity DESTROY event. When the version result reports a new version, the view gets both beans;
 * otherwise it gets the config alone. A failure in either request ends the zip and reaches
 * showUpdateError.
 */
package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.bean.response.RegConfigBean;
import com.meldatra.tmyl.bean.response.UpdateBean;
import com.meldatra.tmyl.contract.AppUpdateContract;
import com.meldatra.tmyl.data.ConfigModel;
import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.rx.ResultFunction;
import com.comm.lib.net.rx.ZipListFunction;
import com.comm.lib.net.scheduler.MainScheduler;
import com.trello.rxlifecycle2.LifecycleProvider;
import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;

import java.util.List;

public class UpdateConfigPresenter extends BasePresenter<AppUpdateContract.View2, ConfigModel> implements AppUpdateContract.Model {

    @Override
    protected BaseModel createModel() {
        return new ConfigModel();
    }

    //检测升级
    @Override
    public void loadData() {
        // Both requests must succeed before onNext runs; zip emits only once it has a value from
        // each source.
        Observable.zip(
                model.getCheckVersion(),
                model.getRegConfig(),
                new ZipListFunction())
                .compose(MainScheduler.defaultSchedulers())
                .map(new ResultFunction())
                .compose(((LifecycleProvider) getView()).bindUntilEvent(com.trello.rxlifecycle2.android.ActivityEvent.DESTROY))
                .subscribe(new ApiObserver<List<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(List<Object> list) {
                        handleUpdateAndConfig(list);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        getView().showUpdateError(ex.getErrorMessage());
                    }

                    void handleUpdateAndConfig(List<Object> list){
                        // These casts expect the version result at index 0 and the config at index
                        // 1, the order in which the two sources are given to zip.
                        UpdateBean updateBean = (UpdateBean) list.get(0);
                        RegConfigBean regConfigBean = (RegConfigBean) list.get(1);

                        // The config bean travels with the update info in both branches, so the
                        // view always gets the registration config whichever branch runs.
                        if (updateBean.isHasNewVersion()) {
                            getView().showUpdateInfo(updateBean, regConfigBean);
                        }else {
                            getView().showRegConfig(regConfigBean);
                        }
                    }

                });

    }
}

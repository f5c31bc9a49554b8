/*
 * Loads one page of the mall's props of a given type for the tab that asked. It works like the
 * own-props presenter but calls getMallProps. It writes the type and refresh flag into one reused
 * request, then passes the page and flag to showPropList, or the message to showError.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiException;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.emums.PropType;
import com.meldatra.tmyl.bean.request.PropRequest;
import com.meldatra.tmyl.bean.response.PageResponse;
import com.meldatra.tmyl.bean.response.PropVO;
import com.meldatra.tmyl.contract.PropsMallContract;
import com.meldatra.tmyl.data.PropsModel;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the prop mall, one prop type per tab.
 */
public class PropsMallPresenter extends BasePresenter<PropsMallContract.View, PropsModel> {
    /**
     * Kept for the presenter's lifetime. Each call overwrites the type and refresh flag, so a call
     * for another type reuses whatever else the request still holds.
     */
    private final PropRequest request = new PropRequest();

    @Override
    protected BaseModel createModel() {
        return new PropsModel();
    }

    public void loadProps(boolean refresh, PropType propType) {
        request.setPropType(propType);
        request.setRefresh(refresh);
        model.getMallProps(request)
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<PageResponse<PropVO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(PageResponse<PropVO> data) {
                        getView().showPropList(refresh, data);
                    }

                    @Override
                    public void onError(ApiException e) {
                        getView().showError(e.getErrorMessage());
                    }
                });
    }
}

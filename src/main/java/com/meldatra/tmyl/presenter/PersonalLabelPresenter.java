/*
 * Loads every label group from LabelModel and hands it to the view with each label marked selected
 * exactly when its name is in the caller's list. The marking is done in place on the received
 * objects before showLabels runs. No error handler is given here, so this presenter reports no
 * failure to the view.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.net.api.ApiObserver;
import com.comm.lib.net.scheduler.MainScheduler;
import com.meldatra.tmyl.bean.other.LabelBean;
import com.meldatra.tmyl.bean.other.LabelEntity;
import com.meldatra.tmyl.contract.PersonalLabelContract;
import com.meldatra.tmyl.data.LabelModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Presenter of the personal labels; the user's current labels come back selected.
 */
public class PersonalLabelPresenter extends BasePresenter<PersonalLabelContract.View, LabelModel> {
    @Override
    protected BaseModel createModel() {
        return new LabelModel();
    }

    public void initSelectedLabels(List<String> selected) {
        model.getLabels()
                .compose(MainScheduler.bindToLifecycle(getView()))
                .subscribe(new ApiObserver<List<LabelBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<LabelBean> labels) {
                        getView().showLabels(markSelected(labels, selected));
                    }
                });
    }

    /**
     * Marks the labels whose names are in selected.
     */
    private static List<LabelBean> markSelected(List<LabelBean> labels, List<String> selected) {
        if (labels != null) {
            for (LabelBean group : labels) {
                if (group.getData() == null) {
                    continue;
                }
                for (LabelEntity label : group.getData()) {
                    // Sets false as well as true, so an earlier selection is cleared. Example:
                    // selected ["music"] with labels music and travel marks music true and travel
                    // false. The selected list must be non-null whenever a group has labels.
                    label.setSelected(selected.contains(label.getName()));
                }
            }
        }
        return labels;
    }
}

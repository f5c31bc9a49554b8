/*
 * Pairs an AnchorView with a new AnchorModel through BasePresenter. It adds no behaviour beyond
 * creating the model.
 */
package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.AnchorContract;
import com.meldatra.tmyl.contract.AnchorView;
import com.meldatra.tmyl.data.AnchorModel;

public class AnchorPresenter extends BasePresenter<AnchorView,
        AnchorModel> implements AnchorContract {

    @Override
    protected BaseModel createModel() {
        return new AnchorModel();
    }

}

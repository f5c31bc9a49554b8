package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.EveryWeekView;

/**
 * Presenter of the weekly anchor ranking; the screen loads the ranking itself.
 */
public class EveryWeekPresenter extends BasePresenter<EveryWeekView, BaseModel> {
}

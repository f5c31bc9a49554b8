package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.BlinddateContract;

/**
 * Presenter of the blind-date tab host; the tabs' own fragments load the rooms.
 */
public class BlinddatePresenter extends BasePresenter<BlinddateContract, BaseModel> {
}

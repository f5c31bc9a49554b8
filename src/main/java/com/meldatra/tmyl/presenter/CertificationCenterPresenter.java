package com.meldatra.tmyl.presenter;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.meldatra.tmyl.contract.CertificationCenterContract;

/**
 * Presenter of the certification center; the screen reads the user's states itself.
 */
public class CertificationCenterPresenter extends BasePresenter<CertificationCenterContract, BaseModel> {
}

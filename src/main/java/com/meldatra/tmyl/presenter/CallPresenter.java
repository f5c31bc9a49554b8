package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.contract.CallContract;

/**
 * Presenter of the one-to-one call screen. The RTC engine reports to the screen directly, so it
 * has no calls of its own and no model.
 */
public class CallPresenter extends CallContract.CallPresenterContract {
}

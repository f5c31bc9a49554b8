package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BasePresenter;

/**
 * Shared presenter marker with no members beyond BasePresenter.
 */
public interface PresenterContract extends BasePresenter {
}

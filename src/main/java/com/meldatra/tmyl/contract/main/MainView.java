package com.meldatra.tmyl.contract.main;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface MainView extends BaseView {
}

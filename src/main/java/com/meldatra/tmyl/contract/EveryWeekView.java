package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * View of the weekly anchor ranking screen.
 */
public interface EveryWeekView extends BaseView {
}

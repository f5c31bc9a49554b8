/*
 * Marker type that adds no methods to BaseView.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

public interface ViewContract extends BaseView {
}

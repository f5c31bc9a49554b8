package com.meldatra.tmyl.contract.checkin;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface CheckInView extends BaseView {
}

package com.meldatra.tmyl.contract.audio;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface AudioView extends BaseView {
}

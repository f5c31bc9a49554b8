package com.meldatra.tmyl.contract.localsong;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface LocalSongView extends BaseView {
}

package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface MusicContract2 {
    interface MusicView extends BaseView {
    }
}

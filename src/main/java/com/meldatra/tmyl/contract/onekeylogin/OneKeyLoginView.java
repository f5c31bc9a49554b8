package com.meldatra.tmyl.contract.onekeylogin;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface OneKeyLoginView extends BaseView {
}

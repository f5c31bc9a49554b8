package com.meldatra.tmyl.contract.verifysms;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface VerifySmsCodeView extends BaseView {
}

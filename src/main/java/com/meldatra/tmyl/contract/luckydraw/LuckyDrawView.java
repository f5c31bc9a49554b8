package com.meldatra.tmyl.contract.luckydraw;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface LuckyDrawView extends BaseView {
}

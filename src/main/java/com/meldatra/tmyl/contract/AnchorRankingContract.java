package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface AnchorRankingContract {
    interface AnchorRankingView extends BaseView {
    }
}

package com.meldatra.tmyl.contract.matchgame;

import com.comm.lib.mvp.BaseView;

/**
 * @@DOC
 */
public interface MatchGameView extends BaseView {
}

package com.meldatra.tmyl.contract.matchgame;

import com.comm.lib.mvp.BaseView;

/**
 * View of the match-game screen, which rotates its descriptions.
 */
public interface MatchGameView extends BaseView {
    /**
     * Each call gives one description to show.
     */
    void showDescription(String msg);
}

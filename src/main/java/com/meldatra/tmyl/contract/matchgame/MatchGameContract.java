package com.meldatra.tmyl.contract.matchgame;

/**
 * Contract of the match-game presenter.
 */
public interface MatchGameContract {
}

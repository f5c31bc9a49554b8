package com.meldatra.tmyl.contract.matchgame;

/**
 * @@DOC
 */
public interface MatchGameContract {
}

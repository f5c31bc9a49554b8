package com.meldatra.tmyl.data;

import com.comm.lib.mvp.BaseModel;

/**
 * Model of the match-game screen; its descriptions come from resources, so it calls no service.
 */
public class MatchGameModel implements BaseModel {
}

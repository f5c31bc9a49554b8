package com.meldatra.tmyl.presenter;

import com.meldatra.tmyl.contract.LiveRoomContract;

/**
 * Presenter of the live room host screen. The room fragments it shows load the room, so it has
 * no calls of its own and no model.
 */
public class LiveRoomPresenterImpl extends LiveRoomContract.Presenter {
}

/*
 * Routes taps on the recharge and mic-apply views of a VideoP3RoomFragment. Recharge opens the
 * private-room recharge screen. Mic-apply shows the apply dialog in ChatRoomMode. Otherwise it
 * first logs an event chosen by room mode, then opens the private link dialog in LOCK_3P or
 * applies for a mic when the user is not on one.
 */
package com.meldatra.tmyl.view.fragment.dating;

import android.view.View;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.aop.SingleClick;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.chatroom.RoomManager;
import com.meldatra.tmyl.chatroom.mic.ChatRoomMode;
import com.meldatra.tmyl.comm.UiHelper;
import com.meldatra.tmyl.stats.EventTracker;

class RoomClickListener implements View.OnClickListener {

    final VideoP3RoomFragment fragment;

    RoomClickListener(VideoP3RoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SingleClick
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.room_amount_recharge:
                UiHelper.getInstance().openRecharge(fragment.getActivity(), PayEntry.PRIVATE_ROOM_RECHARGE);
                break;
            case R.id.room_mic_apply:
                if(RoomManager.getInstance().getCurrentMode() instanceof ChatRoomMode){
                    UiHelper.getInstance().showMicApplyDialog(fragment.getChildFragmentManager(), null, false);
                }else {
                    if(RoomManager.getInstance().getRoomInfo().getMode() == RoomMode.LOCK_3P){
                        EventTracker.getInstance().track("LIVE_3P_MIC");
                    }else {
                        EventTracker.getInstance().track("LIVE_3_MIC");
                    }

                    // The dialog is kept on the fragment so its link timer can write the elapsed
                    // time into it and release() can dismiss it.
                    if(RoomManager.getInstance().getRoomInfo().getMode() == RoomMode.LOCK_3P){
                        fragment.linkMicDialog = UiHelper.getInstance().showPrivateLinkMicDialog(fragment.getActivity());
                    }else if(!RoomManager.getInstance().isOnMic()){
                        fragment.applyForMic();
                    }
                }
                break;
        }
    }
}

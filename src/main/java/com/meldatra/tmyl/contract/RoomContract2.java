package com.meldatra.tmyl.contract;

import com.meldatra.tmyl.bean.response.MemberListResponse;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Contract of the audio chat rooms that show the room's member list.
 */
public interface RoomContract2 {

    /**
     * Member list and speaker volumes come beside the PresenterContract.View calls.
     */
    interface RoomView extends PresenterContract.View {
        void showMemberList(MemberListResponse response);

        void onError(String msg);

        /**
         * speakers holds the per-user volumes of the Agora volume indication; totalVolume is the
         * mixed volume.
         */
        void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);
    }
}

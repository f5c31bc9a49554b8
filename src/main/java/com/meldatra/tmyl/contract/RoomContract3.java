/*
 * Extends the shared presenter view with the nine-seat room's events. It gives defaults to two
 * calls inherited from PresenterContract.View: showRoomInfo forwards to onRoomInfoLoaded, and
 * onRequestError forwards to onShowError. An implementing screen therefore handles room info and
 * request errors through those two names instead. The other calls carry room events as Rong IM
 * messages, Agora volume reports and typed room message contents.
 */
package com.meldatra.tmyl.contract;

import com.meldatra.tmyl.bean.response.RoomInfoResponse;
import com.meldatra.tmyl.bean.response.SingleTeamResponse;
import com.meldatra.tmyl.message.content.AngelEffectMsg;
import com.meldatra.tmyl.message.content.RedEnvelopeMsg;
import com.meldatra.tmyl.message.content.RoomBeAngelMessage;
import com.meldatra.tmyl.message.content.RoomBecomeGuardMessage;
import com.meldatra.tmyl.message.content.RoomGameAnimationMsg;
import com.meldatra.tmyl.message.content.RoomGameWindowChangeMsg;
import com.meldatra.tmyl.message.content.RoomInfoChangedMessage;
import com.meldatra.tmyl.message.content.RoomKtvChangeSongMessage;
import com.meldatra.tmyl.message.content.RoomLuckRedPacketMessage;
import com.meldatra.tmyl.message.content.RoomMemberCountInfoMessage;
import com.meldatra.tmyl.message.content.RoomMicPositionControlMessage;

import io.agora.rtc.IRtcEngineEventHandler;
import io.rong.imlib.model.Message;

/**
 * Contract for the nine-seat audio room: the room presenter's results and the room events it shows.
 */
public interface RoomContract3 {
    interface View extends PresenterContract.View {
        /**
         * Overriding this default would stop room info from reaching onRoomInfoLoaded along this
         * path.
         */
        @Override
        default void showRoomInfo(RoomInfoResponse roomInfo) {
            onRoomInfoLoaded(roomInfo);
        }

        @Override
        default void onRequestError(String msg) {
            onShowError(msg);
        }

        void onShowError(String error);

        void onSingleTeamLoaded(SingleTeamResponse response);

        /**
         * Receives a raw Rong IM message of the io.rong.imlib type, not one of the typed room
         * message contents.
         */
        void onMessageEvent(Message message);

        void onInviteOwnerLink();

        void onBeAngel(RoomBeAngelMessage msg);

        void onAngelEffect(AngelEffectMsg msg);

        void onKtvChangeSong(RoomKtvChangeSongMessage msg);

        void onRedEnvelope(RedEnvelopeMsg msg);

        void onBecomeGuard(RoomBecomeGuardMessage message);

        void onGameAnimation(RoomGameAnimationMsg msg);

        /**
         * Gets the Rong IM message that failed to send, together with the error text.
         */
        void onSendFailed(Message message, String errorMessage);

        void onKickByOwner();

        void onBanByOwner();

        void onRoomInfoLoaded(RoomInfoResponse roomInfoResponse);

        void onSeatLeave();

        void onBanLeave();

        void onAngelLeave();

        void onLuckRedPacket(RoomLuckRedPacketMessage message);

        void onRoomClosed();

        void onGameWindowChange(RoomGameWindowChangeMsg msg);

        void onMemberCountChanged(RoomMemberCountInfoMessage message);

        void onRoomInfoChanged(RoomInfoChangedMessage message);

        void onMicPositionControl(RoomMicPositionControlMessage message);

        /**
         * Takes the Agora speaker volume array and the total volume, in the form
         * IRtcEngineEventHandler reports them.
         */
        void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] infos, int volume);
    }
}

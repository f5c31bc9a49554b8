/*
 * Holds at most one red envelope for the room in a process-wide singleton and forwards each change
 * to a single registered Listener. A new envelope, whether from a live message or from the
 * room-entry response, replaces the held one and is shown. Grabbing or clearing drops it and tells
 * the listener with null. Release drops both envelope and listener without notifying. If no
 * listener is set, changes are still stored but nothing is shown.
 */
package com.meldatra.tmyl.chatroom;

import com.meldatra.tmyl.bean.response.GetRedEnvelopeResponse;
import com.meldatra.tmyl.listener.RoomListener;
import com.meldatra.tmyl.message.content.RedEnvelopeMsg;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Keeps the room's red envelope that is waiting to be grabbed and tells the room screen when it
 * shows up or is gone.
 */
public class ChatRoomManager {

    /**
     * The room screen: RoomListener's room events plus the red envelope and volume callbacks.
     */
    public interface Listener extends RoomListener {
        //红包出现(delay为true时倒计时结束再可抢)，null表示隐藏
        default void showRedEnvelope(RedEnvelopeMsg redEnvelopeMsg, boolean delay) {
        }

        default void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
        }
    }

    private static final ChatRoomManager INSTANCE = new ChatRoomManager();

    /**
     * One listener at a time: setting another replaces it, and null silences notifications while
     * the envelope is still tracked.
     */
    private Listener listener;
    private RedEnvelopeMsg redEnvelope;

    public static ChatRoomManager getInstance() {
        return INSTANCE;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public RedEnvelopeMsg getRedEnvelope() {
        return redEnvelope;
    }

    public RedEnvelopeMsg getPendingRedEnvelope() {
        return redEnvelope;
    }

    //收到红包消息
    public void handleRedEnvelope(RedEnvelopeMsg redEnvelopeMsg, boolean delay) {
        // Zero means not stamped yet, so a re-handled envelope keeps its first receiving time
        // instead of restarting its clock.
        if (redEnvelopeMsg.getReceivingTime() == 0) {
            redEnvelopeMsg.setReceivingTime(System.currentTimeMillis());
        }
        this.redEnvelope = redEnvelopeMsg;
        if (listener != null) {
            listener.showRedEnvelope(redEnvelopeMsg, delay);
        }
    }

    //进房时服务器返回的未抢红包
    public void handleRedEnvelope(GetRedEnvelopeResponse response) {
        // Envelopes restored on room entry are always passed with delay true.
        handleRedEnvelope(toMessage(response), true);
    }

    public void restoreRedEnvelope(GetRedEnvelopeResponse response) {
        handleRedEnvelope(response);
    }

    public void onRedPackageGrabbed() {
        clear();
    }

    public void clear() {
        this.redEnvelope = null;
        if (listener != null) {
            // Null tells the listener to hide the envelope.
            listener.showRedEnvelope(null, false);
        }
    }

    /**
     * Unlike clear, sends no hide call to the listener; the listener is dropped as well.
     */
    public void release() {
        this.redEnvelope = null;
        this.listener = null;
    }

    private static RedEnvelopeMsg toMessage(GetRedEnvelopeResponse response) {
        RedEnvelopeMsg msg = new RedEnvelopeMsg();
        msg.setRedEnvelopeId(response.getRedEnvelopeId());
        msg.setRedEnvelopeType(response.getRedEnvelopeType());
        msg.setRedEnvelopeTime(response.getRedEnvelopeTime());
        msg.setRedEnvelopeUser(response.getRedEnvelopeUser());
        msg.setRoomId(response.getRoomId());
        msg.setSeconds(response.getSeconds());
        msg.setTitle(response.getTitle());
        msg.setDesc(response.getText());
        msg.setCoins(response.getCoins());
        msg.setSenderAvatar(response.getAvatar());
        msg.setSenderName(response.getName());
        // Stamped here at conversion, so handleRedEnvelope sees a non-zero time and keeps it.
        msg.setReceivingTime(System.currentTimeMillis());
        return msg;
    }
}

/*
 * Lists the RTC engine events a room screen can receive, each as an empty default method, so a
 * listener implements only the events it needs. Parameters mirror the engine's
 * IRtcEngineEventHandler, and its nested stats and info types are used directly. An implementation
 * receives events only after it is registered with RtcEventDispatcher.
 */
package com.meldatra.tmyl.chatroom.rtc;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * RTC engine events as RtcEventDispatcher hands them on; a listener overrides the ones it needs.
 */
public interface RtcRoomCallback {

    default void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    default void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
    }

    default void onUserJoined(int uid, int elapsed) {
    }

    default void onUserOffline(int uid, int reason) {
    }

    /**
     * The speakers array comes straight from the engine and is shared with every other listener.
     */
    default void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume) {
    }

    default void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    default void onNetworkQuality(int uid, int txQuality, int rxQuality) {
    }

    default void onLastmileQuality(int quality) {
    }

    default void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result) {
    }

    default void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
    }

    default void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats) {
    }

    default void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats) {
    }

    default void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats) {
    }

    default void onRtmpStreamingStateChanged(String url, int state, int errCode) {
    }

    default void onConnectionStateChanged(int state, int reason) {
    }

    default void onAudioRouteChanged(int routing) {
    }

    default void onError(int err) {
    }
}

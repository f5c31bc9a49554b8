/*
 * Passes the events received by the RTC engine's single handler on to any number of
 * RtcRoomCallback listeners. Each override walks the listener list in the order listeners were
 * added and passes its arguments unchanged. Engine events not overridden here reach no listener. A
 * listener is added at most once and removed by equality. The copy-on-write list lets listeners be
 * added or removed, even from inside a callback, while a dispatch is running.
 */
package com.meldatra.tmyl.chatroom.rtc;

import io.agora.rtc.IRtcEngineEventHandler;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The engine's one event handler: hands every event on to each registered RtcRoomCallback.
 */
public class RtcEventDispatcher extends IRtcEngineEventHandler {

    /**
     * Each loop iterates over a snapshot, so a listener that removes itself during a callback does
     * not disturb the loop; a listener removed mid-dispatch may still get the current event.
     */
    private final CopyOnWriteArrayList<RtcRoomCallback> listeners = new CopyOnWriteArrayList<>();

    public void addListener(RtcRoomCallback listener) {
        if (listener != null) {
            // addIfAbsent compares with equals, so adding the same listener twice still delivers
            // each event once; null is ignored.
            listeners.addIfAbsent(listener);
        }
    }

    public void removeListener(RtcRoomCallback listener) {
        // Removing a listener that was never added does nothing.
        listeners.remove(listener);
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        // Listeners are called on whatever thread the engine calls this handler on; nothing here
        // switches threads.
        for (RtcRoomCallback l : listeners) l.onJoinChannelSuccess(channel, uid, elapsed);
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        // An exception from one listener ends the loop, so listeners after it miss that event.
        for (RtcRoomCallback l : listeners) l.onLeaveChannel(stats);
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        for (RtcRoomCallback l : listeners) l.onUserJoined(uid, elapsed);
    }

    @Override
    public void onUserOffline(int uid, int reason) {
        for (RtcRoomCallback l : listeners) l.onUserOffline(uid, reason);
    }

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        for (RtcRoomCallback l : listeners) l.onConnectionStateChanged(state, reason);
    }

    @Override
    public void onError(int err) {
        for (RtcRoomCallback l : listeners) l.onError(err);
    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        // Every listener receives the same speakers array, so a change one listener makes is seen
        // by the listeners after it.
        for (RtcRoomCallback l : listeners) l.onAudioVolumeIndication(speakers, totalVolume);
    }

    @Override
    public void onAudioRouteChanged(int routing) {
        for (RtcRoomCallback l : listeners) l.onAudioRouteChanged(routing);
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        for (RtcRoomCallback l : listeners) l.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality, int rxQuality) {
        for (RtcRoomCallback l : listeners) l.onNetworkQuality(uid, txQuality, rxQuality);
    }

    @Override
    public void onLastmileQuality(int quality) {
        for (RtcRoomCallback l : listeners) l.onLastmileQuality(quality);
    }

    @Override
    public void onLastmileProbeResult(LastmileProbeResult result) {
        for (RtcRoomCallback l : listeners) l.onLastmileProbeResult(result);
    }

    @Override
    public void onRtcStats(RtcStats stats) {
        for (RtcRoomCallback l : listeners) l.onRtcStats(stats);
    }

    @Override
    public void onLocalVideoStats(LocalVideoStats stats) {
        for (RtcRoomCallback l : listeners) l.onLocalVideoStats(stats);
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
        for (RtcRoomCallback l : listeners) l.onRemoteVideoStats(stats);
    }

    @Override
    public void onRemoteAudioStats(RemoteAudioStats stats) {
        for (RtcRoomCallback l : listeners) l.onRemoteAudioStats(stats);
    }

    @Override
    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
        for (RtcRoomCallback l : listeners) l.onRtmpStreamingStateChanged(url, state, errCode);
    }
}

/*
 * Defines the call screen's view as callbacks that take the same names and parameters as methods
 * of the Agora RTC engine's event handler, so each engine event can be passed on to the screen as
 * it arrives; CallPresenterContract ties that view to the base presenter with a plain BaseModel.
 */
package com.meldatra.tmyl.contract;

import com.comm.lib.mvp.BaseModel;
import com.comm.lib.mvp.BasePresenter;
import com.comm.lib.mvp.BaseView;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * Contract for the call screen.
 */
public interface CallContract {
    /**
     * The call screen's presenter type. It is a class, as the screen hands it on where a
     * BasePresenter is expected.
     */
    abstract class CallPresenterContract extends BasePresenter<CallView, BaseModel> {
    }

    /**
     * Each method matches one IRtcEngineEventHandler callback, so a new engine event needs a
     * method here and an implementation in every CallView.
     */
    interface CallView extends BaseView {
        void onJoinChannelSuccess(String channel, int uid, int elapsed);

        void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats);

        void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

        void onUserJoined(int uid, int elapsed);

        void onUserOffline(int uid, int reason);

        void onRtmpStreamingStateChanged(String url, int state, int errCode);

        void onLastmileQuality(int quality);

        void onLastmileProbeResult(IRtcEngineEventHandler.LastmileProbeResult result);

        void onConnectionStateChanged(int state, int reason);

        void onNetworkQuality(int uid, int txQuality, int rxQuality);

        void onAudioRouteChanged(int routing);

        /**
         * speakers holds one AudioVolumeInfo per reported speaker, and totalVolume is the overall
         * level reported with them.
         */
        void onAudioVolumeIndication(IRtcEngineEventHandler.AudioVolumeInfo[] speakers, int totalVolume);

        void onRemoteAudioStats(IRtcEngineEventHandler.RemoteAudioStats stats);

        void onRemoteVideoStats(IRtcEngineEventHandler.RemoteVideoStats stats);

        void onLocalVideoStats(IRtcEngineEventHandler.LocalVideoStats stats);

        void onRtcStats(IRtcEngineEventHandler.RtcStats stats);

        void onError(int err);
    }
}

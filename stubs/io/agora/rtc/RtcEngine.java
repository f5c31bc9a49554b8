// Stand-in for the Agora RTC SDK (its native engine can't load here). It keeps the channel, role, mute, mixing and
// remote-user state, and calls the event handler as the real engine does on join, leave and role change. Engines
// of one process that join the same channel see each other as remote users. No audio or video flows.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSink;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Of the handler's callbacks only join, leave, role change, user joined or offline and the RTMP
 * idle state are ever fired; periodic ones such as onRtcStats and onNetworkQuality, which the SDK
 * sends every two seconds, never come.
 */
public class RtcEngine {
    /** Channel name -> the engines in it. */
    private static final Map<String, List<RtcEngine>> CHANNELS = new HashMap<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler handler;
    private int channelProfile = Constants.CHANNEL_PROFILE_COMMUNICATION;
    private int role = Constants.CLIENT_ROLE_AUDIENCE;
    private String channel;
    private int uid;
    private long joinedAt;
    private boolean videoEnabled;
    private boolean localAudioEnabled = true;
    private boolean localAudioMuted;
    private final Set<Integer> remoteUsers = new HashSet<>();
    private final Map<Integer, IVideoSink> remoteRenderers = new HashMap<>();
    private final Set<String> publishUrls = new HashSet<>();
    private LiveTranscoding transcoding;
    private VideoEncoderConfiguration encoderConfiguration;
    private IVideoSource videoSource;
    private int volumeIndicationInterval;
    private String mixingPath;
    private boolean mixingPaused;
    private int mixingVolume = 100;
    private final EffectManager effects = new EffectManager();

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        if (context == null || TextUtils.isEmpty(appId)) {
            throw new IllegalArgumentException("context and appId are required");
        }
        return new RtcEngine(handler);
    }

    /**
     * Callbacks run on the main thread and are dropped when no handler was given; the SDK calls
     * its handler on its own worker thread instead.
     */
    private void post(Runnable event) {
        if (handler != null) {
            main.post(event);
        }
    }

    private boolean sends() {
        return channelProfile == Constants.CHANNEL_PROFILE_COMMUNICATION || role == Constants.CLIENT_ROLE_BROADCASTER;
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - joinedAt);
    }

    public int setChannelProfile(int profile) {
        if (channel != null) {
            return Constants.ERR_REFUSED;
        }
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(int newRole) {
        if (newRole != Constants.CLIENT_ROLE_BROADCASTER && newRole != Constants.CLIENT_ROLE_AUDIENCE) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        final int oldRole = role;
        if (oldRole == newRole) {
            return 0;
        }
        boolean sentBefore = sends();
        role = newRole;
        if (channel != null) {
            post(() -> handler.onClientRoleChanged(oldRole, newRole));
            if (sends() != sentBefore) {
                tellOthers(sends());
            }
        }
        return 0;
    }

    public int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (TextUtils.isEmpty(channelName)) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        if (channel != null) {
            return Constants.ERR_JOIN_CHANNEL_REJECTED;
        }
        channel = channelName;
        uid = optionalUid != 0 ? optionalUid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        joinedAt = SystemClock.elapsedRealtime();
        final String joined = channel;
        final int self = uid;
        List<RtcEngine> present;
        synchronized (CHANNELS) {
            List<RtcEngine> members = CHANNELS.get(joined);
            if (members == null) {
                members = new ArrayList<>();
                CHANNELS.put(joined, members);
            }
            present = new ArrayList<>(members);
            members.add(this);
        }
        // Elapsed is always 0 here, where the SDK gives the milliseconds since joinChannel was
        // called.
        post(() -> handler.onJoinChannelSuccess(joined, self, 0));
        for (RtcEngine other : present) {
            if (other.sends()) {
                remoteUsers.add(other.uid);
                final int otherUid = other.uid;
                post(() -> handler.onUserJoined(otherUid, 0));
            }
        }
        if (sends()) {
            tellOthers(true);
        }
        startVideoSource();
        return 0;
    }

    public int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        if (sends()) {
            tellOthers(false);
        }
        synchronized (CHANNELS) {
            List<RtcEngine> members = CHANNELS.get(channel);
            if (members != null) {
                members.remove(this);
                if (members.isEmpty()) {
                    CHANNELS.remove(channel);
                }
            }
        }
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = elapsed() / 1000;
        stats.users = remoteUsers.size() + 1;
        channel = null;
        remoteUsers.clear();
        remoteRenderers.clear();
        stopVideoSource();
        post(() -> handler.onLeaveChannel(stats));
        return 0;
    }

    /** Tells the other engines in the channel that this one started (or stopped) sending. */
    private void tellOthers(boolean joined) {
        List<RtcEngine> others;
        synchronized (CHANNELS) {
            List<RtcEngine> members = CHANNELS.get(channel);
            others = members == null ? new ArrayList<>() : new ArrayList<>(members);
        }
        others.remove(this);
        final int self = uid;
        for (RtcEngine other : others) {
            if (joined && other.remoteUsers.add(self)) {
                final int elapsed = other.elapsed();
                other.post(() -> other.handler.onUserJoined(self, elapsed));
            } else if (!joined && other.remoteUsers.remove(self)) {
                other.remoteRenderers.remove(self);
                final int reason = channel != null && role == Constants.CLIENT_ROLE_AUDIENCE
                        ? Constants.USER_OFFLINE_BECOME_AUDIENCE : Constants.USER_OFFLINE_QUIT;
                other.post(() -> other.handler.onUserOffline(self, reason));
            }
        }
    }

    public int enableVideo() {
        videoEnabled = true;
        return 0;
    }

    public int enableLocalAudio(boolean enabled) {
        localAudioEnabled = enabled;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        // Only stored: other engines get no mute callback, unlike the SDK, which notifies remote
        // users.
        localAudioMuted = muted;
        return 0;
    }

    /** Interval in ms; 0 or less turns volume reports off. No audio is captured here, so none is reported. */
    public int enableAudioVolumeIndication(int interval, int smooth, boolean reportVad) {
        volumeIndicationInterval = interval;
        return 0;
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration configuration) {
        encoderConfiguration = configuration;
        return 0;
    }

    /** A custom source is started while this engine is in a channel and sending. */
    public boolean setVideoSource(IVideoSource source) {
        stopVideoSource();
        if (videoSource != null) {
            videoSource.onDispose();
        }
        videoSource = source;
        if (source != null) {
            source.onInitialize(DROP_FRAMES);
            startVideoSource();
        }
        return true;
    }

    private static final IVideoFrameConsumer DROP_FRAMES = (data, format, width, height, rotation, timestampMs) -> {
        // no peer to send the frame to
    };

    private boolean sourceStarted;

    private void startVideoSource() {
        if (videoSource != null && channel != null && videoEnabled && !sourceStarted) {
            sourceStarted = videoSource.onStart();
        }
    }

    private void stopVideoSource() {
        if (videoSource != null && sourceStarted) {
            videoSource.onStop();
        }
        sourceStarted = false;
    }

    public int setRemoteVideoRenderer(int remoteUid, IVideoSink sink) {
        if (sink == null) {
            // The sink is only kept until leaveChannel; no frame ever reaches it.
            remoteRenderers.remove(remoteUid);
        } else {
            remoteRenderers.put(remoteUid, sink);
        }
        return 0;
    }

    public int setLiveTranscoding(LiveTranscoding transcoding) {
        if (transcoding == null) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        this.transcoding = transcoding;
        return 0;
    }

    /** The URL is kept; no streaming server is reachable here, so publishing never starts. */
    public int addPublishStreamUrl(String url, boolean transcodingEnabled) {
        if (TextUtils.isEmpty(url) || (transcodingEnabled && transcoding == null)) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        return publishUrls.add(url) ? 0 : Constants.ERR_REFUSED;
    }

    public int removePublishStreamUrl(String url) {
        if (publishUrls.remove(url)) {
            post(() -> handler.onRtmpStreamingStateChanged(url, Constants.RTMP_STREAM_PUBLISH_STATE_IDLE, 0));
        }
        return 0;
    }

    public int startAudioMixing(String filePath, boolean loopback, boolean replace, int cycle) {
        if (TextUtils.isEmpty(filePath)) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        // The path is only stored; the file is neither opened nor played and no mixing-state
        // callback follows.
        mixingPath = filePath;
        mixingPaused = false;
        return 0;
    }

    public int pauseAudioMixing() {
        if (mixingPath == null) {
            return Constants.ERR_NOT_READY;
        }
        mixingPaused = true;
        return 0;
    }

    public int resumeAudioMixing() {
        if (mixingPath == null) {
            return Constants.ERR_NOT_READY;
        }
        mixingPaused = false;
        return 0;
    }

    public int stopAudioMixing() {
        mixingPath = null;
        mixingPaused = false;
        return 0;
    }

    public int adjustAudioMixingVolume(int volume) {
        if (volume < 0 || volume > 100) {
            return Constants.ERR_INVALID_ARGUMENT;
        }
        mixingVolume = volume;
        return 0;
    }

    public IAudioEffectManager getAudioEffectManager() {
        return effects;
    }

    private static final class EffectManager implements IAudioEffectManager {
        private final Map<Integer, String> preloaded = new HashMap<>();
        private double volume = 100;

        @Override
        public double getEffectsVolume() {
            return volume;
        }

        @Override
        public int setEffectsVolume(double volume) {
            if (volume < 0 || volume > 100) {
                return Constants.ERR_INVALID_ARGUMENT;
            }
            this.volume = volume;
            return 0;
        }

        @Override
        public int preloadEffect(int soundId, String filePath) {
            if (TextUtils.isEmpty(filePath)) {
                return Constants.ERR_INVALID_ARGUMENT;
            }
            // Only the path is recorded; the file is not loaded, so a missing file is not
            // detected.
            preloaded.put(soundId, filePath);
            return 0;
        }
    }
}

// Stand-in for RongCloud CallLib (call service, not available here): one call and its times.
package io.rong.calllib;

import android.view.SurfaceView;

public class RongCallSession {
    private final String callId;
    private final String targetId;
    private final String callerUserId;
    private final String selfUserId;
    private final RongCallCommon.CallMediaType mediaType;
    private long startTime;
    private long activeTime;
    private long endTime;
    private SurfaceView localVideo, remoteVideo;

    RongCallSession(String callId, String targetId, String callerUserId, String selfUserId, RongCallCommon.CallMediaType mediaType) {
        this.callId = callId;
        this.targetId = targetId;
        this.callerUserId = callerUserId;
        this.selfUserId = selfUserId;
        this.mediaType = mediaType;
    }

    public String getCallId() {
        return callId;
    }

    /** The other party. */
    public String getTargetId() {
        return targetId;
    }

    public String getCallerUserId() {
        return callerUserId;
    }

    public String getInviterUserId() {
        return callerUserId;
    }

    public String getSelfUserId() {
        return selfUserId;
    }

    public RongCallCommon.CallMediaType getMediaType() {
        return mediaType;
    }

    public long getStartTime() {
        return startTime;
    }

    void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /** When the call was answered; 0 if it never was. */
    public long getActiveTime() {
        return activeTime;
    }

    void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    /** This side's blank video views once a video call is connected (a call screen opened again shows them). */
    public SurfaceView getLocalVideo() {
        return localVideo;
    }

    public SurfaceView getRemoteVideo() {
        return remoteVideo;
    }

    void setVideos(SurfaceView localVideo, SurfaceView remoteVideo) {
        this.localVideo = localVideo;
        this.remoteVideo = remoteVideo;
    }

    public long getEndTime() {
        return endTime;
    }

    void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}

/*
 * Room-scoped edit request that carries exactly one changed setting at a time. Each setter stores
 * its own value and sets the other five fields to null, so only the most recent setter's field is
 * non-null. Boxed Booleans let unset flags be null rather than false, so they can be told apart
 * from an explicit false.
 */
package com.meldatra.tmyl.bean.request;

public class EditRoomInfoRequest extends RoomRequest {

    private String title; // 标题
    private Boolean privateMode; // 密码模式
    private Boolean freeMic; // 自由上麦
    private String coverUrl; // 封面地址
    private String notice;
    private Boolean mute;

    /**
     * Calling setTitle and then setNotice leaves title null and only notice set. To change two
     * settings, send two requests.
     */
    public void setTitle(String title) {
        this.title = title;
        this.privateMode = null;
        this.freeMic = null;
        this.coverUrl = null;
        this.notice = null;
        this.mute = null;
    }

    public void setNotice(String notice) {
        this.notice = notice;
        this.title = null;
        this.privateMode = null;
        this.freeMic = null;
        this.coverUrl = null;
        this.mute = null;
    }

    /**
     * Passing null here leaves all six fields null.
     */
    public void setPrivateMode(Boolean privateMode) {
        this.privateMode = privateMode;
        this.title = null;
        this.freeMic = null;
        this.coverUrl = null;
        this.notice = null;
        this.mute = null;
    }

    public void setFreeMic(Boolean freeMic) {
        this.freeMic = freeMic;
        this.title = null;
        this.privateMode = null;
        this.coverUrl = null;
        this.notice = null;
        this.mute = null;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
        this.privateMode = null;
        this.title = null;
        this.freeMic = null;
        this.notice = null;
        this.mute = null;
    }

    /**
     * Mirrors the other setters: mute is kept and the rest are cleared.
     */
    public void setMute(Boolean mute) {
        this.mute = mute;
        this.coverUrl = null;
        this.privateMode = null;
        this.title = null;
        this.freeMic = null;
        this.notice = null;
    }
}

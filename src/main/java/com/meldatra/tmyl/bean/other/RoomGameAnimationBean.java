/*
 * Payload for an in-room game animation: the avatar addresses of the two users involved and a
 * description text. The fields have getters only and nothing in the class assigns them.
 */
package com.meldatra.tmyl.bean.other;

public class RoomGameAnimationBean {

    /**
     * fromAvatar : string
     * toAvatar : string
     * desc : string
     */

    private String fromAvatar;
    private String toAvatar;
    private String desc;

    public String getFromAvatar() {
        return fromAvatar;
    }

    public String getToAvatar() {
        return toAvatar;
    }

    public String getDesc() {
        return desc;
    }
}

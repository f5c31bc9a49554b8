/*
 * Holds mic-leave info: room id, owner, room mode, mic time and a recommended user list, all with
 * getters only and no initializers.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.RoomMode;
import com.meldatra.tmyl.bean.other.RmUser;

import java.util.List;

public class LeaveMicInfoResponse {

    private String roomId;

    private RmUser owner;

    private RoomMode mode;

    /**
     * A String rather than a number, so any formatting of the time is done before it reaches this
     * object.
     */
    private String  micTime;

    private List<DateUser> recommendList ;


    public String getRoomId() {
        return roomId;
    }

    public RmUser getOwner() {
        return owner;
    }

    public RoomMode getMode() {
        return mode;
    }

    public String getMicTime() {
        return micTime;
    }

    public List<DateUser> getRecommendList() {
        return recommendList;
    }
}

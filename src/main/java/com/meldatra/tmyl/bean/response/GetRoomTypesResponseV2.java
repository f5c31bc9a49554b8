/*
 * Carries a default voice room id plus two lists of RoomModeVO, one for voice and one for video,
 * typed as ArrayList rather than List.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.RoomModeVO;

import java.io.Serializable;
import java.util.ArrayList;

public class GetRoomTypesResponseV2 implements Serializable {
    private String defaultVoiceRoomId;
    /**
     * Both lists are returned as stored, so they are null when unset, and changes made through a
     * getter alter this object.
     */
    private ArrayList<RoomModeVO> voiceList;
    private ArrayList<RoomModeVO> videoList;

    public ArrayList<RoomModeVO> getVideoList() {
        return videoList;
    }

    public ArrayList<RoomModeVO> getVoiceList() {
        return voiceList;
    }

    public String getDefaultVoiceRoomId() {
        return defaultVoiceRoomId;
    }
}

/*
 * Groups the name, cover and notice details of a voice room into one serializable object. Cover
 * and notice share the VoiceRoomCNVO shape, while the name uses VoiceRoomNameVO.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class VoiceRoomInfoResponse implements Serializable {

    private VoiceRoomNameVO nameInfo;
    private VoiceRoomCNVO coverInfo;
    private VoiceRoomCNVO noticeInfo;

    public VoiceRoomNameVO getNameInfo() {
        return nameInfo;
    }

    public VoiceRoomCNVO getCoverInfo() {
        return coverInfo;
    }

    public VoiceRoomCNVO getNoticeInfo() {
        return noticeInfo;
    }
}

/*
 * Read-only holder for one editable voice-room item: its content, a CheckType, whether it may be
 * edited, a tip and a switch description. VoiceRoomInfoResponse uses this one shape for both cover
 * and notice.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.CheckType;

import java.io.Serializable;

public class VoiceRoomCNVO implements Serializable {
    private String content;
    private CheckType type;
    private boolean edit;
    private String tip;
    private String switchDesc;
    public String getContent() {
        return content;
    }

    public CheckType getType() {
        return type;
    }

    public boolean isEdit() {
        return edit;
    }

    public String getTip() {
        return tip;
    }

    public String getSwitchDesc() {
        return switchDesc;
    }
}

/*
 * Read-only holder for a voice room's name with its CheckType, edit flag and switch description.
 * Unlike VoiceRoomCNVO, it carries no tip.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.CheckType;

import java.io.Serializable;

public class VoiceRoomNameVO implements Serializable {

    private String name;
    private CheckType type;
    private boolean edit;
    private String switchDesc;

    public String getName() {
        return name;
    }

    public CheckType getType() {
        return type;
    }

    public boolean isEdit() {
        return edit;
    }

    public String getSwitchDesc() {
        return switchDesc;
    }
}

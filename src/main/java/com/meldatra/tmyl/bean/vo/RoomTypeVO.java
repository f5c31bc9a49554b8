/*
 * Pairs a room type with its list of RoomModeVO entries and is Java-serializable.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.RoomType;

import java.io.Serializable;
import java.util.List;

public class RoomTypeVO implements Serializable {

    private RoomType type;

    private List<RoomModeVO> modeList;

    public RoomType getType() {
        return type;
    }

    public List<RoomModeVO> getModeList() {
        return modeList;
    }

    /**
     * Shows as the type's description, so a null type makes this throw NullPointerException.
     */
    @Override
    public String toString() {
        return type.getDesc();
    }
}

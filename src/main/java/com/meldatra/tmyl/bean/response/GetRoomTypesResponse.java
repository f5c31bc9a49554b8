/*
 * Serializable room-type data: a RoomTypeVO list, three RoomModeVO lists split by room category,
 * and a button visibility flag.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.RoomModeVO;
import com.meldatra.tmyl.bean.vo.RoomTypeVO;

import java.io.Serializable;
import java.util.ArrayList;

public class GetRoomTypesResponse implements Serializable {
    /**
     * The fields are declared as ArrayList, which is Serializable, but Java serialization of this
     * object also needs RoomTypeVO and RoomModeVO to be Serializable.
     */
    private ArrayList<RoomTypeVO> list;
    // 私信直播间
    private ArrayList<RoomModeVO> list_1P;
    // 蜜语急聘直播间
    private ArrayList<RoomModeVO> list_3P;
    // 蜜语直播间
    private ArrayList<RoomModeVO> list_XP;

    private boolean showInListBtn;

    public ArrayList<RoomTypeVO> getList() {
        return list;
    }

    public ArrayList<RoomModeVO> getList_1P() {
        return list_1P;
    }

    public ArrayList<RoomModeVO> getList_3P() {
        return list_3P;
    }

    public ArrayList<RoomModeVO> getList_XP() {
        return list_XP;
    }

    public boolean isShowInListBtn() {
        return showInListBtn;
    }
}

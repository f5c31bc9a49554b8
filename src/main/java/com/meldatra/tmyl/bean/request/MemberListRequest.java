/*
 * Adds a gender filter, a member tab and a refresh flag to the room id from RoomRequest.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.MemberTab;

/**
 * 房间成员列表请求
 */
public class MemberListRequest extends RoomRequest {

    private Gender gender;

    private MemberTab tab;

    public MemberTab getTab() {
        return tab;
    }

    public void setTab(MemberTab tab) {
        this.tab = tab;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    /**
     * Declared after the accessors but still an instance field; it is false unless setRefresh is
     * called and has no getter.
     */
    private boolean refresh;

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}

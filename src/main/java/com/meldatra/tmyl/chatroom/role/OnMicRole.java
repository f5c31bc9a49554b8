/*
 * Role of a user holding a mic seat. It is named "onMic", may broadcast, and carries its seat's
 * MicVO, which stays null until setMicVO is called.
 */
package com.meldatra.tmyl.chatroom.role;

import com.meldatra.tmyl.bean.other.MicVO;

//麦上用户
public class OnMicRole extends RoleState {

    private MicVO micVO;

    public void setMicVO(MicVO micVO) {
        this.micVO = micVO;
    }

    public MicVO getMicVO() {
        return micVO;
    }

    @Override
    public String getRoleName() {
        return "onMic";
    }

    @Override
    public boolean canBroadcast() {
        return true;
    }
}

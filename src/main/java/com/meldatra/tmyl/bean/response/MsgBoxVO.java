/*
 * Holds one flag, femaleWithdrawFirstPop, which has a getter and no setter.
 */
package com.meldatra.tmyl.bean.response;

public class MsgBoxVO {
    private boolean femaleWithdrawFirstPop;

    public boolean isFemaleWithdrawFirstPop() {
        return femaleWithdrawFirstPop;
    }
}

/*
 * Codes invite actions as 1 to 4, and getValueOf maps a code back to its constant.
 */
package com.meldatra.tmyl.bean.emums;

public enum InviteHandle {
    INVITE(1),REFUSE(2),CANCEL(3),ACCETP(4);
    private int value ;
    InviteHandle(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static InviteHandle getValueOf(int value){
        // INVITE is the default, so 1 and any unlisted code, such as 0 or 5, return INVITE rather
        // than null or an error.
        InviteHandle res = InviteHandle.INVITE;
        switch (value){

            case 2:
                res = InviteHandle.REFUSE;
                break;
            case 3:
                res = InviteHandle.CANCEL;
                break;
            case 4:
                res = InviteHandle.ACCETP;
                break;
            default:
                break;
        }
        return res;

    }
}

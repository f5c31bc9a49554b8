/*
 * Commands that act on a room's mic seats, each paired with a Chinese description and an integer
 * code from 0 to 9. valueOf(int) turns a code back into a command. needTranscoding marks the five
 * commands UP, DOWN, INVITE, KICK and CHANGE.
 */
package com.meldatra.tmyl.bean.emums;

public enum  MicCmd {
    INVITE("抱麦", 0),
    LOCK("锁麦", 1),
    UN_LOCK("解锁麦", 2),
    FORBID("禁麦", 3),
    UN_FORBID("解禁", 4),
    KICK("踢麦", 5),
    UP("上麦", 6),
    DOWN("下麦", 7),
    CHANGE("跳麦", 8),
    UNKNOW("未知操作", 9),
    ;

    String desc;
    int value;

    MicCmd(String desc, int value) {
        this.desc = desc;
        this.value = value;
    }

    /**
     * LOCK, UN_LOCK, FORBID, UN_FORBID and UNKNOW return false.
     */
    public boolean needTranscoding() {
        return this == UP
                || this == DOWN
                || this == INVITE
                || this == KICK
                || this == CHANGE;
    }

    public String getDesc() {
        return desc;
    }

    public int getValue() {
        return value;
    }

    /**
     * Overloads Enum.valueOf(String) with a code lookup that never returns null. Codes 0 to 8 map
     * to their constant, and every other code, such as 9, -1 or 42, falls to UNKNOW. Because
     * UNKNOW holds 9, valueOf(c).getValue() equals c only for 0 to 9.
     */
    public static MicCmd valueOf(int value) {
        MicCmd cmd = null;
        switch (value) {
            case 0:
                cmd = MicCmd.INVITE;
                break;
            case 1:
                cmd = MicCmd.LOCK;
                break;
            case 2:
                cmd = MicCmd.UN_LOCK;
                break;
            case 3:
                cmd = MicCmd.FORBID;
                break;
            case 4:
                cmd = MicCmd.UN_FORBID;
                break;
            case 5:
                cmd = MicCmd.KICK;
                break;
            case 6:
                cmd = MicCmd.UP;
                break;
            case 7:
                cmd = MicCmd.DOWN;
                break;
            case 8:
                cmd = MicCmd.CHANGE;
                break;
            default:
                cmd = MicCmd.UNKNOW;
                break;
        }
        return cmd;
    }

}

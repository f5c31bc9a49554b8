/*
 * Labels room commands with a display string and an integer code, and turns a received integer
 * code back into a command.
 */
package com.meldatra.tmyl.bean.emums;

public enum RMCmd {
    JOIN("进入房间", 1),
    LEAVE("离开房间", 2),
    KICK("踢出房间", 3),
    UNKNOW("未知", 4);

    private String des;
    private int value;

    RMCmd(String des, int value) {
        this.des = des;
        this.value = value;
    }

    public String getDes() {
        return des;
    }

    public int getValue() {
        return value;
    }

    /**
     * Overloads the name-based lookup: codes 1 to 3 give JOIN, LEAVE and KICK, and any other code,
     * such as 0 or 4, gives UNKNOW.
     */
    public static RMCmd valueOf(int cmd) {
        switch (cmd) {
            case 1:
                return JOIN;
            case 2:
                return LEAVE;
            case 3:
                return KICK;
            default:
                return UNKNOW;
        }
    }

}

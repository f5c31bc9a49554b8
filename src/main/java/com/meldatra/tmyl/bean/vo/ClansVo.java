/*
 * Holds one clan's image, name, member count, id and a join flag, all read-only; the count reads 0
 * and the flag false when unset.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class ClansVo implements Serializable {
    private String clanImage;
    private String clanName;
    private boolean join;
    private int memberNum;
    private String id;

    public String getClanImage() {
        return clanImage;
    }

    public String getClanName() {
        return clanName;
    }

    public boolean getJoin() {
        return join;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public String getId() {
        return id;
    }
}

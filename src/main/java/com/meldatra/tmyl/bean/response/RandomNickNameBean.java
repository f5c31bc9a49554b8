/*
 * Pairs a nickname string with a birth value held as a long.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class RandomNickNameBean implements Serializable {
    private long birth;
    private String nickname;

    public long getBirth() {
        return birth;
    }

    public String getNickname() {
        return nickname;
    }
}

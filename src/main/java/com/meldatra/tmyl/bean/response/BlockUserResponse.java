/*
 * One blocked user's avatar, name and id, each readable only through its getter.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class BlockUserResponse implements Serializable {
    private String avatar;
    private String name;
    private String id;

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}

/*
 * Extends BaseRequest with a uid, an AppDeBuffType, a rid and a time. All four are write-only
 * through setters.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.AppDeBuffType;

import java.io.Serializable;

public class AppDeBuffRequest extends BaseRequest implements Serializable {

    private String uid;
    private AppDeBuffType type;
    private String rid;
    /**
     * A boxed Long, so it stays null until setTime is called instead of defaulting to zero.
     */
    private Long time;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setType(AppDeBuffType type) {
        this.type = type;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}

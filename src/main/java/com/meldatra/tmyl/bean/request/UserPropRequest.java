/*
 * Asks to use or cancel one prop: pid and prop type select the prop, and the use flag picks the
 * action. The flag defaults to false, meaning cancel, if setUse is never called.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.PropType;

public class UserPropRequest {
    /**
     * id 道具id
     */
    private String pid;

    /**
     * 道具类型
     */
    private PropType propType;

    /**
     * true使用 false取消
     */
    private boolean use;

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setPropType(PropType propType) {
        this.propType = propType;
    }

    public void setUse(boolean use) {
        this.use = use;
    }
}

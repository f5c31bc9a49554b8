/*
 * Pairs a display title string with a PropType; both are read-only through getters.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.PropType;

public class PropTypeVO {
    /**
     * 标题
     */
    private String title;

    /**
     * 道具类型
     */
    private PropType propType;

    public String getTitle() {
        return title;
    }

    public PropType getPropType() {
        return propType;
    }
}

/*
 * One points record: an int count, a creation time kept as a string, a description and a
 * ConsumeType, all read-only here.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.ConsumeType;

import java.io.Serializable;

public class PointRecordVO implements Serializable {
    private int count;
    private String createTime;
    private String desc;
    private ConsumeType type;

    public int getCount() {
        return count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }

    public ConsumeType getType() {
        return type;
    }
}

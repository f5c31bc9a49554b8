/*
 * Holds one coin record, with an int count, a creation time string and a description, all
 * read-only.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class CoinRecordVO implements Serializable {
    private int count;
    private String createTime;
    private String desc;

    public int getCount() {
        return count;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDesc() {
        return desc;
    }
}

/*
 * Read-only pair of ints: a level and a count.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class UserLevelVO implements Serializable {
    private int count;
    private int level;

    public int getCount() {
        return count;
    }

    public int getLevel() {
        return level;
    }
}

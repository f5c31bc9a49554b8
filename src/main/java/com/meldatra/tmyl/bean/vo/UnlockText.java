/*
 * A text string with an unlock flag, both read-only.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class UnlockText implements Serializable {
    private String text;
    private boolean unlock;

    public String getText() {
        return text;
    }

    public boolean isUnlock() {
        return unlock;
    }
}

/*
 * Read-only dedication entry: an int amount, with date and type held as strings. Nothing in the
 * class assigns them.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class DedicationVO implements Serializable {
    private int amount;
    private String date;
    private String type;

    public int getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getType() {
        return type;
    }
}

/*
 * Holds one income line's amount, date and title, all as read-only strings, so nothing is parsed
 * here.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class ExclusiveBoonIncomeVO implements Serializable {
    private String amount;
    private String date;
    private String title;

    public String getAmount() {
        return amount;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }
}

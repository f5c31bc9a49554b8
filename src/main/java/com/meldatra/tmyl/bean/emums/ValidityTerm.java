/*
 * Validity periods given as a label plus an amount in timeUnit, which is DAYS for every constant,
 * with months approximated as 30, 90 and 365 days.
 */
package com.meldatra.tmyl.bean.emums;

import java.util.concurrent.TimeUnit;

public enum ValidityTerm {
    SEVEN_DAY("7天",7L,TimeUnit.DAYS),
    ONE_MONTH("1个月",30L,TimeUnit.DAYS),
    THREE_MONTHS("3个月",90L,TimeUnit.DAYS),
    TWELVE_MONTHS("12个月",365L,TimeUnit.DAYS);

    private String desc;
    private long days;
    private TimeUnit timeUnit;

    ValidityTerm(String desc, long day, TimeUnit timeUnit) {
        this.desc = desc;
        this.days = day;
        this.timeUnit = timeUnit;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * A count in the unit from getTimeUnit; for ONE_MONTH, TimeUnit.DAYS.toMillis(30) =
     * 2,592,000,000 ms.
     */
    public long getDays() {
        return days;
    }

    public TimeUnit getTimeUnit() {
        return timeUnit;
    }
}

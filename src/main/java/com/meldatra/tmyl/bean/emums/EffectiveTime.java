/*
 * Selectable durations, each a display label plus an amount and a TimeUnit. For example, TWO_DAY
 * holds 3 and DAYS, and TimeUnit.DAYS.toMillis(3) gives 259200000 ms.
 */
package com.meldatra.tmyl.bean.emums;

import java.util.concurrent.TimeUnit;

public enum EffectiveTime {
  ONE_DAY("1天", 1, TimeUnit.DAYS),
  TWO_DAY("3天", 3, TimeUnit.DAYS),
  THREE_DAY("7天", 7, TimeUnit.DAYS),
  ;


  private String label;
  private int value;
  private TimeUnit unit;

  EffectiveTime(String label, int value, TimeUnit unit) {
    this.label = label;
    this.value = value;
    this.unit = unit;
  }

  public String getLabel() {
    return label;
  }

  public int getValue() {
    return value;
  }

  public TimeUnit getUnit() {
    return unit;
  }
}

/*
 * Mutable result with a greet flag, a long increase number and a tips string.
 */
package com.meldatra.tmyl.bean.vo;

public class GreetVO {
    private boolean isGreet;
    private long increaseNumber;
    private String tips;

    public boolean isGreet() {
        return this.isGreet;
    }

    /**
     * Named setGreet to match isGreet; it writes the isGreet field.
     */
    public void setGreet(boolean greet) {
        this.isGreet = greet;
    }

    public long getIncreaseNumber() {
        return this.increaseNumber;
    }

    public void setIncreaseNumber(long increaseNumber) {
        this.increaseNumber = increaseNumber;
    }

    public String getTips() {
        return this.tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }
}

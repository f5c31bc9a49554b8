/*
 * One task entry with an id, an amount and a seconds value, plus two independent flags, isReceive
 * and isReceived.
 */
package com.meldatra.tmyl.bean.vo;

public class LoveFundTaskVO {
    private int id;
    private long amount;
    /**
     * Seconds, isReceive and isReceived have setters; id and amount are read-only.
     */
    private long second;
    /**
     * The accessors drop the "is" prefix, so the setter for this field is setReceive.
     */
    private boolean isReceive;
    private boolean isReceived;

    public int getId() {
        return id;
    }

    public long getAmount() {
        return amount;
    }

    public long getSecond() {
        return second;
    }

    public void setSecond(long second) {
        this.second = second;
    }

    public boolean isReceive() {
        return isReceive;
    }

    public void setReceive(boolean receive) {
        isReceive = receive;
    }

    public boolean isReceived() {
        return isReceived;
    }

    public void setReceived(boolean received) {
        isReceived = received;
    }
}

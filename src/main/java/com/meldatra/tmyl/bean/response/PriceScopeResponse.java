package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

/**
 * The prices a call may be set to (minPrice to maxPrice coins a minute), my current price and, for
 * voice, my price for those who follow me (lockedPrice), and last week's average price of all talents.
 */
public class PriceScopeResponse implements Serializable {
    private int minPrice;
    private int maxPrice;
    private int price;
    /**
     * Integer so that it can be null, which the class comment allows outside voice. Unboxing a
     * null into an int throws NullPointerException.
     */
    private Integer lockedPrice;
    private int avgPrice;

    public int getMinPrice() {
        return minPrice;
    }

    public int getMaxPrice() {
        return maxPrice;
    }

    public int getPrice() {
        return price;
    }

    public Integer getLockedPrice() {
        return lockedPrice;
    }

    public int getAvgPrice() {
        return avgPrice;
    }
}

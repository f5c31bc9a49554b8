/*
 * Pairs a key with an OrderType. The constructor takes both.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.OrderType;

import java.io.Serializable;

/**
 * Payment list interface
 */
public class AppPayListRequest implements Serializable {

    private String key;
    private OrderType orderType;


    public AppPayListRequest(String key,OrderType orderType) {
        this.key = key;
        this.orderType = orderType;
    }

    public OrderType getOrderType() {
        return orderType;
    }

    public String getKey() {
        return key;
    }

    /**
     * Only the key can be replaced afterwards; the order type has no setter and keeps its
     * constructed value.
     */
    public void setKey(String key) {
        this.key = key;
    }
}

/*
 * Carries two boxed prices, price and lockedPrice; nothing here checks them, so either may be
 * null.
 */
package com.meldatra.tmyl.bean.request;

public class UpdatePriceRequest {
    private Integer price;
    private Integer lockedPrice;

    public UpdatePriceRequest(Integer price, Integer lockedPrice) {
        this.price = price;
        this.lockedPrice = lockedPrice;
    }
}

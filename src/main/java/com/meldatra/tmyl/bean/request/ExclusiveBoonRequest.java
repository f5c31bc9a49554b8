/*
 * Wraps a boxed month value, so the constructor accepts null as well as any Integer.
 */
package com.meldatra.tmyl.bean.request;

/**
 * Description 专属特权设置request
 */
public class ExclusiveBoonRequest {
    private Integer monthValue;

    public ExclusiveBoonRequest(Integer monthValue) {
        this.monthValue = monthValue;
    }
}

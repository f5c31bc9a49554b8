/*
 * Carries one PayEntry given to the constructor, with no accessor.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.PayEntry;

public class ListCoinsRequest {

    private PayEntry payEntry;

    public ListCoinsRequest(PayEntry payEntry) {
        this.payEntry = payEntry;
    }
}

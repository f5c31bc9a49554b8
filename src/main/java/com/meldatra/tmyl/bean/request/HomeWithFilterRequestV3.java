package com.meldatra.tmyl.bean.request;

/**
 * Passes the hide-ads flag straight to FindRequest and adds nothing else.
 */
public class HomeWithFilterRequestV3 extends FindRequest {
    public HomeWithFilterRequestV3(boolean hideAd) {
        super(hideAd);
    }
}

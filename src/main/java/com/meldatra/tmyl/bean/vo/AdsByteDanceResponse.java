/*
 * Wraps a single AdsByteDanceVO, exposed only through its getter.
 */
package com.meldatra.tmyl.bean.vo;

public class AdsByteDanceResponse {
    private AdsByteDanceVO adsByteDanceVO;

    public AdsByteDanceVO getAdsByteDanceVO() {
        return adsByteDanceVO;
    }


}

/*
 * Mutable holder for the lover info and the list of gifts that goes with it.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.response.LoverInfo;

import java.util.ArrayList;
import java.util.List;

public class LoversDetailVO {

    private LoverInfo loverInfo;

    /**
     * Package-private and set to an empty list at construction. setLoversGift replaces it, even
     * with null.
     */
    List<GiftVO> loversGift = new ArrayList<>();

    public LoverInfo getLoverInfo() {
        return loverInfo;
    }

    public void setLoverInfo(LoverInfo loverInfo) {
        this.loverInfo = loverInfo;
    }

    public List<GiftVO> getLoversGift() {
        return loversGift;
    }

    public void setLoversGift(List<GiftVO> loversGift) {
        this.loversGift = loversGift;
    }
}

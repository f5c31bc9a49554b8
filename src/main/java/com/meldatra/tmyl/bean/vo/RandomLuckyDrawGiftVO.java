/*
 * Mutable wrapper around one list of LuckyDrawGiftVO. The getter returns the stored list, which is
 * null until it is set.
 */
package com.meldatra.tmyl.bean.vo;

import java.util.List;

public class RandomLuckyDrawGiftVO {
    private List<LuckyDrawGiftVO> luckyDrawGiftVOS;

    public List<LuckyDrawGiftVO> getLuckyDrawGiftVOS() {
        return luckyDrawGiftVOS;
    }

    public void setLuckyDrawGiftVOS(List<LuckyDrawGiftVO> luckyDrawGiftVOS) {
        this.luckyDrawGiftVOS = luckyDrawGiftVOS;
    }
}

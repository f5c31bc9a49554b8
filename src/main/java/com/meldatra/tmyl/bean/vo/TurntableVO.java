/*
 * Read-only data for a turntable draw: buttons, gift entries, tip entries and rules text.
 * SmashEggVO holds the same four fields and adds setters.
 */
package com.meldatra.tmyl.bean.vo;

import java.util.List;

public class TurntableVO {
    private List<ButtonVO> buttons;

    private List<LuckyDrawGiftVO> luckyDrawGiftVOS;

    private List<LuckyDrawTipVO> luckyDrawTipVOS;

    private String rules;

    public List<ButtonVO> getButtons() {
        return buttons;
    }

    public List<LuckyDrawGiftVO> getLuckyDrawGiftVOS() {
        return luckyDrawGiftVOS;
    }

    public List<LuckyDrawTipVO> getLuckyDrawTipVOS() {
        return luckyDrawTipVOS;
    }

    public String getRules() {
        return rules;
    }
}

/*
 * Mutable data for an egg-smashing draw screen: gift entries, rules text, tip entries and buttons,
 * each with a getter and a setter. It holds the same four kinds of data as TurntableVO, which has
 * getters only.
 */
package com.meldatra.tmyl.bean.vo;

import java.util.List;

public class SmashEggVO {

    private List<LuckyDrawGiftVO> luckyDrawGiftVOS;

    private String rules;

    private List<LuckyDrawTipVO> luckyDrawTipVOS;

    private List<ButtonVO> buttons;

    public List<LuckyDrawTipVO> getLuckyDrawTipVOS() {
        return luckyDrawTipVOS;
    }

    public void setLuckyDrawTipVOS(List<LuckyDrawTipVO> luckyDrawTipVOS) {
        this.luckyDrawTipVOS = luckyDrawTipVOS;
    }

    public List<ButtonVO> getButtons() {
        return buttons;
    }

    public void setButtons(List<ButtonVO> buttons) {
        this.buttons = buttons;
    }

    public List<LuckyDrawGiftVO> getLuckyDrawGiftVOS() {
        return luckyDrawGiftVOS;
    }

    public void setLuckyDrawGiftVOS(List<LuckyDrawGiftVO> luckyDrawGiftVOS) {
        this.luckyDrawGiftVOS = luckyDrawGiftVOS;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }
}

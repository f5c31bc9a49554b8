/*
 * Mutable holder for two reward groups, blind date and recharge. Each group has a title and two
 * amount strings.
 */
package com.meldatra.tmyl.bean.vo;

public class InviteRewardConfigVO {

    /**
     * Amounts are kept as strings, so any formatting or units stay exactly as given and no
     * arithmetic is done in this class.
     */
    private String blindDateRewardTitle;
    /**
     * This is the first of two blind date amount strings; the class does not tie it to
     * blindDateRewardAmount2.
     */
    private String blindDateRewardAmount;
    private String blindDateRewardAmount2;
    private String rechargeRewardTitle;
    /**
     * This is the first of two recharge amount strings; it is set and read independently of
     * rechargeRewardAmount2.
     */
    private String rechargeRewardAmount;
    private String rechargeRewardAmount2;

    public String getBlindDateRewardTitle() {
        return blindDateRewardTitle;
    }

    public void setBlindDateRewardTitle(String blindDateRewardTitle) {
        this.blindDateRewardTitle = blindDateRewardTitle;
    }

    public String getBlindDateRewardAmount() {
        return blindDateRewardAmount;
    }

    public void setBlindDateRewardAmount(String blindDateRewardAmount) {
        this.blindDateRewardAmount = blindDateRewardAmount;
    }

    public String getBlindDateRewardAmount2() {
        return blindDateRewardAmount2;
    }

    public void setBlindDateRewardAmount2(String blindDateRewardAmount2) {
        this.blindDateRewardAmount2 = blindDateRewardAmount2;
    }

    public String getRechargeRewardTitle() {
        return rechargeRewardTitle;
    }

    public void setRechargeRewardTitle(String rechargeRewardTitle) {
        this.rechargeRewardTitle = rechargeRewardTitle;
    }

    public String getRechargeRewardAmount() {
        return rechargeRewardAmount;
    }

    public void setRechargeRewardAmount(String rechargeRewardAmount) {
        this.rechargeRewardAmount = rechargeRewardAmount;
    }

    public String getRechargeRewardAmount2() {
        return rechargeRewardAmount2;
    }

    public void setRechargeRewardAmount2(String rechargeRewardAmount2) {
        this.rechargeRewardAmount2 = rechargeRewardAmount2;
    }
}

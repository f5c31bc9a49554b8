/*
 * Wallet view holding coin, income and talent-coin balances, each with its own show flag, plus a
 * remark and income record tabs. Only tabs has a setter; every other field is exposed through a
 * getter alone.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.IncomeRecordTab;

import java.util.List;

public class WalletResponse {
    private boolean showCoinBalance;

    private boolean showWalletBalance;

    private int coins;

    /**
     * Income is held as a long, unlike the int coin counts.
     */
    private long incomeAmount;

    private boolean showTalentCoinsBalance;

    /**
     * A standalone flag: unlike the three balance show flags, it has no balance field paired with
     * it.
     */
    private boolean showTalentVer;

    private int talentCoins;

    private String remark;

    private List<IncomeRecordTab> tabs;

    public List<IncomeRecordTab> getTabs() {
        return tabs;
    }

    public void setTabs(List<IncomeRecordTab> tabs) {
        this.tabs = tabs;
    }

    public long getIncomeAmount() {
        return incomeAmount;
    }

    public int getTalentCoins() {
        return talentCoins;
    }

    public int getCoins() {
        return coins;
    }

    public boolean isShowCoinBalance() {
        return showCoinBalance;
    }

    public boolean isShowWalletBalance() {
        return showWalletBalance;
    }

    public boolean isShowTalentCoinsBalance() {
        return showTalentCoinsBalance;
    }

    public boolean isShowTalentVer() {
        return showTalentVer;
    }

    public String getRemark() {
        return remark;
    }
}

/*
 * Wallet snapshot for one user: role, coin balances, income amounts, a minimum withdrawal amount,
 * payout account strings and two text fields. Money values are floats and coin counts are longs,
 * except today_coins, which is an int.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.Role;

import java.io.Serializable;

public class MyWalletResponse implements Serializable {
    private Role role;
    private long coins;            //账户甜蜜豆余额
    /**
     * A float holds decimal amounts such as 0.1 only approximately, so checking these values for
     * exact equality can fail.
     */
    private float amount;          //账户收益余额
    private long withdraw_coins;  //提现甜蜜分
    private float minAmount;       //最低提现金额
    /**
     * The account values are plain strings; nothing here checks or masks them.
     */
    private String aliPayAccount;
    private String bankAccount;
    private float today_amount;  //今日收益
    /**
     * This is an int, unlike coins, so it cannot hold a value above 2147483647.
     */
    private int today_coins;    //今日消耗
    private String desc;
    private String statement;

    public float getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(float minAmount) {
        this.minAmount = minAmount;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getToday_coins() {
        return today_coins;
    }

    public void setToday_coins(int today_coins) {
        this.today_coins = today_coins;
    }

    public float getToday_amount() {
        return today_amount;
    }

    public void setToday_amount(float today_amount) {
        this.today_amount = today_amount;
    }

    public String getAliPayAccount() {
        return aliPayAccount;
    }

    public void setAliPayAccount(String aliPayAccount) {
        this.aliPayAccount = aliPayAccount;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }


    public void setCoins(long coins) {
        this.coins = coins;
    }

    public long getWithdraw_coins() {
        return withdraw_coins;
    }

    public void setWithdraw_coins(long withdraw_coins) {
        this.withdraw_coins = withdraw_coins;
    }

    public long getCoins() {
        return coins;
    }

    /**
     * statement has a getter and no setter in this class, unlike desc.
     */
    public String getStatement() {
        return statement;
    }
}

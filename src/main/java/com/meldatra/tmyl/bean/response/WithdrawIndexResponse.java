package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.other.WithdrawItem;

import java.io.Serializable;
import java.util.List;

/**
 * The withdrawal page: the income that can be withdrawn (yuan), the least withdrawal, the amounts
 * offered, the bound Alipay and bank accounts, whether a mobile is bound (withdrawals need one; the
 * guide image tells how) and the server's notice.
 */
public class WithdrawIndexResponse implements Serializable {
    /**
     * Text, while minAmount is an int, so a check between them must parse amount first. For
     * example, "12.5" parses to 12.5, which is below a minAmount of 20 when both use the same
     * unit.
     */
    private String amount;
    private int minAmount;
    private List<WithdrawItem> items;
    /**
     * Both account fields are read independently; nothing here marks which one a withdrawal uses.
     */
    private String aliPayAccount;
    private String bankAccount;
    private boolean bindMobile;
    private String authImg;
    private String notice;

    public String getAmount() {
        return amount;
    }

    public int getMinAmount() {
        return minAmount;
    }

    public List<WithdrawItem> getItems() {
        return items;
    }

    public String getAliPayAccount() {
        return aliPayAccount;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public boolean isBindMobile() {
        return bindMobile;
    }

    public String getAuthImg() {
        return authImg;
    }

    public String getNotice() {
        return notice;
    }
}

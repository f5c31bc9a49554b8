/*
 * Read-only settings and texts for red envelopes: a minimum coin amount, a minimum count, a coin
 * balance, a title and a text. The int fields default to 0 when unset.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class RedEnvelopesConfigResponse implements Serializable {
    private int minCoins;
    private int minCount;
    private int coinsBalance;
    private String text;
    private String title;

    public int getMinCoins() {
        return minCoins;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getCoinsBalance() {
        return coinsBalance;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }
}

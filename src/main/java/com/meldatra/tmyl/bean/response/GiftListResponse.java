/*
 * One gift entry with a string id and title and an int coins value, all read-only.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class GiftListResponse implements Serializable {
    private int coins;
    private String id;
    private String title;

    public int getCoins() {
        return coins;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}

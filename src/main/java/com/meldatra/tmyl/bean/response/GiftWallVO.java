/*
 * Describes one gift on a wall: its id, title, icon and received count.
 */
package com.meldatra.tmyl.bean.response;

public class GiftWallVO {
    private String gid;
    private String giftTitle;

    public String getGid() {
        return gid;
    }

    public String getGiftTitle() {
        return giftTitle;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    public int getGiftGetCount() {
        return giftGetCount;
    }

    /**
     * Declared after the getters; field order has no effect on them.
     */
    private String giftIcon;
    private int giftGetCount;
}

/*
 * Carries a user's avatar and nickname, a gift total and the GiftWallVO list for that wall.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class GiftWallResponse {
    private String avatar;
    private String nickName;
    /**
     * Primitive int, 0 when unset. Nothing ties it to the size of giftWallList.
     */
    private int giftTotal;
    private List<GiftWallVO> giftWallList;

    public String getAvatar() {
        return avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public int getGiftTotal() {
        return giftTotal;
    }

    public List<GiftWallVO> getGiftWallList() {
        return giftWallList;
    }
}

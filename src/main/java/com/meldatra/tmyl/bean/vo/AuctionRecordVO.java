/*
 * Read-only record of one auction: an id, the guest RmUser, a gift icon, a deal count, a time, and
 * the content text and icon.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.other.RmUser;

/**
 * 拍卖记录
 */
public class AuctionRecordVO {

    private String id;
    //主播信息
    private RmUser guest;
    //拍卖品图标
    private String giftIcon;
    //拍卖次数
    private int dealCount;
    //拍卖时间
    private String time;
    //拍卖文本
    private String content;
    //拍卖图标
    private String contentIcon;

    public String getId() {
        return id;
    }

    public RmUser getGuest() {
        return guest;
    }

    public String getGiftIcon() {
        return giftIcon;
    }

    /**
     * dealCount is a primitive int, so it reads 0 when no value was ever set.
     */
    public int getDealCount() {
        return dealCount;
    }

    /**
     * The time is kept as a plain string, and this class does no parsing of it.
     */
    public String getTime() {
        return time;
    }

    public String getContent() {
        return content;
    }

    public String getContentIcon() {
        return contentIcon;
    }

}

/*
 * A coin product in the shop. Id, name, price, unit price and product type are read-only.
 * Description, coins, extra coins and the recommendation, first-purchase and selection flags can
 * also be set.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.ProductType;

/**
 * Describe: 商城金币商品
 */

public class ProductVO {

    private String id;

    private String name;

    private String desc;

    private String price;

    private long coins;

    private String unitPrice;

    private boolean rec;

    private boolean firstBuy;

    /**
     * Boxed Integer, so it stays null when no extra coins are given; a caller that unboxes a null
     * result gets a NullPointerException.
     */
    private Integer extraCoins;

    private ProductType productType;

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setRec(boolean rec) {
        this.rec = rec;
    }

    /**
     * This boolean getter uses the "get" prefix, as getRec does, rather than "is".
     */
    public boolean getFirstBuy() {
        return firstBuy;
    }

    public long getCoins() {
        return coins;
    }

    public void setCoins(long coins) {
        this.coins = coins;
    }

    public void setFirstBuy(boolean firstBuy) {
        this.firstBuy = firstBuy;
    }

    public Integer getExtraCoins() {
        return extraCoins;
    }

    public void setExtraCoins(Integer extraCoins) {
        this.extraCoins = extraCoins;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public boolean getRec() {
        return rec;
    }

    public ProductType getProductType() {
        return productType;
    }
}

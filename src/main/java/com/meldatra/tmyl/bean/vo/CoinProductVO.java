/*
 * Serializable description of one coin package and of how each payment channel is offered for it.
 * Basic product data (id, title, coins, extra coins, prices, hot, discount and first-buy flags)
 * sits beside per-channel settings: a display name, a description and a show flag for WeChat, the
 * WeChat plugin, Alipay, backup Alipay and UnionPay, with separate price strings for all of these
 * but plain WeChat. Every property has a plain getter and setter except tag, which is read-only.
 * No setter checks or links values, so keeping flags, prices and the default channel consistent is
 * left to the caller.
 */
package com.meldatra.tmyl.bean.vo;

import com.meldatra.tmyl.bean.emums.PayEnums;

import java.io.Serializable;

public class CoinProductVO implements Serializable {
    private String aliPayBakPrice;
    private String aliPayPrice;
    /**
     * Boxed Integer, so it can be null; code that unboxes getCoins() into an int throws
     * NullPointerException in that case.
     */
    private Integer coins;
    /**
     * Also boxed and nullable, unlike the primitive extraCoins below, which defaults to 0.
     */
    private Long costPrice;
    private String desc;
    private boolean discount;
    private long extraCoins;
    private boolean firstBuy;
    private boolean hot;
    private String id;
    /**
     * Prices are kept as strings, so no arithmetic or formatting happens here; costPrice is the
     * only price held as a number.
     */
    private String price;
    /**
     * Per-instance selection flag, false by default; setSelect touches only this object, so other
     * products' flags stay as they were.
     */
    private boolean select;
    private String title;
    private String wxPluginPrice;
    /**
     * Display labels start as fixed texts for each channel and can be replaced through their
     * setters.
     */
    private String wxName = "微信支付";
    private String wxPluginName = "微信插件支付";
    private String alipayName = "支付宝支付";
    private String alipayBakName = "支付宝支付(备用)";
    private String unionName = "银联支付";
    /**
     * WX_PAY is the default channel until setDefaultSelectPayType changes it; it is stored
     * independently of the show flags.
     */
    private PayEnums defaultSelectPayType = PayEnums.WX_PAY;
    /**
     * All five channels start visible; each flag is changed only by its own setter.
     */
    private boolean showAliPay = true;
    private boolean showWX = true;
    private boolean showWXPlugin = true;
    private boolean showAliPayBak = true;
    private boolean showUnionPay = true;
    /**
     * Descriptions start as empty strings rather than null, so they can be read without a null
     * check unless a setter stores null.
     */
    private String aliPayDesc = "";
    private String aliPayBakDesc = "";
    private String wxDesc = "";
    private String wxPluginDesc = "";
    private String unionPayDesc = "";
    /**
     * Starts true; it is a plain flag with no effect inside this class.
     */
    private boolean wxPluginOnTop = true;

    public void setFirstBuy(boolean firstBuy) {
        this.firstBuy = firstBuy;
    }

    public Integer getCoins() {
        return this.coins;
    }

    public void setCoins(Integer coins) {
        this.coins = coins;
    }

    public boolean isFirstBuy() {
        return this.firstBuy;
    }

    public long getExtraCoins() {
        return this.extraCoins;
    }

    public void setExtraCoins(long extraCoins) {
        this.extraCoins = extraCoins;
    }

    public boolean isDiscount() {
        return this.discount;
    }

    public void setDiscount(boolean discount) {
        this.discount = discount;
    }

    public Long getCostPrice() {
        return this.costPrice;
    }

    public void setCostPrice(Long costPrice) {
        this.costPrice = costPrice;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getPrice() {
        return this.price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelect() {
        return this.select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isShowAliPay() {
        return this.showAliPay;
    }

    public void setShowAliPay(boolean showAliPay) {
        this.showAliPay = showAliPay;
    }

    public boolean isShowWX() {
        return this.showWX;
    }

    public void setShowWX(boolean showWX) {
        this.showWX = showWX;
    }

    public String getAliPayDesc() {
        return this.aliPayDesc;
    }

    public void setAliPayDesc(String aliPayDesc) {
        this.aliPayDesc = aliPayDesc;
    }

    public String getWxDesc() {
        return this.wxDesc;
    }

    public void setWxDesc(String wxDesc) {
        this.wxDesc = wxDesc;
    }

    public boolean isHot() {
        return this.hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public String getAliPayPrice() {
        return this.aliPayPrice;
    }

    public void setAliPayPrice(String aliPayPrice) {
        this.aliPayPrice = aliPayPrice;
    }

    public PayEnums getDefaultSelectPayType() {
        return this.defaultSelectPayType;
    }

    public void setDefaultSelectPayType(PayEnums defaultSelectPayType) {
        this.defaultSelectPayType = defaultSelectPayType;
    }

    public String getWxPluginPrice() {
        return this.wxPluginPrice;
    }

    public void setWxPluginPrice(String wxPluginPrice) {
        this.wxPluginPrice = wxPluginPrice;
    }

    public boolean isShowWXPlugin() {
        return this.showWXPlugin;
    }

    public void setShowWXPlugin(boolean showWXPlugin) {
        this.showWXPlugin = showWXPlugin;
    }

    public String getWxPluginDesc() {
        return this.wxPluginDesc;
    }

    public void setWxPluginDesc(String wxPluginDesc) {
        this.wxPluginDesc = wxPluginDesc;
    }

    public String getAliPayBakPrice() {
        return this.aliPayBakPrice;
    }

    public void setAliPayBakPrice(String aliPayBakPrice) {
        this.aliPayBakPrice = aliPayBakPrice;
    }

    public String getWxName() {
        return this.wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    public String getWxPluginName() {
        return this.wxPluginName;
    }

    public void setWxPluginName(String wxPluginName) {
        this.wxPluginName = wxPluginName;
    }

    public String getAlipayName() {
        return this.alipayName;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public String getAlipayBakName() {
        return this.alipayBakName;
    }

    public void setAlipayBakName(String alipayBakName) {
        this.alipayBakName = alipayBakName;
    }

    public boolean isShowAliPayBak() {
        return this.showAliPayBak;
    }

    public void setShowAliPayBak(boolean showAliPayBak) {
        this.showAliPayBak = showAliPayBak;
    }

    public String getAliPayBakDesc() {
        return this.aliPayBakDesc;
    }

    public void setAliPayBakDesc(String aliPayBakDesc) {
        this.aliPayBakDesc = aliPayBakDesc;
    }

    public boolean isWxPluginOnTop() {
        return this.wxPluginOnTop;
    }

    public void setWxPluginOnTop(boolean wxPluginOnTop) {
        this.wxPluginOnTop = wxPluginOnTop;
    }

    public String getUnionPayPrice() {
        return this.unionPayPrice;
    }

    public void setUnionPayPrice(String unionPayPrice) {
        this.unionPayPrice = unionPayPrice;
    }

    /**
     * Declared after its accessors, which Java allows; starts null like the other channel price
     * strings.
     */
    private String unionPayPrice;

    public boolean isShowUnionPay() {
        return this.showUnionPay;
    }

    public void setShowUnionPay(boolean showUnionPay) {
        this.showUnionPay = showUnionPay;
    }

    public String getUnionPayDesc() {
        return this.unionPayDesc;
    }

    public void setUnionPayDesc(String unionPayDesc) {
        this.unionPayDesc = unionPayDesc;
    }

    public String getUnionName() {
        return this.unionName;
    }

    public void setUnionName(String unionName) {
        this.unionName = unionName;
    }

    /**
     * No setter exists, so within this class tag stays null unless set by reflection or
     * deserialization.
     */
    private String tag;

    public String getTag() {
        return tag;
    }
}

/*
 * Mutable bean describing one VIP purchase option and how each payment channel appears for it.
 * Besides the base price and texts, it keeps a separate price, display name, description and show
 * flag for the WeChat plugin, Alipay, the Alipay backup and UnionPay. WeChat has a name,
 * description and show flag but no price of its own. Field initializers supply the defaults:
 * preset channel names, WeChat as the default pay type, and the plugin placed on top. Money values
 * are strings, so the class does no arithmetic or formatting. Accessors only read and write
 * fields; none validates input or checks a show flag against its price.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.PayEnums;

public class VipItem{

    private String id;

    /**
     * 名称
     */
    private String name;

    /**
     * 金额
     */
    private String price;

    /**
     * 小标题
     */
    private String preDay;

    /**
     * 小标题
     */
    private String preMonth;

    /**
     * 赠送钻石
     */
    private Integer extraCoins;

    /**
     * 说明
     */
    private String desc;

    /**
     * 说明
     */
    private String aliPayDesc;

    /**
     * wx说明
     */
    private String wxDesc;


    /**
     * Primitive flag, so it reads false until setHot(true) is called.
     */
    private boolean hot;


    /**
     * Boxed Boolean, so it starts null and getTelephoneFee can return null; unboxing that result
     * into a boolean throws NullPointerException.
     */
    private Boolean telephoneFee;

    /**
     * 微信支付
     */
    private boolean showWX;


    /**
     * 是否展示支付宝
     */
    private boolean showAliPay;

    /**
     * 是否选择
     * 默认不选择
     */
    private boolean isSelected;

    /**
     * 默认在页面初始化时可以设置的支付方式
     */
    private PayEnums defaultSelectPayType = PayEnums.WX_PAY;

    /**
     * 支付宝支付金额(用以页面展示)
     */
    private String aliPayPrice;

    /**
     * 支付宝备用支付金额(用以页面展示)
     */
    private String aliPayBakPrice;

    /**
     * 微信插件支付金额(用以页面展示)
     */
    private String wxPluginPrice;

    /**
     * 银联支付金额
     */
    private String unionPayPrice;

    /**
     * 微信支付名称(用以页面展示)
     */
    private String wxName = "微信支付";

    /**
     * 微信插件支付名称(用以页面展示)
     */
    private String wxPluginName = "微信插件支付";

    /**
     * 支付宝支付名称(用以页面展示)
     */
    private String alipayName = "支付宝支付";

    /**
     * 支付宝备用支付名称(用以页面展示)
     */
    private String alipayBakName = "支付宝支付(备用)";
    /**
     * 银联支付名称
     */
    private String unionName = "银联支付";

    /**
     * 是否展示微信插件支付
     */
    private boolean showWXPlugin=true;

    /**
     * 是否展示支付宝支付备用
     */
    private boolean showAliPayBak = true;
    /**
     * 是否展示银联支付
     */
    private boolean showUnionPay = true;
    /**
     * 描述
     */
    private String unionPayDesc="";

    /**
     * 描述
     */
    private String aliPayBakDesc;

    /**
     * 描述
     */
    private String wxPluginDesc;

    /**
     * 微信插件是否置顶
     */
    private boolean wxPluginOnTop = true;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Each channel price is stored on its own beside the base price, and none is derived from
     * another. Every channel price stays null until its setter runs.
     */
    public String getAliPayPrice() {
        return aliPayPrice;
    }

    public void setAliPayPrice(String aliPayPrice) {
        this.aliPayPrice = aliPayPrice;
    }

    public String getPreDay() {
        return preDay;
    }

    public void setPreDay(String preDay) {
        this.preDay = preDay;
    }

    public String getPreMonth() {
        return preMonth;
    }

    public void setPreMonth(String preMonth) {
        this.preMonth = preMonth;
    }

    /**
     * Boxed Integer, so it is null when no bonus diamonds were set; unboxing null throws
     * NullPointerException.
     */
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

    public boolean isHot() {
        return hot;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public Boolean getTelephoneFee() {
        return telephoneFee;
    }

    public void setTelephoneFee(Boolean telephoneFee) {
        this.telephoneFee = telephoneFee;
    }

    /**
     * showAliPay and showWX are primitives and start false, while showWXPlugin, showAliPayBak and
     * showUnionPay start true. By default only the plugin, backup and UnionPay options are flagged
     * visible.
     */
    public boolean isShowAliPay() {
        return showAliPay;
    }

    public void setShowAliPay(boolean showAliPay) {
        this.showAliPay = showAliPay;
    }

    public boolean isShowWX() {
        return showWX;
    }

    public void setShowWX(boolean showWX) {
        this.showWX = showWX;
    }

    public String getAliPayDesc() {
        return aliPayDesc;
    }

    public void setAliPayDesc(String aliPayDesc) {
        this.aliPayDesc = aliPayDesc;
    }

    public String getWxDesc() {
        return wxDesc;
    }

    public void setWxDesc(String wxDesc) {
        this.wxDesc = wxDesc;
    }

    /**
     * The getter shares its name with the isSelected field; Java keeps fields and methods in
     * separate namespaces, so this compiles. The field starts false.
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The parameter is named selected, so assigning isSelected needs no this qualifier.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Starts as PayEnums.WX_PAY; the setter accepts null, which the getter then returns unchanged.
     */
    public PayEnums getDefaultSelectPayType() {
        return defaultSelectPayType;
    }

    public void setDefaultSelectPayType(PayEnums defaultSelectPayType) {
        this.defaultSelectPayType = defaultSelectPayType;
    }

    public String getAliPayBakPrice() {
        return aliPayBakPrice;
    }

    public void setAliPayBakPrice(String aliPayBakPrice) {
        this.aliPayBakPrice = aliPayBakPrice;
    }

    public String getWxPluginPrice() {
        return wxPluginPrice;
    }

    public void setWxPluginPrice(String wxPluginPrice) {
        this.wxPluginPrice = wxPluginPrice;
    }

    /**
     * Channel names start as preset Chinese labels, and each can be overridden through its setter.
     */
    public String getWxName() {
        return wxName;
    }

    public void setWxName(String wxName) {
        this.wxName = wxName;
    }

    public String getWxPluginName() {
        return wxPluginName;
    }

    public void setWxPluginName(String wxPluginName) {
        this.wxPluginName = wxPluginName;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public void setAlipayName(String alipayName) {
        this.alipayName = alipayName;
    }

    public String getAlipayBakName() {
        return alipayBakName;
    }

    public void setAlipayBakName(String alipayBakName) {
        this.alipayBakName = alipayBakName;
    }

    public boolean isShowWXPlugin() {
        return showWXPlugin;
    }

    public void setShowWXPlugin(boolean showWXPlugin) {
        this.showWXPlugin = showWXPlugin;
    }

    public boolean isShowAliPayBak() {
        return showAliPayBak;
    }

    public void setShowAliPayBak(boolean showAliPayBak) {
        this.showAliPayBak = showAliPayBak;
    }

    public String getAliPayBakDesc() {
        return aliPayBakDesc;
    }

    public void setAliPayBakDesc(String aliPayBakDesc) {
        this.aliPayBakDesc = aliPayBakDesc;
    }

    public String getWxPluginDesc() {
        return wxPluginDesc;
    }

    public void setWxPluginDesc(String wxPluginDesc) {
        this.wxPluginDesc = wxPluginDesc;
    }

    /**
     * Starts true; the value is only stored, and the class itself never reorders channels.
     */
    public boolean isWxPluginOnTop() {
        return wxPluginOnTop;
    }

    public void setWxPluginOnTop(boolean wxPluginOnTop) {
        this.wxPluginOnTop = wxPluginOnTop;
    }

    public String getUnionPayPrice() {
        return unionPayPrice;
    }

    public void setUnionPayPrice(String unionPayPrice) {
        this.unionPayPrice = unionPayPrice;
    }

    public boolean isShowUnionPay() {
        return showUnionPay;
    }

    public void setShowUnionPay(boolean showUnionPay) {
        this.showUnionPay = showUnionPay;
    }

    /**
     * This is the only description that starts as an empty string; the other description fields
     * start null.
     */
    public String getUnionPayDesc() {
        return unionPayDesc;
    }

    public void setUnionPayDesc(String unionPayDesc) {
        this.unionPayDesc = unionPayDesc;
    }

    public String getUnionName() {
        return unionName;
    }

    public void setUnionName(String unionName) {
        this.unionName = unionName;
    }

    /**
     * Declared after the accessors and given only a getter, so no method in the class sets it.
     */
    private String tag;

    public String getTag() {
        return tag;
    }
}

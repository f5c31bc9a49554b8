/*
 * Describes how a payment is finished on the client. alipayType picks one WxPayType channel, and
 * the other fields hold data a channel may use: order info, a referer, an XML payload, a URL, a
 * nested UnionPay SDK order response, sand info, or details for installing or updating a plugin
 * package. Every field is a plain property with a getter and a setter and no validation. Nothing
 * ties a field to a channel, so whatever the type, any object field may be null and any primitive
 * field may be 0 or false.
 */
package com.meldatra.tmyl.bean.request;

import com.google.gson.Gson;

public class WeixinPayResult {
    /**
     * Despite its name, this field holds a WxPayType constant, and it is the only field here that
     * names the payment channel.
     */
    private WxPayType alipayType;
    private String info;
    private String referer;

    public String getSandInfo() {
        return sandInfo;
    }

    public void setSandInfo(String sandInfo) {
        this.sandInfo = sandInfo;
    }

    private String sandInfo;

    /**
     * Returns the stored nested response object itself, so changes made through it change this
     * result.
     */
    public UnionPayBusinessSdkOrderResp getSdkOrderResp() {
        return sdkOrderResp;
    }

    public void setSdkOrderResp(UnionPayBusinessSdkOrderResp sdkOrderResp) {
        this.sdkOrderResp = sdkOrderResp;
    }

    private UnionPayBusinessSdkOrderResp sdkOrderResp;

    public WxPayType getAlipayType() {
        return alipayType;
    }

    public void setAlipayType(WxPayType alipayType) {
        this.alipayType = alipayType;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getReferer() {
        return referer;
    }

    public void setReferer(String referer) {
        this.referer = referer;
    }

    public boolean isNeedPlugin() {
        return this.needPlugin;
    }

    public void setNeedPlugin(boolean needPlugin) {
        this.needPlugin = needPlugin;
    }

    public String getPluginUrl() {
        return this.pluginUrl;
    }

    public void setPluginUrl(String pluginUrl) {
        this.pluginUrl = pluginUrl;
    }

    public String getPluginPkgName() {
        return this.pluginPkgName;
    }

    public void setPluginPkgName(String pluginPkgName) {
        this.pluginPkgName = pluginPkgName;
    }

    public int getPluginVersionCode() {
        return this.pluginVersionCode;
    }

    public void setPluginVersionCode(int pluginVersionCode) {
        this.pluginVersionCode = pluginVersionCode;
    }

    public String getPluginClsName() {
        return this.pluginClsName;
    }

    public void setPluginClsName(String pluginClsName) {
        this.pluginClsName = pluginClsName;
    }

    public String getXml() {
        return this.xml;
    }

    public void setXml(String xml) {
        this.xml = xml;
    }

    public String getWxUrl() {
        return this.wxUrl;
    }

    public void setWxUrl(String wxUrl) {
        this.wxUrl = wxUrl;
    }

    public String getPluginInstallTips() {
        return this.pluginInstallTips;
    }

    public void setPluginInstallTips(String pluginInstallTips) {
        this.pluginInstallTips = pluginInstallTips;
    }

    public String getPluginUpdateTips() {
        return this.pluginUpdateTips;
    }

    public void setPluginUpdateTips(String pluginUpdateTips) {
        this.pluginUpdateTips = pluginUpdateTips;
    }

    private String pluginUrl;
    private String pluginPkgName;
    /**
     * A primitive int, so it reads 0 rather than null when never set.
     */
    private int pluginVersionCode;
    private String pluginClsName;
    private String pluginInstallTips;
    private String pluginUpdateTips;
    /**
     * A primitive boolean, so it stays false until setNeedPlugin(true) is called.
     */
    private boolean needPlugin;
    private String xml;
    private String wxUrl;

    /**
     * toString hands the whole object to Gson.bu, so every field, including info and xml, shows up
     * in the text.
     */
    @Override
    public String toString() {
        // Each call builds a new Gson with default settings, so null fields are left out of the
        // JSON and enum fields appear by constant name.
        return new Gson().toJson(this);
    }

    /**
     * The payment channel values stored in alipayType. The constants carry no data, so only their
     * names tell them apart, and the trailing comma after the last one is legal Java.
     */
    public enum WxPayType {
        WX_APP,
        WX_H5,
        WX_MINIAPP,
        WX_APP_CLIENT,

        WX_MINIAPP3,

        WX_SAND_PAY,
        WX_SAND_ZQ_PAY,
        WX_CHAOMI_PAY,
        HIPPO_PAY,
        WX_SHOUXINYI_PAY,
        WX_MINIAPP_SUMA,
    }
}

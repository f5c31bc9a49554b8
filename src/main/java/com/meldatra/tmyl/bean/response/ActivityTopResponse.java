/*
 * Holds a ranking page's header and rule text, top icon, title, and the colors for selected and
 * unselected tabs, plus the top entries. There are only getters, and nothing in the class assigns
 * the fields, so each stays null until it is filled from outside, for example by deserialization.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.ActivityTopVO;

import java.util.List;

public class ActivityTopResponse {

    /**
     * ruleTitle : 规则最上面文字
     * listTitle : 排行榜最上面文字
     * topIcon : 最上面图标
     * color : 文字颜色
     * title : 标题文字
     * selectBgColor : 选中背景颜色
     * ruleDesc : 规则描述
     * textSelectColor : 选中时文字颜色
     * textDefaultColor : 未选中时文字颜色
     * defaultBgColor : 未选中时背景颜色
     */

    private String ruleTitle;
    private String listTitle;
    private String topIcon;
    private String color;
    private String title;
    private String selectBgColor;
    private String ruleDesc;
    private String textSelectColor;
    private String textDefaultColor;
    private String defaultBgColor;
    /**
     * Unlike the list in ActivityListResponse, this one has no initializer, so getTopList can
     * return null and callers should check before iterating.
     */
    private List<ActivityTopVO> topList;

    public String getRuleTitle() {
        return ruleTitle;
    }

    public String getListTitle() {
        return listTitle;
    }

    public String getTopIcon() {
        return topIcon;
    }

    public String getColor() {
        return color;
    }

    public String getTitle() {
        return title;
    }

    public String getSelectBgColor() {
        return selectBgColor;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public String getTextSelectColor() {
        return textSelectColor;
    }

    public String getTextDefaultColor() {
        return textDefaultColor;
    }

    public String getDefaultBgColor() {
        return defaultBgColor;
    }

    public List<ActivityTopVO> getTopList() {
        return topList;
    }
}

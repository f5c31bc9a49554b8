/*
 * Holds a read-only view of an activity ranking: the current user's spent amount, name, avatar and
 * rank, a description with its text and background colors, the activity status, and the list of
 * entries. The class has getters but no setters, and apart from the list initializer nothing in it
 * assigns the fields. Every value therefore comes from whatever fills the fields directly, such as
 * reflective deserialization, and any field not filled stays null.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.ActivityStatus;
import com.meldatra.tmyl.bean.vo.ActivityListVO;

import java.util.ArrayList;
import java.util.List;

public class ActivityListResponse {

    /**
     * currentUserCoins : 用户已消费
     * desc : 用户文描述
     * descColor : 描述文字颜色
     * descBgColor : 描述和底部背景色
     * activityStatus : 活动状态
     */

    private String currentUserCoins;
    private String desc;
    private String descColor;
    private String descBgColor;
    private ActivityStatus activityStatus;
    /**
     * Starts as an empty ArrayList, so getList returns an empty list rather than null unless
     * something overwrites the field.
     */
    private List<ActivityListVO> list = new ArrayList<>();
    /**
     * currentUserName : 当前用户名称
     * currentUserAvatar : 当前用户头像
     * currentUserRanking : 当前用户排名
     */

    private String currentUserName;
    private String currentUserAvatar;
    /**
     * The rank is kept as a String, so it can be shown exactly as received.
     */
    private String currentUserRanking;

    public String getCurrentUserCoins() {
        return currentUserCoins;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescColor() {
        return descColor;
    }

    public String getDescBgColor() {
        return descBgColor;
    }

    public ActivityStatus getActivityStatus() {
        return activityStatus;
    }

    public List<ActivityListVO> getList() {
        return list;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    public String getCurrentUserAvatar() {
        return currentUserAvatar;
    }

    public String getCurrentUserRanking() {
        return currentUserRanking;
    }

}

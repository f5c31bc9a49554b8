/*
 * Lists the entries the menu can show, each pairing a default label with a drawable resource id.
 * getTitle returns the stored label, except for two entries whose label depends on the current
 * user's gender, which is read from UserManager on every call. The grouping of the constants by
 * section does not fix the display order; MineMenu decides the order through its own add calls.
 */
package com.meldatra.tmyl.bean.other;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.comm.UserManager;

public enum MineSubMenu {

    CHAT_PRICE_SET("聊天价格设置", R.drawable.ic_nm_chat_award),
    HI_SET("打招呼设置", R.drawable.ic_nm_hi),
    MONEY_AWARD("现金奖励", R.drawable.ic_nm_money),
    INTERACTION("互动攻略", R.drawable.ic_nm_hdgl),
    CREDIT_SCORE("信用积分", R.drawable.ic_nm_credit_score),

    // 直播一对多
    LIVE_AWARD_LIVE_THREE("开播赚收益", R.drawable.ic_nm_live_award),
    BINGD_MASTER("绑定师傅", R.drawable.ic_nm_bindmaster),
    MASTER_LEVEL("主持人等级", R.drawable.ic_nm_master_level),
    PRIVATE_BOON("鼓励金", R.drawable.ic_nm_income_award),
    TIME_SUBSIDY("时长补贴", R.drawable.ic_nm_time_award),
    MY_TEAM("我的团队", R.drawable.ic_nm_myteam),
    LIVE_THREE_HELP("三人间攻略", R.drawable.ic_nm_live_three_help),

    // 直播一对一
    LIVE_AWARD_LIVE_ONE("开播赚收益", R.drawable.ic_nm_live_getmoney),
    HOST_TASK("主播任务", R.drawable.ic_nm_task),
    LIVE_HELP("直播攻略", R.drawable.ic_nm_live_help),

    LIVE_AWARD_VOICE("创建语音直播", R.drawable.ic_nm_voice),


    FANS("我的粉丝", R.drawable.ic_nm_myfans),
    ALBUM("我的相册", R.drawable.ic_nm_album),
    MOMENT("我的动态", R.drawable.ic_nm_moment),
    VISITOR("谁看过我", R.drawable.ic_nm_visitor),
    FOLLOW("我的关注", R.drawable.ic_nm_myfollow),
    AUTH("认证中心", R.drawable.ic_nm_auth),
    TASK_CENTER("任务中心", R.drawable.ic_nm_auth),
    PARTY_LEVEL("派对等级", R.drawable.ic_nm_party_level),
    PARTY_VIP("派对会员", R.drawable.ic_nm_party_vip),
    NOBLE("贵族特权", R.drawable.ic_nm_noble),
    BEAUTY("美颜设置", R.drawable.ic_nm_beauty),
    CHARM_LEVEL("魅力等级", R.drawable.ic_nm_charm_level),

    SERVICE("联系客服", R.drawable.ic_nm_service),
    SET("设置", R.drawable.ic_nm_setting);
    /**
     * The default label, returned as is by getTitle for every entry except CHARM_LEVEL and
     * CHAT_PRICE_SET.
     */
    private String title;
    private int resId;

    MineSubMenu(String title, int resId) {
        this.title = title;
        this.resId = resId;
    }

    /**
     * Only Gender.MALE picks the first label; any other gender, including null, gets the second.
     * For example, a male user sees CHARM_LEVEL as "豪气等级" and everyone else sees "魅力等级".
     */
    public String getTitle() {

        if (this == CHARM_LEVEL) {
            return UserManager.getInstance().getUserInfo().getGender() == Gender.MALE ? "豪气等级" : "魅力等级";
        } else if (this == CHAT_PRICE_SET) {
            return UserManager.getInstance().getUserInfo().getGender() == Gender.MALE ? "聊天得金币" : "聊天价格设置";
        }

        return title;
    }

    public int getResId() {
        return resId;
    }


}

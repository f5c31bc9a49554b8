/*
 * The entries of the personal menu in declaration order, each with a display name, a drawable
 * resource and a subtitle. Only PARTY_REWARD starts with a non-empty subtitle.
 */
package com.meldatra.tmyl.bean.other;

import com.meldatra.tmyl.R;

public enum MineMenuV1 {
    CHAT_SET("聊天设置", R.drawable.ic_mine_chat_set, ""),
    DO_TASK("做任务", R.drawable.ic_mine_do_task, ""),
    MINE_GOLD("我的金币", R.drawable.ic_mine_gold, ""),
    MINE_RED_ENVELOPE("我的红包", R.drawable.ic_mine_red_envelope, ""),
    PARTY_REWARD("派对任务奖励", R.drawable.ic_mine_party_reward, "派对房主专享"),
    INVITE_REWARD("邀请好友得奖励", R.drawable.ic_mine_invite_reward, ""),
    MINE_MY_LEVEL("我的等级", R.drawable.ic_mine_my_level, ""),
    NOBLE("贵族", R.drawable.ic_mine_noble, ""),
    PARTY_VIP("派对会员", R.drawable.ic_mine_party_vip, ""),
    BEAUTY_SET("美颜设置", R.drawable.ic_mine_beauty_set, ""),
    CONTACT_SERVER("联系客服", R.drawable.ic_mine_contact_server, ""),
    SET("设置", R.drawable.ic_mine_set, ""),
    ;

    private String name;
    private int resId;
    private String desc;

    MineMenuV1(String name, int resId, String desc) {
        this.name = name;
        this.resId = resId;
        this.desc = desc;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Changes the shared enum constant itself, so the new subtitle is seen by every user of that
     * constant for the rest of the process. It returns this so the call can be chained.
     */
    public MineMenuV1 setDesc(String desc) {
        this.desc = desc;
        return this;
    }
}

/*
 * Entries of the personal-centre menu, pairing a drawable icon with a Chinese title for each item.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

public enum  MenuMine {
    /**
     * values() returns these in declared order, so reordering the constants changes any list built
     * by iterating them. The drawable suffixes do not follow that order.
     */
    VIP(R.drawable.ic_mine_menu_1, "会员中心"),
    TASK(R.drawable.ic_mine_menu_2, "任务中心"),
    AUTH(R.drawable.ic_mine_menu_10, "实名认证"),
    EXPAND(R.drawable.ic_mine_menu_3, "推广赚钱"),
    DYNAMIC(R.drawable.ic_mine_menu_4, "我的动态"),
    ANCHOR(R.drawable.ic_mine_menu_5, "认证"),
    WALLET(R.drawable.ic_mine_menu_6, "我的钱包"),
    CHATFEE(R.drawable.ic_mine_menu_11, "聊天收费设置"),
    RANKING(R.drawable.ic_mine_menu_7, "排行榜"),
    FEEDBACK(R.drawable.ic_mine_menu_8, "反馈"),
    SETTING(R.drawable.ic_mine_menu_9, "设置"),
    ;
    private int img;
    private String title;

    MenuMine(int img, String title) {
        this.img = img;
        this.title = title;
    }

    public int getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}

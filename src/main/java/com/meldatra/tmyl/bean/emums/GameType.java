/*
 * Lists promoted games, each with a label, a drawable id and a URL that starts out empty.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

public enum  GameType {
    /**
     * MOON_FESTIVAL holds -1 here rather than an R.drawable id.
     */
    MOON_FESTIVAL("中秋考试院",-1,""),
    LUCKY_TURNTABLE("幸运大转盘",R.drawable.ic_ad_luck_turntable,""),
    LOVE_FUND("聊天基金", R.drawable.ic_ad_love_fund,""),
    EGG_SMASHING("砸蛋有礼",R.drawable.ic_ad_egg,""),
    ;
    String desc;
    int resId;
    String url;
    GameType(String desc, int resId,String url) {
        this.desc = desc;
        this.resId = resId;
        this.url = url;
    }

    /**
     * Each enum constant is a single shared instance, so this setter changes the URL for all code
     * in the process; setDesc works the same way.
     */
    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public int getResId() {
        return resId;
    }
}

/*
 * Profile card entry kinds, each pairing a display label with a tip icon and a background drawable
 * resource ID; the constructor stores all three and the getters return them unchanged.
 */
package com.meldatra.tmyl.bean.emums;

import com.meldatra.tmyl.R;

public enum ProfileCardPlayType {
    PARTY_LEVEL("派对等级",R.drawable.ic_party_level_tip,R.drawable.bg_profile_card_play),
    CLOSE_FRIEND("密友",R.drawable.ic_close_friend_tip,R.drawable.bg_close_friend),
    GUARDIAN("守护榜",R.drawable.ic_guardian_tip,R.drawable.bg_guardian),
    AUCTION_RESULTS("拍拍成绩",R.drawable.ic_auction_result_tip,R.drawable.bg_auction_results),
    HIS_FAMILY("他的家族",R.drawable.ic_his_family_tip,R.drawable.bg_his_family),
    /**
     * PRIDE_LEVEL and CHARM_LEVEL share both drawables, so only the constant itself, not its
     * resources, tells them apart.
     */
    PRIDE_LEVEL("豪气等级",R.drawable.ic_pride_charm_tip,R.drawable.bg_pride_charm),
    CHARM_LEVEL("魅力等级",R.drawable.ic_pride_charm_tip,R.drawable.bg_pride_charm);

    private String name;//标识名称
    private int icon;
    private int background;

    ProfileCardPlayType(String name, int icon, int background) {
        this.name = name;
        this.icon = icon;
        this.background = background;
    }

    /**
     * Returns the label passed to the constructor, not the constant name that Enum.name() gives.
     */
    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getBackground() {
        return background;
    }
}

/*
 * Describes one tag badge: an icon drawable id, a text color string, a background drawable id and
 * the text. Static factories build each kind of tag (gender, guard, host level, level, noble, VIP,
 * rookie, lovers and assistant), and every one uses white "#FFFFFF" text. They take icon and
 * background ids from the given enums, from LevelUtils or from fixed resources. toString turns the
 * model into JSON through the Gson instance in JsonHelper.
 */
package com.meldatra.tmyl.bean.other;

import android.content.Context;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.Gender;
import com.meldatra.tmyl.bean.emums.HostLevel;
import com.meldatra.tmyl.bean.emums.LoversLevel;
import com.meldatra.tmyl.bean.emums.NobleTypeEnum;
import com.meldatra.tmyl.comm.JsonHelper;
import com.meldatra.tmyl.utils.LevelUtils;

/**
 * 功能：标签ViewModel
 */
public class TagViewModel {

    /**
     * The VIP, rookie and manager factories pass -1 here instead of a drawable id.
     */
    private int drawableResId;
    private String tagTextColor;
    private int bgResId;
    private String tagText;

    public TagViewModel(int drawableResId, String tagTextColor, int bgResId, String tagText) {
        this.drawableResId = drawableResId;
        this.tagTextColor = tagTextColor;
        this.bgResId = bgResId;
        this.tagText = tagText;
    }

    public int getBgResId() {
        return bgResId;
    }

    public int getDrawableResId() {
        return drawableResId;
    }

    public String getTagTextColor() {
        return tagTextColor;
    }

    public String getTagText() {
        return tagText;
    }


    /**
     * Any gender other than MALE, including null, gets the female icon, background and text. The
     * context is only used to read the string resource.
     */
    public static TagViewModel generateGenderModel(Context context, Gender gender) {
        return new TagViewModel(
                gender == Gender.MALE ? R.drawable.ic_sex_male_white : R.drawable.ic_sex_female_white,
                "#FFFFFF",
                gender == Gender.MALE ? R.drawable.bg_tag_gender_male : R.drawable.bg_tag_gender_female,
                context.getString(gender == Gender.MALE ? R.string.male : R.string.female));
    }

    public static TagViewModel generateGuardModel(String userType) {
        return new TagViewModel(R.drawable.ic_room_guard,
                "#FFFFFF",
                R.drawable.bg_tag_guard,
                userType);
    }


    /**
     * hostLevel must not be null because its methods are called directly. A null gender falls back
     * to hostLevel.getValue(); otherwise the gender-specific value is used.
     */
    public static TagViewModel generateAnchorLevelModel(HostLevel hostLevel, Gender gender) {
        return new TagViewModel(hostLevel.getSmallIconResId(),
                "#FFFFFF",
                hostLevel.getXmlBgResId(),
                gender != null ? hostLevel.getValueByGender(gender) : hostLevel.getValue());
    }

    /**
     * The same int is used for the LevelUtils icon and background lookups and for the label, so 12
     * gives the text "LV12".
     */
    public static TagViewModel generateLevelModel(int levelResId) {
        return new TagViewModel(LevelUtils.getLevelIconResId(levelResId),
                "#FFFFFF",
                LevelUtils.getLevelBgResId(levelResId),
                "LV" + levelResId);
    }

    /**
     * The icon, background and text all come from the given NobleTypeEnum, which therefore must
     * not be null.
     */
    public static TagViewModel generateNobleModel(NobleTypeEnum level) {
        return new TagViewModel(level.getDrawResId(),
                "#FFFFFF",
                level.getBgXmlResId(),
                level.getDesc());
    }

    public static TagViewModel generateVipModel() {
        return new TagViewModel(-1,
                "#FFFFFF",
                R.drawable.bg_tag_vip,
                "VIP");
    }

    public static TagViewModel generateRookieModel(Context context) {
        return new TagViewModel(-1,
                "#FFFFFF",
                R.drawable.bg_tag_rookie,
                context.getString(R.string.newuser));
    }

    /**
     * The text comes from loversLevel.getLoversNameByLevel(name), so the name passed in is
     * combined with the level there rather than here.
     */
    public static TagViewModel generateLoversModel(LoversLevel loversLevel, String name) {
        return new TagViewModel(loversLevel.getIconResId(),
                "#FFFFFF",
                loversLevel.getBgResId(),
                loversLevel.getLoversNameByLevel(name));
    }

    public static TagViewModel generateManagerModel(Context context) {
        return new TagViewModel(-1,
                "#FFFFFF",
                R.drawable.bg_tag_manager,
                context.getString(R.string.room_assistant));
    }



    @Override
    public String toString() {
        // Gson writes the four fields under their field names, for example a VIP tag gives
        // drawableResId -1 and tagText "VIP".
        return JsonHelper.getInstance().getGson().toJson(this);
    }


}

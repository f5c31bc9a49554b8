package com.meldatra.tmyl.utils;

import android.widget.TextView;

import com.meldatra.tmyl.R;

/**
 * The art of user levels: the level badge's background and icon, and a level text view.
 */
public class LevelUtils {

    /**
     * Every level gets the same art; level is not read.
     */
    public static int getLevelBgResId(int level) {
        return R.drawable.bg_user_profile_card_level;
    }

    public static int getLevelIconResId(int level) {
        return R.drawable.ic_mine_my_level;
    }

    public static int getLevelDrawResId(int level) {
        return R.drawable.ic_mine_my_level;
    }

    public static void setLevel(TextView textView, int level) {
        // The text reads "LV" plus the level: 12 gives "LV12".
        textView.setText("LV" + level);
        textView.setBackgroundResource(getLevelBgResId(level));
    }
}

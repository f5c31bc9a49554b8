/*
 * Maps the type of a strategy button to the screen that carries it out and starts that screen from
 * the given activity. Buttons with no type, and types not listed, do nothing.
 */
package com.meldatra.tmyl.view.activity.user;

import android.app.Activity;
import android.content.Intent;

import com.meldatra.tmyl.bean.vo.StrategyButtonVO;
import com.meldatra.tmyl.view.activity.dating.OpenRoomActivity;
import com.meldatra.tmyl.view.activity.host.SingleHostTaskActivity;
import com.meldatra.tmyl.view.activity.host.V2MyTeamActivity;
import com.meldatra.tmyl.view.activity.mine.GreetingSettingsActivity;
import com.meldatra.tmyl.view.activity.mine.MyInfoActivity;
import com.meldatra.tmyl.view.activity.moment.PublishMomentActivity;

/**
 * What a strategy button of the help screens does: it opens the screen of its action.
 */
public final class StrategyActions {
    /**
     * Only static use is intended; the private constructor stops instances.
     */
    private StrategyActions() {
    }

    public static void open(Activity activity, StrategyButtonVO button) {
        // A null button or a null type would fail the switch, so both return before it.
        if (button == null || button.getType() == null) {
            return;
        }
        switch (button.getType()) {
            case COMPLETE_INFO:
                MyInfoActivity.start(activity);
                break;
            case UPLOAD_PHOTO_ALBUM:
                activity.startActivity(new Intent(activity, MyAlbumActivity.class));
                break;
            case RELEASE_DYNAMIC:
                // Opens the publish screen with no topic preset.
                PublishMomentActivity.startWithTopic(activity, null, null);
                break;
            case SET_GREETING_STATEMENT:
                activity.startActivity(new Intent(activity, GreetingSettingsActivity.class));
                break;
            case OPEN_HUNDRED_RESPONSES:
                HundredResActivity.start(activity);
                break;
            case START_LIVE:
                // Opens the room screen with null as its argument.
                OpenRoomActivity.start(activity, null);
                break;
            case BUILD_TEAM:
                activity.startActivity(new Intent(activity, V2MyTeamActivity.class));
                break;
            case VIEW_ANCHOR_TASKS:
                activity.startActivity(new Intent(activity, SingleHostTaskActivity.class));
                break;
            // Any other type is ignored rather than raising an error.
            default:
                break;
        }
    }
}

package com.meldatra.tmyl.view.widget.dialog;

import android.app.Activity;
import android.app.Dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds and shows the gift panel.
 */
public class GiftListDialogHelper {

    /** The panel with no gifts and no one to send to: it shows the balance and lets the user top up. */
    public static Dialog show(Activity activity) {
        // With no listener, send does nothing and recharge only closes the panel.
        return show(activity, new ArrayList<>(), null, null, false, null);
    }

    /** inRoom is not used: the panel looks the same in and out of a room. */
    public static Dialog show(Activity activity, List gifts, String targetId, String nickname, boolean inRoom,
                              GiftListDialog.GiftListListener listener) {
        // The raw list is handed on as a list of GiftListResponse, so every element must be one.
        // Otherwise convert fails when it casts the item.
        GiftListDialog dialog = new GiftListDialog(activity, gifts, targetId, nickname, listener);
        dialog.show();
        return dialog;
    }
}

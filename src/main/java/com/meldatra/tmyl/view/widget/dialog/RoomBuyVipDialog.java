/*
 * Shows a two-button dialog with an avatar. Either button closes it, and only the confirm button
 * then opens the VIP purchase page tagged with the SEND_MSG entry. The views and the click method
 * are wired by annotation, so the layout must contain all three ids.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.bean.emums.PayEntry;
import com.meldatra.tmyl.hybrid.ActivityRouter;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Prompts the user to buy VIP; confirming opens the purchase page.
 */
public class RoomBuyVipDialog extends Dialog {

    @BindView(R.id.dialog_roombuyvip_cancel)
    TextView dialogRoombuyvipCancel;
    @BindView(R.id.dialog_roombuyvip_confirm)
    TextView dialogRoombuyvipConfirm;
    @BindView(R.id.dialog_roombuyvip_head)
    CircleImageView dialogRoombuyvipHead;

    @OnClick({R.id.dialog_roombuyvip_cancel, R.id.dialog_roombuyvip_confirm})
    public void onViewClicked(View view) {
        // Dismissal runs before the switch, so cancel and confirm both close the dialog, and
        // confirm then navigates using the dialog's context.
        dismiss();
        switch (view.getId()) {
            case R.id.dialog_roombuyvip_confirm:
                ActivityRouter.openBuyVip(getContext(), PayEntry.SEND_MSG);
                break;
            default:
                break;
        }
    }

    protected RoomBuyVipDialog() {
        super(null);
    }
}

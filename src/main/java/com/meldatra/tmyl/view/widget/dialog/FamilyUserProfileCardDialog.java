/*
 * A BaseDialog fragment whose getGravity override anchors it to the bottom of the screen, using
 * the family profile card layout. onClick ignores which view was passed and always dismisses with
 * dismissAllowingStateLoss, so every view routed to it closes the card.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;
import com.meldatra.tmyl.view.widget.dating.NobleImageView;
import com.meldatra.tmyl.view.widget.dialog.base.BaseDialog;

import io.rong.imkit.widgets.DrawableCenterTextView;

/**
 * Profile card of a family member; each of its buttons closes it.
 */
public class FamilyUserProfileCardDialog extends BaseDialog {

    TextView fupcManagement;
    BTextView fupcName;
    TextView fupcAgeSex;
    TextView fupcCity;
    DrawableCenterTextView fupcInvitationTa;
    DrawableCenterTextView fupcInvitationMessage;
    DrawableCenterTextView fupcProfile;
    LinearLayout fupcInvitationGif;
    NobleImageView fupcInvitationHead;
    LinearLayout fupcBtns;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_family_user_profile_card;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    public void onClick(View view) {
        dismissAllowingStateLoss();
    }
}

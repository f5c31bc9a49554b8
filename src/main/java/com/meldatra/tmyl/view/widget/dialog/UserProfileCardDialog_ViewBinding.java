/*
 * Wires UserProfileCardDialog to its layout. The constructor stores 23 typed views in the dialog's
 * fields, then attaches a debounced listener that forwards to onViewClicked to every id in
 * CLICK_IDS. unbind() nulls those fields and removes the listeners. Click views are kept in an
 * array parallel to CLICK_IDS rather than one field each, so adding a clickable id only means
 * adding it to that array.
 */
package com.meldatra.tmyl.view.widget.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldatra.tmyl.R;
import com.meldatra.tmyl.view.widget.BTextView;
import com.meldatra.tmyl.view.widget.dating.NobleImageView;

public class UserProfileCardDialog_ViewBinding implements Unbinder {
    /** The ids that UserProfileCardDialog.onViewClicked handles. */
    private static final int[] CLICK_IDS = {R.id.user_profile_card_level, R.id.user_profile_card_invitation_gif,
            R.id.user_profile_card_invitation_message, R.id.user_profile_card_modify_sex, R.id.user_profile_card_invitation,
            R.id.user_profile_card_invitation_xia, R.id.user_profile_card_couples, R.id.management,
            R.id.user_profile_card_invitation_head, R.id.user_profile_card_invitation_ta, R.id.mic_close, R.id.user_profile_card_watc};
    private UserProfileCardDialog target;
    /**
     * Slot i holds the view found for CLICK_IDS[i]; sizing it from CLICK_IDS keeps the two the
     * same length. unbind() sets it to null.
     */
    private View[] clickViews = new View[CLICK_IDS.length];

    public UserProfileCardDialog_ViewBinding(final UserProfileCardDialog target, View source) {
        this.target = target;
        // Every field is found before any listener is set, so a layout missing one of these ids
        // throws here and leaves no listener attached.
        target.dialogUserinfoAgeSex = Utils.findRequiredViewAsType(source, R.id.dialog_userinfo_age_sex, "field 'dialogUserinfoAgeSex'", TextView.class);
        target.dialogUserinfoCity = Utils.findRequiredViewAsType(source, R.id.dialog_userinfo_city, "field 'dialogUserinfoCity'", TextView.class);
        target.dialogUserinfoName = Utils.findRequiredViewAsType(source, R.id.dialog_userinfo_name, "field 'dialogUserinfoName'", BTextView.class);
        target.levelImg = Utils.findRequiredViewAsType(source, R.id.level_img, "field 'levelImg'", ImageView.class);
        target.dialogUserinfoMicDown = Utils.findRequiredViewAsType(source, R.id.dialog_userinfo_mic_down, "field 'dialogUserinfoMicDown'", TextView.class);
        target.dialogUserinfoModifySex = Utils.findRequiredViewAsType(source, R.id.dialog_userinfo_modify_sex, "field 'dialogUserinfoModifySex'", TextView.class);
        // Ten of the twelve clicked ids are also fields, as this one is; the loop below finds the
        // same view again by id. user_profile_card_modify_sex and user_profile_card_invitation_xia
        // are clicked but have no field.
        target.userProfileCardInvitationGif = Utils.findRequiredViewAsType(source, R.id.user_profile_card_invitation_gif, "field 'userProfileCardInvitationGif'", LinearLayout.class);
        target.userProfileCardInvitationMessage = Utils.findRequiredViewAsType(source, R.id.user_profile_card_invitation_message, "field 'userProfileCardInvitationMessage'", TextView.class);
        target.userProfileCardInvitation = Utils.findRequiredViewAsType(source, R.id.user_profile_card_invitation, "field 'userProfileCardInvitation'", TextView.class);
        target.isVip = Utils.findRequiredViewAsType(source, R.id.is_vip, "field 'isVip'", ImageView.class);
        target.userIdTv = Utils.findRequiredViewAsType(source, R.id.user_id_tv, "field 'userIdTv'", TextView.class);
        target.management = Utils.findRequiredViewAsType(source, R.id.management, "field 'management'", TextView.class);
        target.userProfileCardCouplesHead = Utils.findRequiredViewAsType(source, R.id.user_profile_card_couples_head, "field 'userProfileCardCouplesHead'", ImageView.class);
        target.userProfileCardCouplesName = Utils.findRequiredViewAsType(source, R.id.user_profile_card_couples_name, "field 'userProfileCardCouplesName'", TextView.class);
        target.userProfileCardCouples = Utils.findRequiredViewAsType(source, R.id.user_profile_card_couples, "field 'userProfileCardCouples'", LinearLayout.class);
        target.userProfileCardLevelName = Utils.findRequiredViewAsType(source, R.id.user_profile_card_level_name, "field 'userProfileCardLevelName'", TextView.class);
        target.userProfileCardLevel = Utils.findRequiredViewAsType(source, R.id.user_profile_card_level, "field 'userProfileCardLevel'", LinearLayout.class);
        target.userProfileCardWatcHead = Utils.findRequiredViewAsType(source, R.id.user_profile_card_watc_head, "field 'userProfileCardWatcHead'", ImageView.class);
        target.userProfileCardWatcName = Utils.findRequiredViewAsType(source, R.id.user_profile_card_watc_name, "field 'userProfileCardWatcName'", TextView.class);
        target.userProfileCardWatc = Utils.findRequiredViewAsType(source, R.id.user_profile_card_watc, "field 'userProfileCardWatc'", LinearLayout.class);
        target.userProfileCardInvitationHead = Utils.findRequiredViewAsType(source, R.id.user_profile_card_invitation_head, "field 'userProfileCardInvitationHead'", NobleImageView.class);
        target.userProfileCardInvitationTa = Utils.findRequiredViewAsType(source, R.id.user_profile_card_invitation_ta, "field 'userProfileCardInvitationTa'", TextView.class);
        target.micClose = Utils.findRequiredViewAsType(source, R.id.mic_close, "field 'micClose'", TextView.class);
        // Example: for i = 7 the id is management, so the view also stored in target.management
        // gets a listener that calls onViewClicked with it.
        for (int i = 0; i < CLICK_IDS.length; i++) {
            clickViews[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
            // Each view gets its own debounced listener. The anonymous class uses the
            // constructor's target parameter, not the field, so it keeps the dialog after unbind()
            // until the listener is removed below.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        UserProfileCardDialog target = this.target;
        // A second unbind() throws here, before the loop, so the loop never runs over the array
        // nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.dialogUserinfoAgeSex = null;
        target.dialogUserinfoCity = null;
        target.dialogUserinfoName = null;
        target.levelImg = null;
        target.dialogUserinfoMicDown = null;
        target.dialogUserinfoModifySex = null;
        target.userProfileCardInvitationGif = null;
        target.userProfileCardInvitationMessage = null;
        target.userProfileCardInvitation = null;
        target.isVip = null;
        target.userIdTv = null;
        target.management = null;
        target.userProfileCardCouplesHead = null;
        target.userProfileCardCouplesName = null;
        target.userProfileCardCouples = null;
        target.userProfileCardLevelName = null;
        target.userProfileCardLevel = null;
        target.userProfileCardWatcHead = null;
        target.userProfileCardWatcName = null;
        target.userProfileCardWatc = null;
        target.userProfileCardInvitationHead = null;
        target.userProfileCardInvitationTa = null;
        target.micClose = null;
        // Every slot was filled in the constructor, because findRequiredView throws instead of
        // returning null, so the loop needs no null check.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}

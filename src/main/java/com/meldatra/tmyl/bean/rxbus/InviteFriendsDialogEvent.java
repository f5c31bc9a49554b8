/*
 * Event naming which part of the invite-friends dialog to show, or CANCEL. It uses a nested enum
 * whose constants each carry a fixed string tag.
 */
package com.meldatra.tmyl.bean.rxbus;

public class InviteFriendsDialogEvent {
    private FragmentTagType tagType;

    public InviteFriendsDialogEvent(FragmentTagType tagType) {
        this.tagType = tagType;
    }

    public static enum FragmentTagType {
        INVITE_FRIENDS("invite_friends"),
        FRIENDS("friends"),
        CANCEL("cancel");

        private String tag;

        FragmentTagType(String tag) {
            this.tag = tag;
        }

        /**
         * Returns the constant's string; for example, INVITE_FRIENDS gives "invite_friends" and
         * CANCEL gives "cancel".
         */
        public String getTag() {
            return tag;
        }
    }

    public FragmentTagType getFragmentTag() {
        return tagType;
    }
}

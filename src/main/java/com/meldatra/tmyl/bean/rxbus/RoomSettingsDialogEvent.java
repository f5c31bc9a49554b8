/*
 * Event naming which room-settings view to show, such as the blacklist or manager list, or CANCEL.
 * It uses a nested enum with a string tag per constant.
 */
package com.meldatra.tmyl.bean.rxbus;

public class RoomSettingsDialogEvent {
    private FragmentTagType tagType;

    public RoomSettingsDialogEvent(FragmentTagType tagType) {
        this.tagType = tagType;
    }

    public static enum FragmentTagType {
        ROOMSETTING("roomSetting"),
        BLACKLIST("blacklist"),
        MANAGER("manager"),
        CANCEL("cancel");
        private String tag;
        /**
         * Each constant stores its tag here; for example, ROOMSETTING maps to "roomSetting".
         */
        FragmentTagType(String tag) {
            this.tag = tag;
        }

        public String getTag() {
            return tag;
        }
    }

    public FragmentTagType getFragmentTag() {
        return tagType;
    }
}

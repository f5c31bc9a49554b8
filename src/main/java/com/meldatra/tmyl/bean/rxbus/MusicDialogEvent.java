/*
 * Event naming which music dialog view to show, or CANCEL. It uses a nested enum whose constants
 * each carry a string tag returned by getTag.
 */
package com.meldatra.tmyl.bean.rxbus;

public class MusicDialogEvent {
    private FragmentTagType tagType;

    public MusicDialogEvent(FragmentTagType tagType) {
        this.tagType = tagType;
    }

    public static enum FragmentTagType {
        MUSIC("music"),
        SEARCH("search"),
        /**
         * ISANG keeps the mixed-case tag "iSang", so comparing tag strings with equals must match
         * that case exactly.
         */
        ISANG("iSang"),
        CANCEL("cancel");

        private String tag;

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

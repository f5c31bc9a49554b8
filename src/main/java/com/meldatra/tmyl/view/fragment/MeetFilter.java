package com.meldatra.tmyl.view.fragment;

/**
 * The meet list's filter state: changed is set when the filter was changed, so the list reloads
 * on the next filter event.
 */
public class MeetFilter {
    /**
     * One instance for the process. changed stays set until something clears it.
     */
    private static final MeetFilter INSTANCE = new MeetFilter();

    public boolean changed;

    private MeetFilter() {
    }

    public static MeetFilter getInstance() {
        return INSTANCE;
    }
}

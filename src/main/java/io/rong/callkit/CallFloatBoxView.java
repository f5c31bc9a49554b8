package io.rong.callkit;

/**
 * State of the minimised call: whether the other side's live-notice ("ln") is on and whether the
 * small video is covered for a violation. The call screen sets both and hides the box when it
 * comes back to the front.
 */
public class CallFloatBoxView {

    public static boolean ln = false;
    public static boolean violation = false;

    public static void hideFloatBox() {
        // The call is shown in its screen only; no float box is ever on screen to take down.
    }
}

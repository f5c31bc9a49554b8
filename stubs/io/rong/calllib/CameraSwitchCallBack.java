// Stand-in for RongCloud CallLib (call service, not available here): result of a camera switch.
package io.rong.calllib;

public interface CameraSwitchCallBack {
    void onCameraSwitchDone(boolean isFrontCamera);

    void onCameraSwitchError(String message);
}

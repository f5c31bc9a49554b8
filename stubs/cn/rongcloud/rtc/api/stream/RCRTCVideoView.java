// Stand-in for RongCloud RTC (media service, not available here): the view a local video is drawn in (stays blank).
package cn.rongcloud.rtc.api.stream;

import android.content.Context;
import android.widget.FrameLayout;

public class RCRTCVideoView extends FrameLayout {

    public RCRTCVideoView(Context context) {
        super(context);
    }

    public void setMirror(boolean mirror) {
        setScaleX(mirror ? -1f : 1f);
    }
}

// Stand-in for RongCloud RTC (media service, not available here): sees each local frame before it is sent.
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.base.RCRTCVideoFrame;

public interface IRCRTCVideoOutputFrameListener {
    RCRTCVideoFrame processVideoFrame(RCRTCVideoFrame frame);
}

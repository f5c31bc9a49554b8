// Stand-in for RongCloud CallLib (call service, not available here): sees each local camera frame before it is sent.
package io.rong.calllib;

public interface IVideoFrameListener {
    CallVideoFrame processVideoFrame(CallVideoFrame frame);
}

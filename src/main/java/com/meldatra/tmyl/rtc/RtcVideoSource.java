package com.meldatra.tmyl.rtc;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;
import io.agora.rtc.mediaio.MediaIO;

/**
 * Custom local video source of the room's RTC engine: the beauty pipeline pushes camera frames
 * into the consumer the engine hands over while the source is started.
 */
public class RtcVideoSource implements IVideoSource {

    /**
     * Volatile because these fields are written by the engine callbacks and read by the frame
     * pusher, possibly on different threads.
     */
    private volatile IVideoFrameConsumer consumer;
    private volatile boolean enabled;

    @Override
    public boolean onInitialize(IVideoFrameConsumer consumer) {
        this.consumer = consumer;
        return true;
    }

    @Override
    public boolean onStart() {
        enabled = true;
        return true;
    }

    @Override
    public void onStop() {
        enabled = false;
    }

    @Override
    public void onDispose() {
        enabled = false;
        consumer = null;
    }

    @Override
    public int getBufferType() {
        // Frames are delivered as byte arrays.
        return MediaIO.BufferType.BYTE_ARRAY.intValue();
    }

    public boolean isEnabled() {
        // Push frames only while this is true, that is, after onStart and before onStop or
        // onDispose.
        return enabled && consumer != null;
    }

    public IVideoFrameConsumer getVideoFrameConsumer() {
        return consumer;
    }
}

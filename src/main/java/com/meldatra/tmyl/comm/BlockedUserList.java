package com.meldatra.tmyl.comm;

import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.HashSet;
import java.util.Set;

/**
 * Fixed lists: the user ids whose conversations are closed to normal chat, the ids whose
 * portraits open no profile, and the video sizes rooms publish in (entry 0 for every mode,
 * entry 3 for the single-anchor mode).
 */
public class BlockedUserList {
    public static final Set<String> IDS = new HashSet<>();

    public static final Set<String> blockedIds = new HashSet<>();

    /**
     * Width by height in pixels, portrait, smallest first. Callers pick entries by index, so
     * adding or reordering entries changes what rooms publish.
     */
    public static final VideoEncoderConfiguration.VideoDimensions[] VIDEO_DIMENSIONS = {
            new VideoEncoderConfiguration.VideoDimensions(360, 640),
            new VideoEncoderConfiguration.VideoDimensions(480, 848),
            new VideoEncoderConfiguration.VideoDimensions(540, 960),
            new VideoEncoderConfiguration.VideoDimensions(720, 1280),
    };
}

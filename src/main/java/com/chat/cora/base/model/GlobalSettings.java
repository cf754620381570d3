package com.chat.cora.base.model;

import io.agora.rtc2.video.VideoEncoderConfiguration;

/**
 * RTC video encoder settings for a call: 1280x720, 30 fps, fixed portrait. Frame rate and
 * orientation are kept as the names of the SDK's enum constants.
 */
public class GlobalSettings {
    private final VideoEncoderConfiguration.VideoDimensions videoEncodingDimension = VideoEncoderConfiguration.VD_1280x720;
    private final String videoEncodingFrameRate = VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_30.name();
    private final String videoEncodingOrientation = VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT.name();

    public VideoEncoderConfiguration.VideoDimensions getVideoEncodingDimensionObject() {
        return videoEncodingDimension;
    }

    public String getVideoEncodingFrameRate() {
        return videoEncodingFrameRate;
    }

    public String getVideoEncodingOrientation() {
        return videoEncodingOrientation;
    }
}

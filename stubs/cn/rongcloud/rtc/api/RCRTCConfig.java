// Stand-in for RongCloud RTC (media service, not available here): the RTC settings a call is started with.
package cn.rongcloud.rtc.api;

public class RCRTCConfig {

    public static class Builder {
        private boolean encoderTexture;
        private boolean hardwareEncoder = true;

        public static Builder create() {
            return new Builder();
        }

        public Builder enableEncoderTexture(boolean enable) {
            encoderTexture = enable;
            return this;
        }

        public Builder enableHardwareEncoder(boolean enable) {
            hardwareEncoder = enable;
            return this;
        }
    }
}

// Stand-in for the Agora RTC SDK (its native engine can't load here): frame buffer and pixel kinds.
package io.agora.rtc.mediaio;

public class MediaIO {

    public enum BufferType {
        BYTE_ARRAY(2);

        private final int value;

        BufferType(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }

    public enum PixelFormat {
        I420(1), NV21(3);

        private final int value;

        PixelFormat(int value) {
            this.value = value;
        }

        public int intValue() {
            return value;
        }
    }
}

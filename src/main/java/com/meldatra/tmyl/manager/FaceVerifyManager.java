package com.meldatra.tmyl.manager;

public class FaceVerifyManager {

    public static class Holder {
        private static final FaceVerifyManager INSTANCE = new FaceVerifyManager();

        public static FaceVerifyManager getInstance() {
            return INSTANCE;
        }
    }
}

package com.meldatra.tmyl.model;

public class FeeManager {

    public static class Holder {
        private static final FeeManager INSTANCE = new FeeManager();

        public static FeeManager getInstance() {
            return INSTANCE;
        }
    }
}

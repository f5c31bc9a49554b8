package com.meldatra.tmyl.net;

public class ApiClient {

    public static class Holder {
        private static final ApiClient INSTANCE = new ApiClient();

        public static ApiClient getInstance() {
            return INSTANCE;
        }
    }
}

package com.meldatra.tmyl.manager;

public class CustomerServiceManager {

    public static class Holder {
        private static final CustomerServiceManager INSTANCE = new CustomerServiceManager();

        public static CustomerServiceManager getInstance() {
            return INSTANCE;
        }
    }
}

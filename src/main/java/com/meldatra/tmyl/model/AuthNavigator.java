package com.meldatra.tmyl.model;

public class AuthNavigator {
    private static final AuthNavigator INSTANCE = new AuthNavigator();

    public static AuthNavigator getInstance() {
        return INSTANCE;
    }
}

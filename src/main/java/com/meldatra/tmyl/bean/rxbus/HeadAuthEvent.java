/*
 * Immutable pair of a token string and an auth flag.
 */
package com.meldatra.tmyl.bean.rxbus;

public class HeadAuthEvent {
    private boolean auth;
    private String token;

    public boolean isAuth() {
        return this.auth;
    }

    public String getToken() {
        return this.token;
    }

    /**
     * Arguments come token first, then auth, the reverse of the field order above.
     */
    public HeadAuthEvent(String token, boolean auth) {
        this.token = token;
        this.auth = auth;
    }
}

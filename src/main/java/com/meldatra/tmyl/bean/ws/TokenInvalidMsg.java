/*
 * Incoming message whose token is compared with the current user's token to detect invalidation.
 */
package com.meldatra.tmyl.bean.ws;

public class TokenInvalidMsg extends BaseSocketMsg {

    private String token;

    public String getToken() {
        return token;
    }

    @Override
    public String getType() {
        return "ws:TokenInvalidMsg";
    }
}

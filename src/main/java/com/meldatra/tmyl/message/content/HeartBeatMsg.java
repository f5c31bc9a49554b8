/*
 * Builds a keep-alive packet for a room and turns it into JSON through the shared Gson from
 * JsonHelper. The packet carries a fixed type tag, the room id and, when a user is logged in, that
 * user's token.
 */
package com.meldatra.tmyl.message.content;

import com.google.gson.Gson;
import com.meldatra.tmyl.comm.JsonHelper;
import com.meldatra.tmyl.comm.UserManager;

/**
 * 心跳包
 */
public class HeartBeatMsg {

    private final String type = "netty:HeartBeatMsg";
    /**
     * 用户令牌
     */
    private String token;
    /**
     * 房间ID
     */
    private String rid;

    public HeartBeatMsg(String rid) {
        if (UserManager.getInstance().isLogin()) {
            this.token = UserManager.getInstance().getUser().getToken();
        }
        this.rid = rid;
    }

    @Override
    public String toString() {
        Gson gson = JsonHelper.getInstance().getGson();
        return gson.toJson(this);
    }
}

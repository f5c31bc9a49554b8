/*
 * Holds a WebSocket URL and a heartbeat interval. The interval is a boxed Integer, so a caller
 * unboxing it must handle null.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class WebSocketConfig implements Serializable {
    private String webSocketUrl;
    private Integer heartBeatInterval;

    public String getWebSocketUrl() {
        return webSocketUrl;
    }

    public Integer getHeartBeatInterval() {
        return heartBeatInterval;
    }
}

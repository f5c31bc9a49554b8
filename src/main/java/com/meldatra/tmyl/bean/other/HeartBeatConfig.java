/*
 * Holds a heartbeat server address, port and interval, exposed through getters only; nothing in
 * the class sets them.
 */
package com.meldatra.tmyl.bean.other;

public class HeartBeatConfig {
    private String serverAddress;
    private int port;
    private int interval;

    public String getServerAddress() {
        return serverAddress;
    }

    public int getPort() {
        return port;
    }

    public int getInterval() {
        return interval;
    }
}

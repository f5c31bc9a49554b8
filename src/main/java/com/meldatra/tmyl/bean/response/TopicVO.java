/*
 * Serializable, read-only topic entry: an id, tip URL, name and description, and a player string,
 * each with its own getter.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class TopicVO implements Serializable {

    private String topicId;
    private String tipUrl;
    private String tipName;
    private String tipDes;
    private String player;

    public String getTopicId() {
        return topicId;
    }

    public String getTipName() {
        return tipName;
    }

    public String getTipDes() {
        return tipDes;
    }



    public String getTipUrl() {
        return tipUrl;
    }

    public String getPlayer() {
        return player;
    }
}

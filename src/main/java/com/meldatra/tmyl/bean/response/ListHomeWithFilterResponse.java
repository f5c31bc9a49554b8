/*
 * Wraps a list of home user cards together with four feature flags, and is Serializable along with
 * its HomeUserResponse elements.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListHomeWithFilterResponse implements Serializable {
    /**
     * Starts empty, so getData returns non-null on a new object unless setData is given null. The
     * four flags have getters only and read false unless assigned elsewhere.
     */
    private List<HomeUserResponse> data = new ArrayList<>();
    private boolean enableHundredResponse;
    private boolean enableOneKeyMatch;
    private boolean enableTopicSquare;
    private boolean enableChatTribe;

    public boolean isEnableHundredResponse() {
        return enableHundredResponse;
    }

    public boolean isEnableOneKeyMatch() {
        return enableOneKeyMatch;
    }

    public boolean isEnableTopicSquare() {
        return enableTopicSquare;
    }

    public boolean isEnableChatTribe() {
        return enableChatTribe;
    }

    public List<HomeUserResponse> getData() {
        return data;
    }

    public void setData(List<HomeUserResponse> data) {
        this.data = data;
    }
}

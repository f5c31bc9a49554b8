package com.meldatra.tmyl.model;

import com.meldatra.tmyl.comm.UiHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Paid messages: counts the charged messages per chat partner, and tells the user when a
 * message cannot be sent for its price.
 */
public class FeeManager {
    /**
     * Keyed by the chat partner's uid. An absent key means no message to that partner has been
     * charged yet.
     */
    private final Map<String, Integer> charged = new HashMap<>();

    public static class Holder {
        private static final FeeManager INSTANCE = new FeeManager();

        public static FeeManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Synchronized because the map is a plain HashMap. The first charge stores 1 and each later
     * one adds 1.
     */
    public synchronized void onMsgCharged(String uid) {
        Integer count = charged.get(uid);
        charged.put(uid, count == null ? 1 : count + 1);
    }

    public void showFeeHint() {
        UiHelper.getInstance().showToast(UiHelper.getAppContext(), "发送消息需消耗钻石");
    }
}

package com.meldatra.tmyl.comm;

public class ChatRuleManager {
    private static final ChatRuleManager INSTANCE = new ChatRuleManager();

    public static ChatRuleManager getInstance() {
        return INSTANCE;
    }
}

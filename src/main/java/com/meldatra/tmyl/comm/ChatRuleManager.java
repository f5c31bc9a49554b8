package com.meldatra.tmyl.comm;

import com.meldatra.tmyl.bean.emums.MsgEnableRule;

/**
 * The paid-chat state of the open conversation: whom it is with, the user's coins and points,
 * the price of one message and the rule that decides whether messages are charged.
 */
public class ChatRuleManager {
    /**
     * One shared holder for all screens. The public fields keep whatever was written last, and
     * msgEnableRule stays null until something sets it.
     */
    private static final ChatRuleManager INSTANCE = new ChatRuleManager();

    public String uid;
    public int coin;
    public int point;
    public int msgPrice;
    public MsgEnableRule msgEnableRule;

    public static ChatRuleManager getInstance() {
        return INSTANCE;
    }

    public MsgEnableRule getMsgEnableRule() {
        return msgEnableRule;
    }
}

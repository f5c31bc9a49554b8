/*
 * Wraps one GreetMessageType, chosen at construction, as the whole request body.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.GreetMessageType;

public class ChangePhraseRequest {

    private GreetMessageType type;

    public ChangePhraseRequest(GreetMessageType type) {
        this.type = type;
    }
}

package com.meldatra.tmyl.bean.response;

import java.util.List;

/**
 * The list may be null when the payload omits it.
 */
public class ExpressionMsgResponse {
    private List<ExpressionMsg> expressionMsgList;

    public List<ExpressionMsg> getExpressionMsgList() {
        return expressionMsgList;
    }
}

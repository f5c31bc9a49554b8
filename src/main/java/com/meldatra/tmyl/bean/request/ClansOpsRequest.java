/*
 * Pairs a clan id with an Action. Both can be replaced after construction through setters.
 */
package com.meldatra.tmyl.bean.request;

public class ClansOpsRequest {
    private String clanId;
    private Action action;

    public ClansOpsRequest(String clanId, Action action) {
        this.clanId = clanId;
        this.action = action;
    }

    public String getClanId() {
        return clanId;
    }

    public void setClanId(String clanId) {
        this.clanId = clanId;
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    /**
     * Only these two operations can be expressed by this request.
     */
    public enum Action {
        //加入
        JOIN,
        //退出
        EXIT
    }

}

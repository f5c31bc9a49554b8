/*
 * Names the recipient of a prop. The one-argument constructor leaves pid and type null and aid 0.
 * The full constructor also sets the prop id, the aid and an InvitationPeopleType.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.InvitationPeopleType;

public class PresentPropRequest {

    private String to;
    private String pid;
    private int aid;
    private InvitationPeopleType type;

    public PresentPropRequest(String to) {
        this.to = to;
    }

    public PresentPropRequest(String to, String pid, int aid, InvitationPeopleType type) {
        this.to = to;
        this.pid = pid;
        this.aid = aid;
        this.type = type;
    }
}

package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.InvitationPeopleType;

/**
 * Paged request with an InvitationPeopleType and a label code chosen by three named setters:
 * family sets 0, party sets 1 and send prop sets 2. Because label starts at 0, a request where
 * none of these setters is called carries the family code.
 */
public class InvitationPeopleRequest extends PagerRequest {

    private InvitationPeopleType type;
    private int label;

    public InvitationPeopleType getType() {
        return type;
    }


    public void setInvitationFamily() {
        this.label = 0;
    }

    public void setInvitationParty() {
        this.label = 1;
    }

    public void setInvitationSendProp() {
        this.label = 2;
    }

    public void setType(InvitationPeopleType type) {
        this.type = type;
    }

}

/*
 * One list of InvitationPeopleResponse entries with a last flag, which reads false when unset.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

public class InvitationPeopleListResponse implements Serializable {
    private List<InvitationPeopleResponse> list;
    private boolean last;

    public List<InvitationPeopleResponse> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}

/*
 * Says whether to join (true) or leave (false) the team of the given owner.
 */
package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class JoinOrLeftTeamRequest implements Serializable {
    private boolean join;
    private String owner;

    public void setJoin(boolean join) {
        this.join = join;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
}

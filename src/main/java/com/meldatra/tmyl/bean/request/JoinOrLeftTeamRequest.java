package com.meldatra.tmyl.bean.request;

import java.io.Serializable;

public class JoinOrLeftTeamRequest implements Serializable {
    private Void join;
    private Void owner;

    public void setJoin(Void join) {
        this.join = join;
    }

    public void setOwner(Void owner) {
        this.owner = owner;
    }
}

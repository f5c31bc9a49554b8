/*
 * Holds a list of SPUser entries, a number and a single target SPUser, each with a getter and
 * setter. users starts empty, so getUsers returns a non-null list unless setUsers is given null.
 */
package com.meldatra.tmyl.bean.response;

import java.util.ArrayList;
import java.util.List;

public class MatchVoiceCallResponse {
    private List<SPUser> users = new ArrayList<>();
    private int number;
    private SPUser target;

    public List<SPUser> getUsers() {
        return users;
    }

    public void setUsers(List<SPUser> users) {
        this.users = users;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public SPUser getTarget() {
        return target;
    }

    public void setTarget(SPUser target) {
        this.target = target;
    }
}

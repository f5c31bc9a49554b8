/*
 * Holds a string key-value pair, a list of MyTeamVO entries and a rule text, all without setters
 * in this class.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.other.KeyValuePair;
import com.meldatra.tmyl.bean.vo.MyTeamVO;

import java.util.List;

public class MyTeamResponse {
    private KeyValuePair<String, String> pair;
    private List<MyTeamVO> teams;
    private String rule;

    public KeyValuePair<String, String> getPair() {
        return pair;
    }

    public List<MyTeamVO> getTeams() {
        return teams;
    }

    public String getRule() {
        return rule;
    }
}

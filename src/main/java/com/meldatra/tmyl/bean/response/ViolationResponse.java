/*
 * Pairs a list of ViolationVO records with a last flag; both have getters but no setters.
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class ViolationResponse {
    private boolean last;
    private List<ViolationVO> list;


    public List<ViolationVO> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}

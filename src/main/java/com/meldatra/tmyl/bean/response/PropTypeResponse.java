/*
 * Wraps a list of PropTypeVO entries returned by getList().
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class PropTypeResponse {

    private List<PropTypeVO> list;

    public List<PropTypeVO> getList() {
        return list;
    }
}

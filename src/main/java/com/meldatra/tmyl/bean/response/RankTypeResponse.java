/*
 * Holds the list of RangeType values read through getRangeTypes().
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.RangeType;

import java.util.List;

public class RankTypeResponse {

    private List<RangeType> rangeTypes;

    public List<RangeType> getRangeTypes() {
        return rangeTypes;
    }
}

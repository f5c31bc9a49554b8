/*
 * Read-only show flag plus a FateDayVO list; the list may be null, so check it before iterating.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.FateDayVO;

import java.util.List;

public class FateDayResponse {

    private boolean show;

    private List<FateDayVO> anchorList;

    public boolean isShow() {
        return show;
    }
    public List<FateDayVO> getAnchorList() {
        return anchorList;
    }
}

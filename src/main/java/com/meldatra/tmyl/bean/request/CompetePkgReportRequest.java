/*
 * Keeps the given list of CompetePkgVO entries by reference, without copying it.
 */
package com.meldatra.tmyl.bean.request;

import java.util.List;

public class CompetePkgReportRequest {
    private List<CompetePkgVO> list;

    public CompetePkgReportRequest(List<CompetePkgVO> list) {
        this.list = list;
    }
}

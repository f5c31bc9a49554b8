/*
 * A page of PlayItemVO entries plus a long totalNum count.
 */
package com.meldatra.tmyl.bean.response;

public class PlayListResponse extends PageResponse<PlayItemVO> {

    private long totalNum;

    public long getTotalNum() {
        return totalNum;
    }

}

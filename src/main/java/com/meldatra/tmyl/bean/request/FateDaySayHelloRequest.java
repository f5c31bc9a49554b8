/*
 * Adds a list of anchor ids, kept by reference, to the BaseRequest device fields.
 */
package com.meldatra.tmyl.bean.request;

import java.util.List;

public class FateDaySayHelloRequest  extends BaseRequest{
    private List<String> anchorIds;

    public FateDaySayHelloRequest(List<String> anchorIds) {
        this.anchorIds = anchorIds;
    }
}

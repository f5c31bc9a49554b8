/*
 * Keeps the given list of ids by reference, without copying it.
 */
package com.meldatra.tmyl.bean.request;

import java.util.List;

public class AnchorReplaceRequest {
    private List<String> ids;

    public AnchorReplaceRequest(List<String> ids) {
        this.ids = ids;
    }
}

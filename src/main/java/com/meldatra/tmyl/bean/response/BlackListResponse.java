/*
 * Wraps the blocked users as a list of BlockUserResponse, readable through getList.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

public class BlackListResponse implements Serializable {
    private List<BlockUserResponse> list;

    public List<BlockUserResponse> getList() {
        return list;
    }
}

/*
 * Holds a list of like-user entries and a last flag, with getters only. The fields start as null
 * and false.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.LikeUserVO;

import java.util.List;

public class GuestLikeResponse {
    private List<LikeUserVO> list;
    private boolean last;

    public List<LikeUserVO> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}

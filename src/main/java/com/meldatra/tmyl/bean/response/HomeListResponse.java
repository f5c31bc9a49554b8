/*
 * Holds a list of home user entries and a last flag, exposed through getters only. Neither field
 * has an initializer.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.HomeUserVO;

import java.util.List;

public class HomeListResponse {
    private List<HomeUserVO> list;
    private boolean last;

    public List<HomeUserVO> getList() {
        return list;
    }

    public boolean isLast() {
        return last;
    }
}

/*
 * Wraps a list of RedPackageVO entries returned by getList().
 */
package com.meldatra.tmyl.bean.response;

import java.util.List;

public class RedPackageResponse {
    private List<RedPackageVO> list;

    public List<RedPackageVO> getList() {
        return list;
    }
}

/*
 * Holds a list of ProductVO entries and a coins value as a long, both with getters only.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.ProductVO;

import java.util.List;

public class ProductListResponse {
    private List<ProductVO> list;
    private long coins;

    public List<ProductVO> getList() {
        return list;
    }

    public long getCoins() {
        return coins;
    }
}

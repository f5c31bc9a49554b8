/*
 * Read-only pack listing: a FirstGiftPackVO list, an int total and an int unit price. When unset,
 * the list is null and the ints are 0.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.vo.FirstGiftPackVO;

import java.io.Serializable;
import java.util.List;

public class FirstGiftPackResponse implements Serializable {
    private List<FirstGiftPackVO> list;
    private int total;
    private int unitPrice;

    public List<FirstGiftPackVO> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getUnitPrice() {
        return unitPrice;
    }
}

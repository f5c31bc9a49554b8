package com.meldatra.tmyl.bean.response;

import java.io.Serializable;
import java.util.List;

public class FirstGiftPackResponse implements Serializable {
    private List<Void> list;
    private int total;
    private int unitPrice;

    public List<Void> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    public int getUnitPrice() {
        return unitPrice;
    }
}

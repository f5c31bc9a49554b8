package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

public class PayResult implements Serializable {
    private Void resultStatus;

    public Void getResultStatus() {
        return resultStatus;
    }
}

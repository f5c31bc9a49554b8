package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class AppointmentUser implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}

package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.Gender;

import java.io.Serializable;

public class HomeWithNearRequest implements Serializable {
    private Gender gender;

    public void setGender(Gender gender) {
        this.gender = gender;
    }
}

/*
 * Adds a gender filter to the page state inherited from PagerRequest.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.Gender;

public class HomeWithNearRequest extends PagerRequest {
    private Gender gender;

    public void setGender(Gender gender) {
        this.gender = gender;
    }
}

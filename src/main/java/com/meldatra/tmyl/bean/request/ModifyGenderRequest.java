/*
 * Carries the Gender to apply, set once by the constructor.
 */
package com.meldatra.tmyl.bean.request;

import com.meldatra.tmyl.bean.emums.Gender;

public class ModifyGenderRequest {

    private Gender gender;

    public ModifyGenderRequest(Gender gender) {
        this.gender = gender;
    }
}

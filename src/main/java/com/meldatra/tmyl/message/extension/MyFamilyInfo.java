package com.meldatra.tmyl.message.extension;

import java.io.Serializable;

/**
 * The family a room user belongs to.
 */
public class MyFamilyInfo implements Serializable {

    /**
     * Both fields are set only reflectively, since there are no setters or constructor arguments.
     */
    private String familyId;
    private String name;

    public String getFamilyId() {
        return familyId;
    }

    public String getName() {
        return name;
    }
}

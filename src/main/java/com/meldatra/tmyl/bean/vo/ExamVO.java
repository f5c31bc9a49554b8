/*
 * Holds a title and a boxed pass flag, which can be null as well as true or false.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class ExamVO implements Serializable {
    private Boolean pass;
    private String title;

    public Boolean getPass() {
        return pass;
    }

    public String getTitle() {
        return title;
    }
}

/*
 * Title, content and button text, plus a boolean result flag; nothing here assigns the fields.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class RecruitResultVO implements Serializable {
    private String button;
    private String content;
    private String title;
    private boolean result;

    public String getButton() {
        return button;
    }

    public String getContent() {
        return content;
    }

    public String getTitle() {
        return title;
    }

    public boolean isResult() {
        return result;
    }
}

/*
 * A plain title and content pair, read-only through its getters.
 */
package com.meldatra.tmyl.bean.response;

public class RedPackageModel {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

/*
 * Holds an explanation block: a title, a list of text lines, a url string and a nested Type with
 * its own title and content strings.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;
import java.util.List;

public class FamilyRankExplainList implements Serializable {
    private List<String> listStr;
    private String title;
    /**
     * The Type named here resolves to the nested class below, not java.lang.reflect.Type; it can
     * be null, so check it before reading its strings.
     */
    private Type type;
    private String url;

    public List<String> getListStr() {
        return listStr;
    }

    public String getTitle() {
        return title;
    }

    public Type getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public static class Type implements Serializable {
        private String bgTitle;
        private String bgContent;

        public String getBgTitle() {
            return bgTitle;
        }

        public String getBgContent() {
            return bgContent;
        }
    }
}

/*
 * One row of title and value strings plus video and voice strings; the class has getters only and
 * assigns no field itself.
 */
package com.meldatra.tmyl.bean.vo;

import java.io.Serializable;

public class TableDataVO implements Serializable {
    private String title;
    private String value;
    private String video;
    private String voice;

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getVideo() {
        return video;
    }

    public String getVoice() {
        return voice;
    }
}

/*
 * Read-only moment summary with author name and avatar, content, a time string, a Media list and a
 * MomentType. There is no item-type mapping here, so type can remain null with no fallback.
 */
package com.meldatra.tmyl.bean.response;

import com.meldatra.tmyl.bean.emums.MomentType;

import java.io.Serializable;
import java.util.List;

public class MomentUserFilterResponse implements Serializable {
    private String avatar;
    private String content;
    private List<Media> medias;
    private String name;
    private String time;
    private MomentType type;

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public List<Media> getMedias() {
        return medias;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public MomentType getType() {
        return type;
    }
}

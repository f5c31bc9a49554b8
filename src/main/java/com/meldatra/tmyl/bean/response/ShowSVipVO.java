/*
 * Serializable, read-only set of display data: a title, icon, description, two picture strings,
 * and a show flag that reads false when never assigned.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class ShowSVipVO implements Serializable {

    private String title;
    private String icon;
    private String desc;
    private String pic;
    private String familyPic;
    private boolean show;

    public boolean isShow() {
        return show;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    public String getPic() {
        return pic;
    }

    public String getFamilyPic() {
        return familyPic;
    }


}

package com.meldatra.tmyl.bean.other;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A wish for a gift, together with the users who contributed to it.
 */
public class WishInfo implements Serializable {
    private String id;
    // The server leaves the list out when no one has given yet; the list adapter pads it.
    private List<ContributionUser> contributions = new ArrayList<>();
    private int count;
    private String giftName;
    private String icon;
    private int num;
    private boolean finished;

    public String getId() {
        return id;
    }

    /**
     * Returns the list itself, so changes made by callers show up in this object.
     */
    public List<ContributionUser> getContributions() {
        return contributions;
    }

    public int getCount() {
        return count;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getIcon() {
        return icon;
    }

    public int getNum() {
        return num;
    }

    public boolean isFinished() {
        return finished;
    }
}

package com.meldatra.tmyl.bean.other;

import java.io.Serializable;
import java.util.List;

public class WishInfo implements Serializable {
    private List<ContributionUser> contributions;
    private int count;
    private String giftName;
    private String icon;
    private int num;
    private boolean finished;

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

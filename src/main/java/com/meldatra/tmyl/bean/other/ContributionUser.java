package com.meldatra.tmyl.bean.other;

import java.io.Serializable;

/**
 * Read-only serializable user summary of avatar URL, user id and name, the type WishInfo lists as
 * contributions.
 */
public class ContributionUser implements Serializable {
    private String headUrl;
    private String userId;
    private String userName;

    public String getHeadUrl() {
        return headUrl;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}

/*
 * Carries one flag telling whether the follow is mutual.
 */
package com.meldatra.tmyl.bean.response;

public class FollowResponse {

    private boolean mutualFollow;

    public boolean isMutualFollow() {
        return mutualFollow;
    }
}

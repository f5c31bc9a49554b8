package com.meldatra.tmyl.callback;

import com.meldatra.tmyl.bean.vo.AvatarAuthenticationStatusVO;

/**
 * Result of the avatar authentication status query.
 */
public interface AuthStatusListener {
    /**
     * All three methods are abstract, so every listener must implement each one.
     */
    void onStart();

    void onSuccess(AvatarAuthenticationStatusVO status);

    void onFailure(String msg);
}

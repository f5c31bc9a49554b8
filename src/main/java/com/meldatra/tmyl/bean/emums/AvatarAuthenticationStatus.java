/*
 * Orders an avatar's review from waiting for upload, through uploaded and under review, to passed
 * or failed.
 */
package com.meldatra.tmyl.bean.emums;

public enum AvatarAuthenticationStatus {
    WAITING_UPLOAD("等待上传"),
    UPLOADED("上传了"),
    REVIEW("审核中"),
    PASSED("审核通过"),
    FAILURE("审核失败");

    private final String label;

    AvatarAuthenticationStatus(String label) {
        this.label = label;
    }
}

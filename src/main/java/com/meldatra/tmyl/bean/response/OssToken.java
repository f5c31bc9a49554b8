/*
 * Read-only set of storage connection values: access key id, access key secret, bucket name,
 * endpoint and security token. Each is a string read through its getter, and nothing in the class
 * sets or checks them.
 */
package com.meldatra.tmyl.bean.response;

import java.io.Serializable;

public class OssToken implements Serializable {
    private String accessKeyId;
    private String accessKeySecret;
    private String bucketName;
    private String endpoint;
    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}

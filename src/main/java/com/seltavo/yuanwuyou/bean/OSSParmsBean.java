/*
 * Holds the four strings of one credential set: access key id, access key secret, expiration and
 * security token.
 */
package com.seltavo.yuanwuyou.bean;

public class OSSParmsBean {

    private String accessKeyId;

    private String accessKeySecret;

    /**
     * Expiration stays a raw string; nothing here parses or compares it, so callers must check it
     * before using the keys.
     */
    private String expiration;

    private String securityToken;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getExpiration() {
        return expiration;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}

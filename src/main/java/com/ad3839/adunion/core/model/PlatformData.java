/*
 * One platform's credentials from the config, keyed by channelId; AdPlatformManager reads only
 * appId.
 */
package com.ad3839.adunion.core.model;

/**
 * 广告平台在配置中的应用信息
 */
public class PlatformData {
    public String channelId;
    public String appId;
    public String secret;

    public PlatformData(String channelId, String appId, String secret) {
        this.channelId = channelId;
        this.appId = appId;
        this.secret = secret;
    }

    /**
     * Prints only channelId and appId; secret is never part of the text.
     */
    @Override
    public String toString() {
        return "PlatformData{channelId=" + channelId + ", appId=" + appId + "}";
    }
}

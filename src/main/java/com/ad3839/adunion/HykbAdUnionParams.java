/*
 * Holds the two start-up settings, the app id and the logging switch, which Builder sets once and
 * which can only be read afterwards.
 */
package com.ad3839.adunion;

/**
 * AdUnion的初始化参数
 */
public class HykbAdUnionParams {

    private final String appId;
    private final boolean debug;

    private HykbAdUnionParams(Builder builder) {
        this.appId = builder.appId;
        this.debug = builder.debug;
    }

    public String getAppId() {
        return appId;
    }

    public boolean isDebug() {
        return debug;
    }

    /**
     * appId is fixed when the builder is constructed; debug stays false unless setDebug is called.
     * Each setter returns the builder, so calls can be chained before build.
     */
    public static class Builder {
        private final String appId;
        private boolean debug;

        /**
         * @param appId 应用在AdUnion上的id
         */
        public Builder(String appId) {
            this.appId = appId;
        }

        /**
         * @param debug true 时在logcat输出日志
         */
        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public HykbAdUnionParams build() {
            return new HykbAdUnionParams(this);
        }
    }
}

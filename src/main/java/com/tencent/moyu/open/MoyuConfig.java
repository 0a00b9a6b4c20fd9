/*
 * Settings for the SDK: app ids for each integrated service, a secret, a channel id and a
 * test-environment switch, all set through the nested Builder. Builder fields default to empty
 * strings and false. build copies the builder's current values into a new MoyuConfig, so later
 * builder changes do not reach an already built config. The app version has no builder setter; it
 * stays null until getAppInfo reads it from the device.
 */
package com.tencent.moyu.open;

import android.content.Context;

import com.tencent.moyu.utils.DeviceUtil;

public class MoyuConfig {
    private String wxAppId;
    private String qqAppId;
    private String buglyAppId;
    private String beaconAppId;
    private String ykyAppId;
    private String loginAppId;
    private String secret;
    /**
     * Filled only by getAppInfo; the constructor leaves it unset.
     */
    private String appVersion;
    private String channelId;

    private boolean testEnv;

    /**
     * Copies each builder field; appVersion has no builder counterpart and is not set here.
     */
    private MoyuConfig(Builder builder) {
        this.wxAppId = builder.wxAppId;
        this.qqAppId = builder.qqAppId;
        this.buglyAppId = builder.buglyAppId;
        this.beaconAppId = builder.beaconAppId;
        this.ykyAppId = builder.ykyAppId;
        this.loginAppId = builder.loginAppId;
        this.secret = builder.secret;
        this.channelId = builder.channelId;
        this.testEnv = builder.testEnv;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public String getQQAppId() {
        return qqAppId;
    }

    public String getBuglyAppId() {
        return buglyAppId;
    }

    public String getBeaconAppId() {
        return beaconAppId;
    }

    public String getYkyAppId() {
        return ykyAppId;
    }

    public String getLoginAppId() {
        return loginAppId;
    }

    public String getSecret() {
        return secret;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getChannelId() {
        return channelId;
    }

    public boolean isTestEnv() {
        return testEnv;
    }

    /**
     * Returns nothing; it stores the version read by DeviceUtil in appVersion, which getAppVersion
     * then returns.
     */
    public void getAppInfo(Context context) {
        appVersion = DeviceUtil.getAppVersion(context);
    }


    /**
     * Each setter stores its value and returns the same builder for chaining. Unset fields keep
     * their empty-string or false defaults, but a setter given null stores null.
     */
    public static class Builder {
        private String wxAppId = "";
        private String qqAppId = "";
        private String buglyAppId = "";
        private String beaconAppId = "";
        private String ykyAppId = "";
        private String loginAppId = "";
        private String secret = "";
        private String channelId = "";

        private boolean testEnv = false;

        public Builder wxAppId(String val) {
            wxAppId = val;
            return this;
        }

        public Builder qqAppId(String val) {
            qqAppId = val;
            return this;
        }

        public Builder buglyAppId(String val) {
            buglyAppId = val;
            return this;
        }

        public Builder beaconAppId(String val) {
            beaconAppId = val;
            return this;
        }

        public Builder ykyAppId(String val) {
            ykyAppId = val;
            return this;
        }

        public Builder loginAppId(String val) {
            loginAppId = val;
            return this;
        }

        public Builder secret(String val) {
            secret = val;
            return this;
        }

        public Builder channelId(String val) {
            channelId = val;
            return this;
        }

        public Builder testEnv(boolean test) {
            testEnv = test;
            return this;
        }

        /**
         * Each call creates a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public MoyuConfig build() {
            return new MoyuConfig(this);
        }
    }
}

// Stand-in for the reward ad SDK: its start settings.
package com.tencent.klevin;

public class KlevinConfig {
    final String appId;

    private KlevinConfig(Builder builder) {
        appId = builder.appId;
    }

    public static class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public KlevinConfig build() {
            return new KlevinConfig(this);
        }
    }
}

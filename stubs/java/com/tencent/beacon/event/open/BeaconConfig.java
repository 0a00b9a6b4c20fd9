// Stand-in for the event report SDK: its start settings.
package com.tencent.beacon.event.open;

public class BeaconConfig {
    final String androidID;

    private BeaconConfig(Builder builder) {
        androidID = builder.androidID;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String androidID;

        public Builder setAndroidID(String androidID) {
            this.androidID = androidID;
            return this;
        }

        public BeaconConfig build() {
            return new BeaconConfig(this);
        }
    }
}

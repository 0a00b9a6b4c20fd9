// Stand-in for the event report SDK: one event, its code and its parameters.
package com.tencent.beacon.event.open;

import java.util.Map;

public class BeaconEvent {
    final String code;
    final Map<String, String> params;

    private BeaconEvent(Builder builder) {
        code = builder.code;
        params = builder.params;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String code;
        private Map<String, String> params;

        public Builder withCode(String code) {
            this.code = code;
            return this;
        }

        public Builder withParams(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public BeaconEvent build() {
            return new BeaconEvent(this);
        }
    }
}

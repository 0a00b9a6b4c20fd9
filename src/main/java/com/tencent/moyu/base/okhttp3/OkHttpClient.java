package com.tencent.moyu.base.okhttp3;

import java.util.concurrent.TimeUnit;

/**
 * The SDK's HTTP client, a thin layer over okhttp, which does the HTTP work.
 */
public class OkHttpClient {
    final okhttp3.OkHttpClient client;

    OkHttpClient(okhttp3.OkHttpClient client) {
        this.client = client;
    }

    /**
     * Setters chain. Nothing takes effect until build().
     */
    public static class Builder {
        private final okhttp3.OkHttpClient.Builder builder;

        /**
         * fromDefault starts from the settings of OkHttpFactory.DEFAULT, so that the clients share
         * one connection pool and dispatcher; otherwise from okhttp's defaults.
         */
        public Builder(boolean fromDefault) {
            // newBuilder copies DEFAULT's settings and shares its pool. Changes made here leave
            // DEFAULT itself unchanged.
            builder = fromDefault ? OkHttpFactory.DEFAULT.client.newBuilder() : new okhttp3.OkHttpClient.Builder();
        }

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public Builder writeTimeout(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        /**
         * When false, a connection failure is not retried and goes straight to onFailure.
         */
        public Builder retryOnConnectionFailure(boolean retry) {
            builder.retryOnConnectionFailure(retry);
            return this;
        }

        public OkHttpClient build() {
            return new OkHttpClient(builder.build());
        }
    }
}

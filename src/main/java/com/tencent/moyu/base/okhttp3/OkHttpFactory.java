package com.tencent.moyu.base.okhttp3;

/**
 * Holds the client that every SDK request goes through.
 */
public class OkHttpFactory {
    /**
     * This field is not final. newCall reads whatever client it holds at the time of each call.
     */
    public static OkHttpClient DEFAULT = new OkHttpClient(new okhttp3.OkHttpClient());

    public static Call newCall(Request request) {
        return new Call(DEFAULT.client.newCall(request.request));
    }
}

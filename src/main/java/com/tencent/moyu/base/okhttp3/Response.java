/*
 * Wraps okhttp's response and exposes only its body, which is still okhttp's own ResponseBody
 * type.
 */
package com.tencent.moyu.base.okhttp3;

import okhttp3.ResponseBody;

public class Response {
    private final okhttp3.Response response;

    Response(okhttp3.Response response) {
        this.response = response;
    }

    public ResponseBody body() {
        return response.body();
    }
}

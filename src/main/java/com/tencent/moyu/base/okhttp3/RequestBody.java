/*
 * Wraps an okhttp body built from a media type and a string; create reads contentType.mediaType,
 * so a null contentType throws.
 */
package com.tencent.moyu.base.okhttp3;

public class RequestBody {
    final okhttp3.RequestBody body;

    private RequestBody(okhttp3.RequestBody body) {
        this.body = body;
    }

    public static RequestBody create(MediaType contentType, String content) {
        return new RequestBody(okhttp3.RequestBody.create(contentType.mediaType, content));
    }
}

/*
 * Wraps okhttp's parsed media type; the package-visible field lets RequestBody pass it on to
 * okhttp.
 */
package com.tencent.moyu.base.okhttp3;

public class MediaType {
    final okhttp3.MediaType mediaType;

    private MediaType(okhttp3.MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public static MediaType parse(String string) {
        return new MediaType(okhttp3.MediaType.parse(string));
    }
}

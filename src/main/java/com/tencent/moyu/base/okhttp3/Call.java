/*
 * Wraps an okhttp call so that SDK code sees only its own callback types: enqueue adapts okhttp's
 * callback, handing back this wrapper and a wrapped Response.
 */
package com.tencent.moyu.base.okhttp3;

import java.io.IOException;

public class Call {
    private final okhttp3.Call call;

    Call(okhttp3.Call call) {
        this.call = call;
    }

    /**
     * The callback runs on okhttp's dispatcher thread.
     */
    public void enqueue(final Callback callback) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call c, IOException e) {
                callback.onFailure(Call.this, e);
            }

            @Override
            public void onResponse(okhttp3.Call c, okhttp3.Response response) {
                // A new Response wrapper is made for each delivery; its body is neither read nor
                // closed here, so the callback must handle it.
                callback.onResponse(Call.this, new Response(response));
            }
        });
    }
}

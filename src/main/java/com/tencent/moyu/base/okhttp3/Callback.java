/*
 * Receives the outcome of an enqueued Call: either the I/O failure or the wrapped response.
 */
package com.tencent.moyu.base.okhttp3;

import java.io.IOException;

public interface Callback {
    void onFailure(Call call, IOException e);

    void onResponse(Call call, Response response);
}

/*
 * Callbacks for guest login: a game access token after a successful exchange, or an error with
 * code, message and detail.
 */
package com.tencent.moyu.open;

public interface LoginGuestListener {
    // 交换成功的时候调用
    void onExchange(String gameAccessToken);

    void onError(int errCode, String errMsg, String detail);
}

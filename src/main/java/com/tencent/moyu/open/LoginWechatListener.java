/*
 * Callbacks for Wechat login: the authorisation code, cancellation, the exchanged game token, or
 * an error.
 */
package com.tencent.moyu.open;

public interface LoginWechatListener {
    // 获取到微信登录授权码的时候调用
    void onAuth(String code);

    // 取消授权的时候调用
    void onCancel();

    // 交换成功的时候调用
    void onExchange(String gameAccessToken);

    void onError(int errCode, String errMsg, String detail);
}

/*
 * Callbacks for QQ login, covering the authorisation response, a warning for an authorisation that
 * is not valid, cancellation, token exchange and errors.
 */
package com.tencent.moyu.open;

public interface LoginQQListener {
    // 获取登录授权成功的时候调用
    void onAuth(Object jsonResponse);

    // 调用授权命令成功返回参数，但是不是合法的授权，请引导用户去登录
    void onWarning(int code);

    // 取消授权的时候调用
    void onCancel();

    // 交换成功的时候调用
    void onExchange(String gameAccessToken);

    void onError(int errCode, String errMsg, String detail);
}

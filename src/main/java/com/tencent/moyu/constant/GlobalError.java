/*
 * Pairs each failure with the numeric code and message that listeners and bridge results carry.
 * The thousands digit groups them: 1xxx for init, 2xxx for method calls, 3xxx for login and 4xxx
 * for server responses.
 */
package com.tencent.moyu.constant;

/**
 * The SDK's error codes. None is 0, which the bridge results keep for success.
 */
public enum GlobalError {
    SDK_INIT_ERROR(1001, "sdk init error"),
    SDK_INIT_EXCEPTION(1002, "sdk init exception"),
    SDK_INIT_UNINITIALIZED(1003, "sdk not initialized"),
    SDK_CALL_METHOD_ERROR(2001, "sdk call method error"),
    SDK_CALL_METHOD_PARAMS_ERROR(2002, "sdk call method params error"),
    SDK_LOGIN_REQUEST_ERROR(3001, "login request error"),
    SDK_LOGIN_CANCEL_ERROR(3002, "login canceled"),
    SDK_LOGIN_QQ_WARNING(3003, "qq authorization is not valid"),
    SDK_LOGIN_WECHAT_DATA_ERROR(3004, "wechat login data error"),
    SERVER_RESPONSE_NETWORK_ERR(4001, "server network error"),
    SERVER_RESPONSE_DATA_NULL(4002, "server response is null"),
    SERVER_RESPONSE_DATA_READ(4003, "server response read error");

    /**
     * The tests build their expected listener output from these public fields, so changing a code
     * or a message changes what callers receive.
     */
    public final int err;
    public final String msg;

    GlobalError(int err, String msg) {
        this.err = err;
        this.msg = msg;
    }
}

// Stand-in for QQ's sign-in SDK: the listener that gets the sign-in result.
package com.tencent.tauth;

public interface c {
    void onComplete(Object response);

    void onError(e error);

    void onCancel();

    void onWarning(int code);
}

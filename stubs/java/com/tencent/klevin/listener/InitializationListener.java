// Stand-in for the reward ad SDK: the start result and the device's OAID.
package com.tencent.klevin.listener;

public interface InitializationListener {
    void onSuccess();

    void onIdentifier(boolean supported, String oaid);

    void onError(int code, String message);
}

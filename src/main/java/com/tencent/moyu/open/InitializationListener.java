/*
 * Callbacks for SDK initialisation: overall success or failure, plus the device identifiers
 * produced during setup.
 */
package com.tencent.moyu.open;

public interface InitializationListener {
    void onSuccess();

    void onError(int errCode, String errMsg);

    void onIdentifierOaid(boolean isSupported, String oaid);

    void onIdentifierQimei(String qimei16, String qimei36);
}

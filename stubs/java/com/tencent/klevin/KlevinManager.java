// Stand-in for the reward ad SDK: no ad server is reached. init reports that this device has no
// OAID provider, then success; ads load only after it.
package com.tencent.klevin;

import android.content.Context;

import com.tencent.klevin.listener.InitializationListener;

public class KlevinManager {
    private static KlevinConfig config;

    public static void init(Context context, KlevinConfig config, InitializationListener listener) {
        KlevinManager.config = config;
        listener.onIdentifier(false, "");
        listener.onSuccess();
    }

    public static boolean isInitialized() {
        return config != null;
    }
}

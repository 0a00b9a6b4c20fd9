/*
 * Keeps one random UUID per install in private shared preferences through a lazily created
 * singleton, generating and storing a new one when none is stored or a refresh is requested.
 */
package com.tencent.moyu.module.platform;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.moyu.MoyuCenter;

import java.util.UUID;

public class UUIDManager {

    private final SharedPreferences mSp;

    private UUIDManager() {
        mSp = MoyuCenter.get().getApplicationContext().getSharedPreferences(
                "com.tencent.moyu_global", Context.MODE_PRIVATE);
    }

    /**
     * The holder class loads only on the first get(), so the preferences are opened then, and
     * class initialisation runs the constructor once.
     */
    private static class SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        private final static UUIDManager INSTANCE = new UUIDManager();
    }

    public static UUIDManager get() {
        return UUIDManager.SingletonHolder.INSTANCE;
    }


    public String getUUID(boolean refreshUUID) {
        // An empty stored value counts as absent; apply() writes in the background, and the new
        // value is returned at once.
        String uuid = mSp.getString("SP_UUID", "");
        if (TextUtils.isEmpty(uuid) || refreshUUID) {
            uuid = UUID.randomUUID().toString();
            mSp.edit().putString("SP_UUID", uuid).apply();
        }
        return uuid;
    }

}

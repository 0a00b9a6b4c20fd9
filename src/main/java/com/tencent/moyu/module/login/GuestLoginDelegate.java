/*
 * Logs a user in as a guest by sending a device UUID to the auth server through the base class,
 * with no third-party sign-in. init must run once before login. login stores the listener, and
 * whichever base hook fires delivers the result and then clears the listener.
 */
package com.tencent.moyu.module.login;

import android.content.Context;

import com.tencent.moyu.module.platform.UUIDManager;
import com.tencent.moyu.open.LoginGuestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class GuestLoginDelegate extends BaseLoginDelegate {
    private static final String TAG = "MOYUSDK_guestlogin";

    /**
     * Set on the first init and never reset, so later init calls with other ids are ignored.
     */
    private boolean mInitReady;
    private LoginGuestListener mListener;

    /**
     * Builds the body {plat, app_id, uuid}. A JSONException here stops before any request is made,
     * so the listener is not called.
     */
    private void parseRequestData(String uuid) {
        JSONObject json = new JSONObject();
        try {
            json.put("plat", "none");
            json.put("app_id", getAppId());
            json.put("uuid", uuid);
            requestUserInfo(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void callbackExchange(String responseData) {
        if (mListener != null) {
            mListener.onExchange(responseData);
        }
        mListener = null;
    }

    @Override
    protected void callbackFailed(int errorCode, String errorMsg, String extra) {
        if (mListener != null) {
            mListener.onError(errorCode, errorMsg, extra);
        }
        mListener = null;
    }

    public void init(Context context, String appId, String appSecret, boolean isDebug) {
        if (mInitReady) {
            return;
        }
        mInitReady = true;
        String loginHost = isDebug ? "https://auth-gateway.example/test" : "https://auth-gateway.example";
        super.init(appId, appSecret, loginHost);
    }

    public boolean login(LoginGuestListener listener) {
        if (!mInitReady) {
            return false;
        }
        // A second login before the first completes replaces this listener, so the first request's
        // result goes to the newer listener.
        mListener = listener;

        String uuid = UUIDManager.get().getUUID(false);
        parseRequestData(uuid);
        return true;
    }
}

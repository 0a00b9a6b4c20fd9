/*
 * Drives QQ sign-in and, when asked, the server exchange that follows it. auth stores the caller's
 * listener and the exchange flag, then passes the shared mListener to mApi.a. onActivityResult
 * hands results with the matching request code, together with that same mListener, to d.a. On
 * completion the data is either given to the caller as it is, or merged into a request body and
 * exchanged through the base class. Each path that notifies the caller then clears mCallback.
 */
package com.tencent.moyu.module.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.moyu.open.LoginQQListener;
import com.tencent.tauth.c;
import com.tencent.tauth.d;
import com.tencent.tauth.e;

import org.json.JSONObject;

public class QQLoginDelegate extends BaseLoginDelegate {
    private static final String TAG = "MOYUSDK_qqlogin";

    private boolean mInitReady;
    private LoginQQListener mCallback;

    private d mApi;
    /**
     * Set on each auth call: true sends the completion data to the server, false returns it
     * directly to the caller.
     */
    private boolean mExchangeKey;

    /**
     * One instance is shared by auth and onActivityResult, so onComplete reads the exchange flag
     * from the latest auth call.
     */
    private final c mListener = new c() {
        @Override
        public void onComplete(Object data) {
            if (mExchangeKey) {
                parseRequestData(data);
            } else {
                callbackAuth(data);
            }
        }

        @Override
        public void onError(e uiError) {
            // The error's three fields go through callbackFailed, so they reach the caller's
            // onError the same way server errors do.
            callbackFailed(uiError.a, uiError.b, uiError.c);
        }

        @Override
        public void onCancel() {
            if (mCallback != null) {
                mCallback.onCancel();
            }
            mCallback = null;
        }

        // Like onCancel, a warning ends the attempt and clears mCallback.
        public void onWarning(int code) {
            if (mCallback != null) {
                mCallback.onWarning(code);
            }
            mCallback = null;
        }
    };

    private void callbackAuth(Object bundle) {
        if (mCallback != null) {
            mCallback.onAuth(bundle);
        }
        mCallback = null;
    }

    /**
     * Accepts the completion data as a JSON string or a JSONObject. Anything else, or a string
     * that fails to parse, leaves json null, and a body with only plat and app_id is sent.
     */
    private void parseRequestData(Object data) {
        JSONObject json = null;
        try {
            if (data instanceof String) {
                json = new JSONObject((String) data);
            } else if (data instanceof JSONObject) {
                // The received JSONObject itself is changed by the puts below.
                json = (JSONObject) data;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (json == null) {
                json = new JSONObject();
            }
            // plat and app_id overwrite any fields of the same name in the returned data.
            json.put("plat", "qq");
            json.put("app_id", getAppId());
            requestUserInfo(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean auth(Activity activity, boolean exchange, LoginQQListener listener) {
        if (!mInitReady) {
            return false;
        }
        mCallback = listener;
        mExchangeKey = exchange;
        // A return of -1 counts as failure: the listener is dropped and auth returns false. Any
        // other value counts as started.
        int retCode = mApi.a(activity, "get_simple_userinfo", mListener);
        if (retCode == -1) {
            mCallback = null;
        }
        return retCode != -1;
    }

    @Override
    protected void callbackExchange(String responseData) {
        if (mCallback != null) {
            mCallback.onExchange(responseData);
        }
        mCallback = null;
    }

    @Override
    protected void callbackFailed(int errorCode, String errorMsg, String extra) {
        if (mCallback != null) {
            mCallback.onError(errorCode, errorMsg, extra);
        }
        mCallback = null;
    }

    public void init(Context context, String appId, String serverAppId, String serverAppSecret, boolean isDebug) {
        if (mInitReady) {
            return;
        }
        mInitReady = true;
        // appId here is the QQ app id, separate from serverAppId and serverAppSecret, which sign
        // the server requests.
        mApi = d.a(appId, context.getApplicationContext());
        String loginHost = isDebug ? "https://auth-gateway.example/test" : "https://auth-gateway.example";
        super.init(serverAppId, serverAppSecret, loginHost);
    }

    /**
     * Results with any other request code are ignored.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // QQ login request code
        if (requestCode == 11101) {
            d.a(requestCode, resultCode, data, mListener);
        }
    }
}

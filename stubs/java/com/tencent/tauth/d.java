// Stand-in for QQ's sign-in SDK. a(activity, scope, listener) starts the QQ app for a result;
// the host's onActivityResult hands that result to the static a(...), which calls the listener.
// The action and the extras' names below are this stand-in's own.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

public class d {
    public static final int REQUEST_LOGIN = 11101;
    public static final String ACTION_LOGIN = "com.tencent.tauth.LOGIN";
    public static final String EXTRA_APP_ID = "qq_app_id";
    public static final String EXTRA_SCOPE = "qq_scope";
    /** The sign-in answer, a JSON object as text. */
    public static final String EXTRA_RESPONSE = "qq_response";
    public static final String EXTRA_ERROR_CODE = "qq_error_code";
    public static final String EXTRA_ERROR_MSG = "qq_error_msg";
    public static final String EXTRA_ERROR_DETAIL = "qq_error_detail";

    private final String appId;

    private d(String appId) {
        this.appId = appId;
    }

    public static d a(String appId, Context context) {
        return new d(appId);
    }

    /**
     * Returns 0 once the QQ app is started, -1 when it could not be.
     */
    public int a(Activity activity, String scope, c listener) {
        try {
            activity.startActivityForResult(new Intent(ACTION_LOGIN)
                    .putExtra(EXTRA_APP_ID, appId)
                    .putExtra(EXTRA_SCOPE, scope), REQUEST_LOGIN);
            return 0;
        } catch (Exception ex) {
            return -1;
        }
    }

    public static boolean a(int requestCode, int resultCode, Intent data, c listener) {
        if (requestCode != REQUEST_LOGIN) {
            return false;
        }
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
        } else if (data != null && data.hasExtra(EXTRA_ERROR_CODE)) {
            listener.onError(new e(data.getIntExtra(EXTRA_ERROR_CODE, -1),
                    data.getStringExtra(EXTRA_ERROR_MSG), data.getStringExtra(EXTRA_ERROR_DETAIL)));
        } else {
            JSONObject response = null;
            try {
                response = new JSONObject(data.getStringExtra(EXTRA_RESPONSE));
            } catch (Exception ex) {
                // no readable answer: not a valid authorisation
            }
            if (response != null && response.has("openid")) {
                listener.onComplete(response);
            } else {
                listener.onWarning(resultCode);
            }
        }
        return true;
    }
}

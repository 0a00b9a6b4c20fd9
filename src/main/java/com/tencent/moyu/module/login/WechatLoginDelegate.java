/*
 * Runs WeChat sign-in. auth stores the listener and the exchange flag and asks WXOpenApi to send
 * the request; the reply later arrives in handleReceiveCode. A reply is accepted only if it is a
 * SendAuth response whose state matches the pending one. Its code is then either returned to the
 * caller or posted to the auth server through the base class. Cancel, WeChat error and state
 * mismatch each end the attempt by notifying and clearing the listener.
 */
package com.tencent.moyu.module.login;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.moyu.constant.GlobalError;
import com.tencent.moyu.open.LoginWechatListener;

import org.json.JSONException;
import org.json.JSONObject;

public class WechatLoginDelegate extends BaseLoginDelegate {
    private static final String TAG = "MOYUSDK_wxlogin";

    private boolean mInitReady;
    private LoginWechatListener mListener;

    private WXOpenApi mApi;
    /**
     * Set on each auth call and read in handleReceiveCode to choose between returning the code and
     * exchanging it.
     */
    private boolean mExchangeKey;

    private void callbackAuth(final String code) {
        if (mListener != null) {
            mListener.onAuth(code);
        }
        mListener = null;
    }

    /**
     * The WeChat code goes into the body as "code", next to plat "wx" and the server app id.
     */
    private void parseRequestData(String code) {
        JSONObject json = new JSONObject();
        try {
            json.put("plat", "wx");
            json.put("app_id", getAppId());
            json.put("code", code);
            requestUserInfo(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the result of WXOpenApi.auth, which is false if the request could not be sent; the
     * listener stays stored in that case.
     */
    public boolean auth(boolean exchange, LoginWechatListener listener) {
        if (!mInitReady) {
            return false;
        }
        mListener = listener;
        mExchangeKey = exchange;
        return mApi.auth();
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

    public void handleReceiveCode(BaseResp resp) {
        if (!(resp instanceof SendAuth.Resp)) {
            if (mListener != null) {
                mListener.onError(GlobalError.SDK_LOGIN_WECHAT_DATA_ERROR.err,
                        GlobalError.SDK_LOGIN_WECHAT_DATA_ERROR.msg,
                        "");
            }
            mListener = null;
            return;
        }
        SendAuth.Resp authResp = (SendAuth.Resp) resp;
        if (authResp.errCode == BaseResp.ErrCode.ERR_OK) {
            // The state check runs only on success and uses up the pending state. A reply that was
            // not requested, or a repeated one, is reported as a data error.
            if (mApi == null || !mApi.verifyState(authResp.state)) {
                callbackFailed(GlobalError.SDK_LOGIN_WECHAT_DATA_ERROR.err,
                        GlobalError.SDK_LOGIN_WECHAT_DATA_ERROR.msg,
                        "");
                return;
            }
            if (mExchangeKey) {
                parseRequestData(authResp.code);
            } else {
                callbackAuth(authResp.code);
            }
        } else if (authResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            if (mListener != null) {
                mListener.onCancel();
            }
            mListener = null;
        } else {
            // Other WeChat error codes pass through unchanged, with WeChat's own error text.
            callbackFailed(authResp.errCode, authResp.errStr, "");
        }
    }

    public void init(Context context, String appId, String serverAppId, String serverAppSecret, boolean isDebug) {
        if (mInitReady) {
            return;
        }
        mInitReady = true;
        // appId is the WeChat app id used by WXOpenApi. The server id and secret sign requests to
        // the auth host, which uses the test path when isDebug is true.
        mApi = new WXOpenApi();
        mApi.init(context, appId);
        String loginHost = isDebug ? "https://auth-gateway.example/test" : "https://auth-gateway.example";
        super.init(serverAppId, serverAppSecret, loginHost);
    }
}

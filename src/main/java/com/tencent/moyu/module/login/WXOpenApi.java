/*
 * Sends WeChat sign-in requests through the WeChat open SDK and protects each one with a random
 * state value. auth stores a fresh state before sending, and verifyState later checks the state
 * echoed in the reply. init must run first, or auth returns false.
 */
package com.tencent.moyu.module.login;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.SecureRandom;

public class WXOpenApi {
    private static final String AUTH_SCOPE = "snsapi_userinfo";

    private IWXAPI api;
    private final SecureRandom mRandom = new SecureRandom();
    private String mState;

    /**
     * 16 random bytes become 32 lowercase hex characters. Masking with 0xff keeps negative bytes
     * from printing as sign-extended values such as ffffff80.
     */
    private String newState() {
        byte[] bytes = new byte[16];
        mRandom.nextBytes(bytes);
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Single use: the stored state is cleared before comparing. A second reply with the same state
     * fails, and so does any reply when no auth is pending.
     */
    boolean verifyState(String state) {
        String expected = mState;
        mState = null;
        return expected != null && expected.equals(state);
    }

    public boolean auth() {
        if (api == null) {
            return false;
        }
        try {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = AUTH_SCOPE;
            String state = newState();
            // A new auth call replaces any earlier pending state, so only the latest request's
            // reply can verify.
            mState = state;
            req.state = state;
            return api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void init(Context context, String appId) {
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }
}

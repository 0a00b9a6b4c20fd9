/*
 * Receives WeChat's callbacks as an Activity and forwards sign-in replies to MoyuManager, closing
 * itself after each dispatched event. onCreate and onNewIntent both check the intent with
 * MoyuManager.isSafeBundle, create the WeChat API from the configured app id when needed, and let
 * it dispatch to onReq or onResp. Requests coming from WeChat are ignored; only SendAuth responses
 * are passed on.
 */
package com.tencent.moyu.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.moyu.open.MoyuConfig;
import com.tencent.moyu.open.MoyuManager;

public class WechatAgentActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created from the configured app id. It stays null when onCreate ends early, and onNewIntent
     * creates it in that case.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An intent that fails the check is ignored, and the activity closes with api still null.
        if (!MoyuManager.isSafeBundle(getIntent())) {
            finish();
            return;
        }
        MoyuConfig config = MoyuManager.getConfig();
        if (config == null) {
            finish();
            return;
        }
        api = WXAPIFactory.createWXAPI(this, config.getWxAppId(), false);
        try {
            // An exception from handleIntent is only printed. No callback runs then, so finish is
            // not called here.
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes first so that the check and handleIntent below read the new intent and
        // not the one that created the activity.
        setIntent(intent);
        try {
            if (!MoyuManager.isSafeBundle(getIntent())) {
                finish();
                return;
            }
            if (api == null) {
                MoyuConfig config = MoyuManager.getConfig();
                if (config == null) {
                    finish();
                    return;
                }
                api = WXAPIFactory.createWXAPI(this, config.getWxAppId(), false);
            }
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        //微信发送过来的消息，目前用不到
        switch (baseReq.getType()) {
            case ConstantsAPI.COMMAND_GETMESSAGE_FROM_WX:
                break;
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX:
                break;
            case ConstantsAPI.COMMAND_LAUNCH_BY_WX:
                break;
            default:
                break;
        }
        // Finished for every request type, since none of them is handled.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Mini program launch replies are consumed without any action.
        if (baseResp instanceof WXLaunchMiniProgram.Resp) {
        } else {
            // 登录回调
            switch (baseResp.getType()) {
                case ConstantsAPI.COMMAND_SENDAUTH:
                    // Only the SendAuth command type is forwarded, and MoyuManager receives the
                    // raw response.
                    MoyuManager.handleAuthWechat(baseResp);
                    break;
                default:
                    break;
            }
        }
        finish();
    }
}

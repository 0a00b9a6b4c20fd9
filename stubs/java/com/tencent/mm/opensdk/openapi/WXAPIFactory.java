// Stand-in for WeChat's open SDK. sendReq hands the request to the WeChat app as an activity
// intent; the app's answer comes back as the intent that starts the caller's agent activity, and
// handleIntent turns it into a response. The extras' names below are this stand-in's own.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

public class WXAPIFactory {
    public static final String ACTION_SEND_REQ = "com.tencent.mm.opensdk.SEND_REQ";
    public static final String EXTRA_APP_ID = "wx_app_id";
    public static final String EXTRA_TYPE = "wx_type";
    public static final String EXTRA_SCOPE = "wx_scope";
    public static final String EXTRA_STATE = "wx_state";
    public static final String EXTRA_ERR_CODE = "wx_err_code";
    public static final String EXTRA_ERR_STR = "wx_err_str";
    public static final String EXTRA_CODE = "wx_code";

    /**
     * checkSignature is ignored in this stub, unlike WeChat's SDK, where it sets whether the
     * WeChat app's signature is checked.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXApi(context, appId);
    }

    private static class WXApi implements IWXAPI {
        private final Context context;
        private String appId;

        WXApi(Context context, String appId) {
            this.context = context;
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            this.appId = appId;
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            Intent intent = new Intent(ACTION_SEND_REQ)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_APP_ID, appId)
                    .putExtra(EXTRA_TYPE, req.getType());
            if (req instanceof SendAuth.Req) {
                intent.putExtra(EXTRA_SCOPE, ((SendAuth.Req) req).scope)
                        .putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
            }
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_TYPE)) {
                return false;
            }
            int type = intent.getIntExtra(EXTRA_TYPE, 0);
            BaseResp resp;
            if (type == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                resp = new WXLaunchMiniProgram.Resp();
            } else {
                SendAuth.Resp authResp = new SendAuth.Resp();
                authResp.code = intent.getStringExtra(EXTRA_CODE);
                authResp.state = intent.getStringExtra(EXTRA_STATE);
                resp = authResp;
            }
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
            handler.onResp(resp);
            return true;
        }
    }
}

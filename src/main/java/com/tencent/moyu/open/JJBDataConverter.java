/*
 * Static helpers for a string-based bridge. The create methods pass a raw data string to the
 * matching bean's constructor. The result methods build a ResultBean and serialise it to JSON.
 * Error results take their code and message from a GlobalError constant, while getSuccessResult
 * uses code 0 with a message from the caller. Every result goes through getCommonResult, so the
 * shape of the JSON is set in one place.
 */
package com.tencent.moyu.open;

import com.tencent.moyu.constant.GlobalError;
import com.tencent.moyu.open.bean.GetUUIDBean;
import com.tencent.moyu.open.bean.InitSDKBean;
import com.tencent.moyu.open.bean.LoadRewardAdBean;
import com.tencent.moyu.open.bean.LoginBean;
import com.tencent.moyu.open.bean.ReportEventBean;
import com.tencent.moyu.open.bean.ResultBean;
import com.tencent.moyu.open.bean.SetVolumeBean;
import com.tencent.moyu.open.bean.ShakeDeviceBean;
import com.tencent.moyu.open.bean.ShowRewardAdBean;

public class JJBDataConverter {

    /**
     * Result code for success; error codes come from GlobalError instead.
     */
    private static final int CODE_SUCCESS = 0;

    public static InitSDKBean createInitSDKBean(String data) {
        return new InitSDKBean(data);
    }

    /**
     * The uninitialised result carries empty detail and data strings.
     */
    public static String getDefaultUnInitResult() {
        return getCommonResult(GlobalError.SDK_INIT_UNINITIALIZED.err, GlobalError.SDK_INIT_UNINITIALIZED.msg,
                "", "");
    }

    public static String getCallMethodFailedResult(String detail, String data) {
        return getCommonResult(GlobalError.SDK_CALL_METHOD_ERROR.err, GlobalError.SDK_CALL_METHOD_ERROR.msg,
                detail, data);
    }

    public static GetUUIDBean createGetUUIDBean(String data) {
        return new GetUUIDBean(data);
    }

    public static LoginBean createLoginBean(String data) {
        return new LoginBean(data);
    }

    /**
     * Uses the QQ login warning code and message; the caller supplies only the detail, and data
     * stays empty.
     */
    public static String getWarningResult(String detail) {
        return getCommonResult(GlobalError.SDK_LOGIN_QQ_WARNING.err, GlobalError.SDK_LOGIN_QQ_WARNING.msg,
                detail, "");
    }

    public static String getCancelResult() {
        return getCommonResult(GlobalError.SDK_LOGIN_CANCEL_ERROR.err, GlobalError.SDK_LOGIN_CANCEL_ERROR.msg,
                "", "");
    }

    public static ReportEventBean createReportEventBean(String data) {
        return new ReportEventBean(data);
    }

    public static SetVolumeBean createSetVolumeBean(String data) {
        return new SetVolumeBean(data);
    }

    public static ShakeDeviceBean createShakeDeviceBean(String data) {
        return new ShakeDeviceBean(data);
    }

    public static LoadRewardAdBean createLoadRewardAdBean(String data) {
        return new LoadRewardAdBean(data);
    }

    public static ShowRewardAdBean createShowRewardAdBean(String data) {
        return new ShowRewardAdBean(data);
    }

    public static String getSuccessResult(String msg, String detail, String data) {
        return getCommonResult(CODE_SUCCESS, msg, detail, data);
    }

    /**
     * Sets all four fields and returns the JSON form; for example getCancelResult passes the
     * cancel error's code and message with empty detail and data.
     */
    public static String getCommonResult(int code, String msg, String detail, String data) {
        ResultBean bean = new ResultBean.Builder()
                .code(code)
                .message(msg)
                .detail(detail)
                .data(data)
                .build();
        return bean.toJsonString();
    }
}

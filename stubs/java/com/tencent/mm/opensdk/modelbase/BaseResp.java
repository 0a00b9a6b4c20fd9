// Stand-in for WeChat's open SDK: an answer from the WeChat app.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    public int errCode;
    public String errStr;

    /**
     * Only two codes here; the WeChat SDK's ErrCode also has ERR_AUTH_DENIED (-4) and others.
     */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
    }

    public abstract int getType();
}

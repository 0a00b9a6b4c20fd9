/*
 * Shared base for the login delegates: it signs a JSON request body and posts it to the auth
 * server's create endpoint, then hands the raw response text or an error to the subclass's two
 * abstract hooks. init must run first to set the app id, secret and host used for the URL, the
 * headers and the signature. requestUserInfo returns once the call is enqueued. callbackExchange
 * or callbackFailed runs later from the call's callback, or callbackFailed runs at once if
 * building the request throws.
 */
package com.tencent.moyu.module.login;

import com.tencent.moyu.base.okhttp3.Call;
import com.tencent.moyu.base.okhttp3.Callback;
import com.tencent.moyu.base.okhttp3.MediaType;
import com.tencent.moyu.base.okhttp3.OkHttpFactory;
import com.tencent.moyu.base.okhttp3.Request;
import com.tencent.moyu.base.okhttp3.RequestBody;
import com.tencent.moyu.base.okhttp3.Response;
import com.tencent.moyu.constant.GlobalError;
import com.tencent.moyu.utils.JsonUtil;
import com.tencent.moyu.utils.StringUtil;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public abstract class BaseLoginDelegate {
    private String mAppId;
    private String mSecret;
    private String mServerHost;

    /**
     * Adds timestamp, nonce and key to the caller's map, so the map is changed. The TreeMap sorts
     * keys, giving for example "app_id=1&key=s&nonce=n&timestamp=t" with no trailing '&'. A body
     * field named timestamp, nonce or key is overwritten.
     */
    private String buildSignature(TreeMap<String, String> treeMap, String timestamp, String nonce, String secret) {
        treeMap.put("timestamp", timestamp);
        treeMap.put("nonce", nonce);
        treeMap.put("key", secret);
        StringBuilder stringBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = treeMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            stringBuilder.append(entry.getKey());
            stringBuilder.append("=");
            stringBuilder.append(entry.getValue());
            stringBuilder.append("&");
        }
        if(stringBuilder.length() > 0){
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        }
        // The joined string is SHA-1 hashed and hex encoded. The secret enters only this hash and
        // is not sent in any header or in the body.
        return StringUtil.toHexString(StringUtil.getDigest(stringBuilder.toString().getBytes(), StringUtil.Hash.SHA1));
    }

    /**
     * Receives the raw response body text whatever the HTTP status, because onResponse does not
     * inspect the status before calling it.
     */
    protected abstract void callbackExchange(String responseData);

    /**
     * extra carries exception text when there is some, otherwise an empty string.
     */
    protected abstract void callbackFailed(int errorCode, String errorMsg, String extra);

    public String getAppId() {
        return mAppId;
    }

    /**
     * Values are stored as given. Subclasses pass the server-side app id and secret plus the host
     * chosen by their debug flag.
     */
    public void init(String appId, String secret, String serverHost) {
        mAppId = appId;
        mSecret = secret;
        mServerHost = serverHost;
    }

    protected void requestUserInfo(String requestBody){
        try{
            // The millisecond timestamp and the 16-character random nonce go both into the headers
            // and into the signed string, so the server can recompute the signature from the same
            // values.
            String timestamp = String.valueOf(System.currentTimeMillis());
            String nonce = StringUtil.getRandomString(16);
            String create_url = mServerHost + "/api/auth/create";
            // The map is parsed from the same body that is posted. buildSignature adds its three
            // extra keys only to this map, so the posted requestBody string is unchanged.
            TreeMap<String, String> map = JsonUtil.Json2StringTreeMap(requestBody);
            String signature = buildSignature(map, timestamp, nonce, mSecret);
            Request request = new Request.Builder().url(create_url)
                    .addHeader("Iaa-App-Id", mAppId)
                    .addHeader("Iaa-Timestamp", timestamp)
                    .addHeader("Iaa-Nonce", nonce)
                    .addHeader("Iaa-Signature", signature)
                    .post(RequestBody.create(MediaType.parse("application/json"), requestBody))
                    .build();
            Call call = OkHttpFactory.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callbackFailed(GlobalError.SERVER_RESPONSE_NETWORK_ERR.err,
                            GlobalError.SERVER_RESPONSE_NETWORK_ERR.msg, e.toString());
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // A null response is reported as its own error instead of being read.
                    if(response == null){
                        callbackFailed(GlobalError.SERVER_RESPONSE_DATA_NULL.err,
                                GlobalError.SERVER_RESPONSE_DATA_NULL.msg, "");
                        return;
                    }
                    try{
                        // Reading the body can throw. That exception, and any exception thrown
                        // inside callbackExchange, is reported through callbackFailed.
                        String response_data = response.body().string();
                        callbackExchange(response_data);
                    }catch (Exception e){
                        e.printStackTrace();
                        callbackFailed(GlobalError.SERVER_RESPONSE_DATA_READ.err,
                                GlobalError.SERVER_RESPONSE_DATA_READ.msg, "");
                    }

                }
            });
        }catch (Exception e){
            // Any exception thrown while parsing, signing, building or enqueuing the request ends
            // up here and is reported as a login request error.
            e.printStackTrace();
            callbackFailed(GlobalError.SDK_LOGIN_REQUEST_ERROR.err, GlobalError.SDK_LOGIN_REQUEST_ERROR.msg, e.toString());
        }
    }
}

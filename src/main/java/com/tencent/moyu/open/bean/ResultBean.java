/*
 * Builds an immutable result of code, message, detail and a data object through a builder, then
 * serializes it as one JSON object with those four keys. Builder defaults are 0, empty strings and
 * an empty object, so fields never set still appear in the output.
 */
package com.tencent.moyu.open.bean;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultBean {

    private final int code;
    private final String message;
    private final String detail;
    private final JSONObject data;

    private ResultBean(Builder builder) {
        this.code = builder.code;
        this.message = builder.message;
        this.detail = builder.detail;
        this.data = builder.data;
    }

    public static final class Builder {
        private int code = 0;
        private String message = "";
        private String detail = "";
        private JSONObject data = new JSONObject();

        public Builder code(int code) {
            this.code = code;
            return this;
        }

        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder detail(String detail) {
            this.detail = detail;
            return this;
        }

        /**
         * An empty or unparsable string leaves the previous data in place instead of clearing it:
         * data("{\"a\":1}") followed by data("oops") keeps {"a":1}.
         */
        public Builder data(String data) {
            if (!TextUtils.isEmpty(data)) {
                try {
                    this.data = new JSONObject(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return this;
        }

        /**
         * Null is ignored the same way, so the data value stays a JSON object.
         */
        public Builder data(JSONObject data) {
            if (data != null)
                this.data = data;
            return this;
        }

        public ResultBean build() {
            return new ResultBean(this);
        }
    }

    public String toJsonString() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            jsonObject.put("message", message);
            jsonObject.put("detail", detail);
            // Data is nested as an object rather than as a string, giving output like
            // {"code":0,"message":"","detail":"","data":{}}.
            jsonObject.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}

// Stand-in for QQ's sign-in SDK: an error with its code (a), message (b) and detail (c).
package com.tencent.tauth;

public class e {
    public int a;
    public String b;
    public String c;

    public e(int code, String message, String detail) {
        a = code;
        b = message;
        c = detail;
    }
}

// Stand-in for WeChat's open SDK: the command types that requests and answers carry.
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_GETMESSAGE_FROM_WX = 3;
    int COMMAND_SHOWMESSAGE_FROM_WX = 4;
    int COMMAND_LAUNCH_BY_WX = 6;
    int COMMAND_LAUNCH_WX_MINIPROGRAM = 19;
}

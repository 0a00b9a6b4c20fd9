/*
 * Connects event reporting to the Beacon SDK. init configures and starts the reporter once, then
 * asks it for Qimei identifiers, which it hands to the caller's InitializationListener. report
 * builds an event from a code and a parameter map and returns the SDK's result through a
 * ReportListener. If the delegate is not initialised or the code is empty, report sends a local
 * error code instead.
 */
package com.tencent.moyu.module.report;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.beacon.event.open.BeaconConfig;
import com.tencent.beacon.event.open.BeaconEvent;
import com.tencent.beacon.event.open.BeaconReport;
import com.tencent.beacon.event.open.EventResult;
import com.tencent.moyu.open.InitializationListener;
import com.tencent.moyu.open.ReportListener;
import com.tencent.moyu.utils.DeviceUtil;
import com.tencent.qimei.sdk.IAsyncQimeiListener;
import com.tencent.qimei.sdk.Qimei;

import java.util.Map;

public class ReportDelegate {
    private static final String TAG = "MOYUSDK_report";

    private boolean mInitReady;

    public void init(Context context, String appId, String appVersion, String channelId, InitializationListener listener) {
        if (mInitReady) {
            return;
        }
        // The flag is set before the SDK starts, so any repeated call returns early.
        mInitReady = true;

        Context appContext = context.getApplicationContext();

        BeaconConfig config = BeaconConfig.builder().setAndroidID(DeviceUtil.getAndroidID(appContext)).build();
        BeaconReport beaconReport = BeaconReport.getInstance();
        beaconReport.setAppVersion(appVersion);
        // An empty or null channel id leaves the SDK's channel unset.
        if (!TextUtils.isEmpty(channelId)) {
            beaconReport.setChannelID(channelId);
        }
        beaconReport.start(appContext, appId, config);
        // Only onIdentifierQimei is invoked from this delegate; onSuccess and onError are not
        // called here.
        beaconReport.getQimei(appId, context, new IAsyncQimeiListener() {
            @Override
            public void onQimeiDispatch(Qimei qimei) {
                if (listener != null) {
                    listener.onIdentifierQimei(qimei.getQimei16(), qimei.getQimei36());
                }
            }
        });
    }

    public void report(String eventCode, Map<String, String> map, ReportListener listener) {
        if (!mInitReady) {
            if (listener != null) {
                // Codes -1 and -2, each with event id 0, are local and tell a call before init
                // apart from an empty event code; other codes come from the SDK result.
                listener.onReported(-1, "report sdk not init", 0);
            }
            return;
        }
        if (TextUtils.isEmpty(eventCode)) {
            if (listener != null) {
                listener.onReported(-2, "event name is empty", 0);
            }
            return;
        }
        BeaconEvent event = BeaconEvent.builder()
                .withCode(eventCode)
                .withParams(map)
                .build();
        final EventResult eventResult = BeaconReport.getInstance().report(event);
        if (listener != null) {
            // The SDK result's errorCode, errMsg and eventID are forwarded to the listener
            // unchanged.
            listener.onReported(eventResult.errorCode, eventResult.errMsg, eventResult.eventID);
        }
    }
}

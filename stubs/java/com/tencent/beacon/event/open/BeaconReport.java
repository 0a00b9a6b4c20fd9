// Stand-in for the event report SDK: nothing is sent anywhere. After start, each event is kept in
// memory with the app key, version and channel, and gets the next event id. getQimei derives the
// device ids from the config's Android ID and the package name.
package com.tencent.beacon.event.open;

import android.content.Context;

import com.tencent.qimei.sdk.IAsyncQimeiListener;
import com.tencent.qimei.sdk.Qimei;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BeaconReport {
    private static final BeaconReport INSTANCE = new BeaconReport();

    private final List<String[]> events = new ArrayList<>();
    private String appKey;
    private String appVersion;
    private String channelID;
    private BeaconConfig config;

    public static BeaconReport getInstance() {
        return INSTANCE;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public void start(Context context, String appKey, BeaconConfig config) {
        this.appKey = appKey;
        this.config = config;
    }

    public void getQimei(String appKey, Context context, IAsyncQimeiListener listener) {
        String device = (config == null ? "" : config.androidID) + "/" + context.getPackageName();
        String qimei36 = UUID.nameUUIDFromBytes(device.getBytes(StandardCharsets.UTF_8)).toString();
        listener.onQimeiDispatch(new Qimei(qimei36.replace("-", "").substring(0, 16), qimei36));
    }

    public synchronized EventResult report(BeaconEvent event) {
        if (config == null) {
            return new EventResult(101, "beacon not started", 0);
        }
        events.add(new String[]{appKey, appVersion, channelID, event.code, String.valueOf(event.params)});
        return new EventResult(0, "", events.size());
    }
}

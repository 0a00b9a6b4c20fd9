/*
 * Wraps device services behind an init flag: init stores the application context once, and
 * getUUID, setVolume and shakeDevice return an empty string or false until it has run. setVolume
 * maps a 0 to 100 scale onto the music stream's own range. shakeDevice builds a vibration pattern
 * of alternating pauses and pulses and plays it once.
 */
package com.tencent.moyu.module.platform;

import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

public class DeviceDelegate {
    private static final String TAG = "MOYUSDK_device";

    /**
     * Set by the first init call and never cleared, so any later init call is ignored.
     */
    private boolean mInitReady;
    private Context mContext;

    public String getUUID(boolean isRefresh) {
        if (!mInitReady) {
            return "";
        }

        return UUIDManager.get().getUUID(isRefresh);
    }

    public void init(Context context) {
        if (mInitReady) {
            return;
        }
        mInitReady = true;
        // Keeps the application context rather than the caller's, so the delegate holds no
        // reference to a short-lived context such as an Activity.
        mContext = context.getApplicationContext();
    }

    public boolean setVolume(int volume) {
        if (!mInitReady) {
            return false;
        }
        if (volume < 0) {
            volume = 0;
        } else if (volume > 100) {
            volume = 100;
        }
        AudioManager audioMgr = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Scales the clamped percentage to the stream range; for example 50 with a stream maximum
        // of 15 gives 7.5, and the cast below truncates it to 7.
        float calcChangeValue = ((float) volume * maxVolume / 100);
        int volumeChangeValue = (int)calcChangeValue;
        if (volumeChangeValue < 0) {
            volumeChangeValue = 0;
        }
        if (volumeChangeValue > maxVolume) {
            volumeChangeValue = maxVolume;
        }
        // Passing 0 as flags asks for no volume UI and no sound on the change.
        audioMgr.setStreamVolume(AudioManager.STREAM_MUSIC, volumeChangeValue, 0);

        return true;
    }

    public boolean shakeDevice(long milli, int type, int shakeTime) {
        if (!mInitReady) {
            return false;
        }
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator.hasVibrator()) {
            // Each repetition takes two slots, a pause then a pulse, so shakeTime 3 gives six
            // entries; a negative shakeTime makes this allocation throw.
            long[] pattern = new long[shakeTime * 2];
            long delay = 500;   // 振动间隔时间
            // A non-positive duration is replaced by 500 ms times type, with type capped at 3:
            // type 2 gives 1000 ms, type 5 gives 1500 ms, and type 0 or below gives 500 ms.
            if (milli <= 0) {
                long period = 500;  // 振动周期时长
                if (type > 0) {
                    milli = period * (type <= 3 ? type : 3);
                } else {
                    milli = period;
                }
            }
            for (int i = 1; i <= shakeTime; i++) {
                pattern[2 * (i - 1) + 0] = delay;
                pattern[2 * (i - 1) + 1] = milli;
            }
            // Repeat index -1 plays the pattern once instead of looping it.
            vibrator.vibrate(pattern, -1);
            return true;
        }
        return false;
    }
}

/*
 * Checks the SDK's device calls under Robolectric: the stored device id, volume scaling, vibration
 * patterns and the bundle check. setUp initializes the SDK before every test and keeps the first
 * test's Application. The audio and vibrator assertions read their services from that kept
 * application, because the SDK holds on to the context from its first init.
 */
package com.tencent.moyu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Vibrator;

import com.tencent.moyu.open.MoyuManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    /** The first test's application: the SDK, a process singleton, keeps its context. */
    private static Application sdkApplication;

    @Before
    public void setUp() {
        // Robolectric creates a fresh Application for each test, so only the first one is kept; a
        // later test's own services are not the ones the SDK drives.
        if (sdkApplication == null) {
            sdkApplication = RuntimeEnvironment.getApplication();
        }
        TestSdk.init();
    }

    @Test
    public void theDeviceIdIsKeptUntilRefreshed() {
        // The id is 36 characters long and is returned unchanged until getUUID(true) replaces it;
        // the new id is stored under SP_UUID in the SDK's global shared preferences.
        String uuid = MoyuManager.getUUID(false);
        assertEquals(36, uuid.length());
        assertEquals(uuid, MoyuManager.getUUID(false));
        String renewed = MoyuManager.getUUID(true);
        assertNotEquals(uuid, renewed);
        assertEquals(renewed, RuntimeEnvironment.getApplication().getSharedPreferences("com.tencent.moyu_global", Context.MODE_PRIVATE)
                .getString("SP_UUID", ""));
    }

    @Test
    public void volumeIsClampedAndScaledOntoTheMusicStream() {
        AudioManager audio = (AudioManager) sdkApplication.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(15, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // Half of a 15-step maximum is 7.5, which is stored as 7, so the scaling truncates.
        assertTrue(MoyuManager.setVolume(50));
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Values above 100 clamp to the maximum of 15, and negative values clamp to 0.
        MoyuManager.setVolume(250);
        assertEquals(15, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        MoyuManager.setVolume(-3);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void vibrationPlaysPauseAndVibratePairsOnce() {
        ShadowVibrator vibrator = shadowOf((Vibrator) sdkApplication.getSystemService(Context.VIBRATOR_SERVICE));
        // The pattern alternates a 500 ms pause with a vibration for the given number of times; a
        // positive duration, 200 here, sets each vibration's length.
        assertTrue(MoyuManager.shakeDevice(200, 1, 2));
        assertArrayEquals(new long[]{500, 200, 500, 200}, vibrator.getPattern());
        // A repeat index of -1 tells the vibrator to play the pattern once.
        assertEquals(-1, vibrator.getRepeat());
        // With duration 0, the style sets the length at 500 ms per step: 2 gives 1000, and 9 is
        // capped at 3 to give 1500.
        MoyuManager.shakeDevice(0, 2, 1);
        assertArrayEquals(new long[]{500, 1000}, vibrator.getPattern());
        MoyuManager.shakeDevice(0, 9, 1);
        assertArrayEquals(new long[]{500, 1500}, vibrator.getPattern());
        // A negative duration and style 0 both fall back, giving one 500 ms vibration.
        MoyuManager.shakeDevice(-1, 0, 1);
        assertArrayEquals(new long[]{500, 500}, vibrator.getPattern());
    }

    @Test
    public void anIntentWhoseExtrasCannotBeReadIsNotSafe() {
        assertFalse(MoyuManager.isSafeBundle(null));
        assertTrue(MoyuManager.isSafeBundle(new Intent().putExtra("level", 3)));

        // Builds a bundle parcel by hand whose single entry has an unknown value type, so
        // unparcelling throws when its keys are first read.
        Parcel map = Parcel.obtain();
        map.writeInt(1);
        map.writeString("broken");
        map.writeInt(9999); // no such value type
        Parcel parcel = Parcel.obtain();
        // Bundle.CREATOR reads a length, then the magic number, then the map data, so they are
        // written in that order.
        parcel.writeInt(map.dataSize());
        parcel.writeInt(0x4C444E42); // a Java bundle's magic number
        parcel.appendFrom(map, 0, map.dataSize());
        parcel.setDataPosition(0);
        Bundle broken = Bundle.CREATOR.createFromParcel(parcel);
        // isSafeBundle reads the extras' keys, so the bad entry throws inside it and the method
        // returns false.
        assertFalse(MoyuManager.isSafeBundle(new Intent().replaceExtras(broken)));
    }
}

/*
 * Stand-in for Tencent Bugly's CrashReport. The served SDK uploads reports to its own servers as
 * soon as it starts, and no run here may send traffic off this machine: this one logs an uncaught
 * exception on the device and hands it on to the handler that was there before.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {
    private static boolean developmentDevice;

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
        developmentDevice = isDevelopmentDevice;
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            Log.e("CrashReport", appId + (developmentDevice ? " (development device)" : "") + " crash in " + thread.getName(), error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }

    /** A caught exception the app reports: logged on the device. */
    public static void postCatchedException(Throwable error) {
        Log.e("CrashReport", "caught", error);
    }
}

// Stand-in for Umeng common's UMConfigure (analytics set-up). The served umeng common 9.4.4 can't run here: its classes
// carry no stack frames (a JVM refuses them) and it needs Umeng's asms and analytics libraries, which no registry serves.
package com.umeng.commonsdk;

import android.content.Context;
import android.content.pm.PackageManager;

/** Keeps the app key and settings it is given; no statistics leave the phone. */
public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static boolean processEvent;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret)
            throws PackageManager.NameNotFoundException {
        UMConfigure.appKey = appKey;
    }

    public static void setProcessEvent(boolean enable) {
        processEvent = enable;
    }
}

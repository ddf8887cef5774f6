/*
 * Reports whether a click comes within 500 ms of the previous call. Every call records its own
 * time, including rejected ones, so a steady run of rapid taps keeps being rejected.
 */
package com.quanorio.lib.click;

/**
 * 快速点击防抖
 */
public class FastClickGuard {
    private static final long INTERVAL_MS = 500;
    private static long lastClickTime;

    public synchronized static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        // A gap of exactly 500 ms still counts as fast. The first call compares against 0, so it
        // always passes.
        if ((currentClickTime - lastClickTime) > INTERVAL_MS) {
            flag = false;
        }
        lastClickTime = currentClickTime;
        return flag;
    }
}

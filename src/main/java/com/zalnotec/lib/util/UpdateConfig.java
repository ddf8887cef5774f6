/*
 * Static holder for the update base URL and icon, which init or initDefaultIcon must set before
 * getBaseUrl is called.
 */
package com.zalnotec.lib.util;

import android.text.TextUtils;

import com.zalnotec.lib.update.R;

/**
 * 配置工具类
 */

public class UpdateConfig {

    private static String baseUrl;
    private static int icon;

    private UpdateConfig() {
        // The constructor always throws, so no instance can be created.
        throw new UnsupportedOperationException("Utils can't instantiate me...");
    }

    public static void init(String url, int icon) {
        UpdateConfig.baseUrl = url;
        UpdateConfig.icon = icon;
    }

    public static void initDefaultIcon(String url) {
        UpdateConfig.baseUrl = url;
        UpdateConfig.icon = R.mipmap.ic_launcher;
    }

    public static int getIcon() {
        return icon;
    }

    public static String getBaseUrl() {
        // A null or empty URL both throw, so any call before init fails immediately.
        if (TextUtils.isEmpty(baseUrl)) {
            throw new NullPointerException("Update should init first");
        } else {
            return baseUrl;
        }

    }
}

// Stand-in for Umeng share (com.umeng.socialize, a sign-in and share service no registry serves): the members this app calls.
package com.umeng.socialize;

/** The app's WeChat app id and secret, kept as the SDK keeps them. */
public final class PlatformConfig {
    static String weixinAppId;
    static String weixinAppSecret;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }
}

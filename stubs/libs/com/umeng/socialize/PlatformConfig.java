// Stand-in for Umeng share (com.umeng.socialize), a sign-in and share service: only the members this app calls.
package com.umeng.socialize;

/** The app's keys on each platform. */
public class PlatformConfig {

    /** The WeChat app id and secret; the stand-in's WeChat needs neither. */
    public static void setWeixin(String appId, String appSecret) {
    }
}

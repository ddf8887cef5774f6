// Stand-in for Umeng share (com.umeng.socialize), a sign-in and share service: only the members this app calls.
// The WeChat app on this phone is the package com.tencent.mm; the account signed in to it is what its
// application meta-data holds (each entry one of the user's details, as the SDK hands them to the app: openid,
// unionid, screen_name, gender, iconurl ...). An authorisation answers with those details, or fails when the app
// holds no account. Nothing goes over the network.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.LinkedHashMap;
import java.util.Map;

public class UMShareAPI {

    /** The mark by which the served umeng common knows a share SDK it supports (it reads the field's presence). */
    private static boolean isZyb;

    static final String WEIXIN_PACKAGE = "com.tencent.mm";
    /** The action of reading the user's details. */
    static final int ACTION_GET_PROFILE_INFO = 2;

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        // Makes a new object on each call, where Umeng hands back one shared instance.
        return new UMShareAPI(context);
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return weixin() != null;
    }

    /** Authorises with the platform's app, then answers with the signed-in user's details. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        // Reads the user's details from WeChat's package meta-data, with no WeChat screen and no
        // network, where Umeng authorises in WeChat and fetches the details online.
        ApplicationInfo weixin = weixin();
        new Handler(Looper.getMainLooper()).post(() -> {
            Bundle account = weixin == null ? null : weixin.metaData;
            if (account == null || account.isEmpty()) {
                listener.onError(platform, ACTION_GET_PROFILE_INFO, new IllegalStateException("no WeChat account signed in"));
                return;
            }
            Map<String, String> data = new LinkedHashMap<>();
            for (String key : account.keySet()) {
                data.put(key, String.valueOf(account.get(key)));
            }
            listener.onComplete(platform, ACTION_GET_PROFILE_INFO, data);
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }

    private ApplicationInfo weixin() {
        try {
            return context.getPackageManager().getApplicationInfo(WEIXIN_PACKAGE, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException notInstalled) {
            return null;
        }
    }
}

// Stand-in for Umeng share (com.umeng.socialize), a sign-in and share service: only the members this app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/** One share: the media, the platform, the listener. The WeChat app takes it and reports it shared. */
public class ShareAction {

    private final Activity activity;
    private UMWeb media;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            // Reports success whenever WeChat is installed and media is set, without opening
            // WeChat; Umeng waits for WeChat's own answer.
            if (UMShareAPI.get(activity).isInstall(activity, platform) && media != null) {
                listener.onResult(platform);
            } else {
                listener.onError(platform, new IllegalStateException("WeChat is not installed"));
            }
        });
    }
}

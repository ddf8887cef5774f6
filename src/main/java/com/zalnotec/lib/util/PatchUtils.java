/*
 * Helpers for the patch update flow. findPatchFile looks for a downloaded patch APK in a fixed
 * external-storage directory, matching file names by a prefix built from UpdateParams.
 * showNotification posts each message as a separate auto-cancelling notification on one shared
 * channel.
 */
package com.zalnotec.lib.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.NotificationCompat;

import com.zalnotec.lib.bean.UpdateParams;

import java.io.File;
import java.util.Random;

public class PatchUtils {
    public static final String TAG = PatchUtils.class.getSimpleName();
    //补丁包存放目录名称
    private static final String PATCH_DIR_NAME = "com.gxd.tinker.patch";
    //补丁通知的渠道id
    private static final String CHANNEL_ID = "patch";

    /**
     * 查找补丁文件
     */
    public static File findPatchFile(UpdateParams mUpdateParams){
        //补丁文件路径
        File patchDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + PATCH_DIR_NAME);
        // A missing directory, or one that cannot be listed, yields null instead of an exception.
        if (!patchDir.exists() || patchDir.listFiles()==null){
            return null;
        }
        // The trailing underscore keeps versions apart: patch id 3 with version code 12 gives
        // 3_12_, which matches 3_12_a.apk but not 3_120_a.apk.
        String key=mUpdateParams.getPatchId()+"_"+mUpdateParams.getVersionCode()+"_";
        // The first match in listing order wins, and listFiles guarantees no order.
        for (File patch : patchDir.listFiles()) {
            //文件名以 补丁版本_app版本_ 开头且为apk
            if (patch.getName().startsWith(key) && patch.getName().endsWith(".apk")){
                return patch;
            }
        }
        return null;
    }

    public static void showNotification(Context context, String text) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O; creating a channel again with the same id does
            // not add a second one.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "补丁", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID);
        builder.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(text)
                .setAutoCancel(true)
                .setTicker(text)
                .setWhen(System.currentTimeMillis())
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_VIBRATE)
                .setSmallIcon(context.getApplicationInfo().icon);
        // A random id makes each call post a new notification instead of replacing the previous
        // one.
        notificationManager.notify(new Random().nextInt(), builder.build());
    }
}

// Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push, a vendor push service no registry serves): the members this app calls.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.MessageReceiver;

import java.util.List;
import java.util.UUID;

/**
 * The push service of this phone. There is no push server here: registering gives the device a new random id, and
 * a message "from the server" is handed in with {@link #deliver} (the launcher's push step), which sends it to the
 * app's push receiver (the manifest's receiver of {@link MessageReceiver#ACTION_NOTIFICATION}) as the SDK does, and
 * keeps it as the notification that {@link #open} opens with the app's popup activity, as a tap on it does.
 */
public final class PushServiceFactory {
    private static Context context;
    private static final Service SERVICE = new Service();
    private static Intent lastNotification;

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        PushServiceFactory.context = context.getApplicationContext();
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }

    /** A notification arrives: the app's receiver gets it; returns false when no receiver or no registration. */
    public static boolean deliver(String title, String summary, String extraMapJson, Class<?> popupActivity) {
        if (context == null || SERVICE.deviceId.isEmpty()) {
            return false;
        }
        Intent intent = new Intent(MessageReceiver.ACTION_NOTIFICATION).setPackage(context.getPackageName())
                .putExtra(MessageReceiver.EXTRA_TITLE, title).putExtra(MessageReceiver.EXTRA_SUMMARY, summary)
                .putExtra(MessageReceiver.EXTRA_MAP, extraMapJson);
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        if (receivers.isEmpty()) {
            return false;
        }
        for (ResolveInfo receiver : receivers) {
            context.sendBroadcast(new Intent(intent).setClassName(context, receiver.activityInfo.name));
        }
        lastNotification = new Intent(context, popupActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(MessageReceiver.EXTRA_TITLE, title).putExtra(MessageReceiver.EXTRA_SUMMARY, summary)
                .putExtra(MessageReceiver.EXTRA_MAP, extraMapJson).putExtra(MessageReceiver.EXTRA_FROM_SDK, true);
        return true;
    }

    /** The user taps the last notification: the popup activity opens with it. */
    public static boolean open() {
        if (lastNotification == null) {
            return false;
        }
        context.startActivity(lastNotification);
        lastNotification = null;
        return true;
    }

    private static final class Service implements CloudPushService {
        private String deviceId = "";

        /**
         * setDebug and setLogLevel ignore their arguments here, while the SDK changes its logging
         * with them.
         */
        @Override
        public void setDebug(boolean debug) {
        }

        @Override
        public void setLogLevel(int level) {
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            // Registration always succeeds here and onFailed is never called, unlike the SDK,
            // which registers with Aliyun's server and can fail. The id is random and kept only in
            // the static Service, so it is lost when the process ends.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (deviceId.isEmpty()) {
                    deviceId = UUID.randomUUID().toString().replace("-", "");
                }
                callback.onSuccess("success");
            });
        }

        @Override
        public String getDeviceId() {
            return deviceId;
        }
    }
}

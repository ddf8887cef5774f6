/*
 * Registers the app with the MiPush client when running in the main process on a supported device,
 * and adds a listener that pulls message text out of notification-click intents. register stores
 * the Context in a static field that checkDevice later reads, so checkDevice depends on register
 * having run first. Errors in every public method are logged and turned into a false result or
 * ignored.
 */
package com.alibaba.sdk.android.push.thirdpush;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.alibaba.sdk.android.push.util.ProcessUtils;
import com.taobao.accs.utl.ALog;
import com.taobao.agoo.BaseNotifyClickActivity;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.xiaomi.mipush.sdk.MiPushMessage;

public class XiaomiPushRegistrar {
    private static final String TAG = "MPS:MiPushRegistar";
    private static final String XIAOMI_BRAND = "Xiaomi";
    private static final String REDMI_BRAND = "Redmi";
    /**
     * Set by register and read by checkDevice; it stays null until the first register call.
     */
    private static Context context;

    private static class XiaomiNotifyListener implements BaseNotifyClickActivity.INotifyListener {
        @Override
        public String parseMsgFromIntent(Intent intent) {
            String msg = null;

            // If the extra is missing or is not a MiPushMessage, the exception is swallowed and
            // null is returned.
            try {
                msg = ((MiPushMessage)
                        intent.getSerializableExtra("key_message")).getContent();
            } catch (Exception e) {
            }

            ALog.i(TAG, "parseMsgFromIntent msg:" + msg);
            return msg;
        }

        @Override
        public String toString() {
            return "INotifyListener: " + getMsgSource();
        }

        @Override
        public String getMsgSource() {
            return "xiaomi";
        }
    }

    public static boolean checkDevice() {
        boolean result;

        // When register has not yet set context, getPackageManager throws and the catch yields
        // false.
        try {
            PackageManager pm = context.getPackageManager();
            // check brand
            if (XIAOMI_BRAND.equalsIgnoreCase(Build.BRAND.toLowerCase())
                    || REDMI_BRAND.equalsIgnoreCase(Build.BRAND.toLowerCase())) {
                // The brand match ignores case, so values such as "XIAOMI" or "redmi" pass; the
                // device then also needs this package installed with a version code of at least
                // 105.
                PackageInfo info = pm.getPackageInfo("com.xiaomi.xmsf", 4);
                result = (info != null && info.versionCode >= 105);
            } else {
                result = false;
            }
        } catch (Throwable throwable) {
            ALog.e("MiPushRegistar", "checkDevice", throwable);
            result = false;
        }

        ALog.d("MiPushRegistar", "checkDevice", "result", result);
        return result;
    }

    public static boolean register(Context ctx, String appId, String appKey) {
        return register(ctx, appId, appKey, false);
    }

    public static boolean register(Context ctx, String appId, String appKey, boolean forceRegister) {
        try {
            context = ctx;
            // Registration is refused outside the main process even when forceRegister is set.
            if (!ProcessUtils.isMainProcess(ctx)) {
                ALog.e("MPS:MiPushRegistar", "register not in main process, return");
                return false;
            }

            // forceRegister bypasses only the device check, not the process check.
            if (!checkDevice() && !forceRegister) {
                return false;
            }

            ALog.i("MPS:MiPushRegistar", "register begin");
            // Each successful call adds another listener instance before the client registration
            // starts.
            BaseNotifyClickActivity.addNotifyListener(new XiaomiNotifyListener());
            MiPushClient.registerPush(ctx, appId, appKey);
            return true;
        } catch (Throwable t) {
            // Any failure, including one from the listener or client call, makes register return
            // false instead of propagating.
            ALog.e("MPS:MiPushRegistar", "register", t);
        }
        return false;
    }

    public static void unregister(Context ctx) {
        try {
            // Unregistration errors are logged only, so the caller cannot tell whether it
            // succeeded.
            MiPushClient.unregisterPush(ctx);
        } catch (Throwable t) {
            ALog.e("MPS:MiPushRegistar", "unregister", t);
        }
    }
}

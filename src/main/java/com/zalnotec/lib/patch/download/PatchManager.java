/*
 * Keeps Tinker's setup in static state shared by all calls: the ApplicationLike from init, the
 * enabled flag and whether install has run. setTinkerEnabled needs init's ApplicationLike to turn
 * off a Tinker that checkPatch has installed; checkPatch installs at most once per process and
 * logs whether a patch loaded and which version. enableLog sends each Tinker log level to the
 * matching android.util.Log call.
 */
package com.zalnotec.lib.patch.download;

import android.util.Log;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.UpgradePatchRetry;

/**
 * Tinker 的安装入口：init → enableLog → setTinkerEnabled → checkPatch（安装 Tinker 并加载已合成的补丁）
 */
public class PatchManager {
    public static final String TAG = PatchManager.class.getSimpleName();

    private static ApplicationLike applicationLike;
    /**
     * Stays enabled until setTinkerEnabled(false); checkPatch reads it on every call.
     */
    private static boolean tinkerEnabled = true;
    /**
     * Guards against a second TinkerInstaller.install in the same process.
     */
    private static boolean installed = false;

    private PatchManager() {
    }

    public static void init(ApplicationLike appLike) {
        applicationLike = appLike;
        // A patch whose synthesis was interrupted is retried on a later start.
        UpgradePatchRetry.getInstance(appLike.getApplication()).setRetryEnable(true);
    }

    /**
     * Sends Tinker's own log to logcat.
     */
    public static void enableLog() {
        TinkerInstaller.setLogIml(new TinkerLog.TinkerLogImp() {
            @Override
            public void v(String tag, String format, Object... params) {
                Log.v(tag, format(format, params));
            }

            @Override
            public void i(String tag, String format, Object... params) {
                Log.i(tag, format(format, params));
            }

            @Override
            public void w(String tag, String format, Object... params) {
                Log.w(tag, format(format, params));
            }

            @Override
            public void d(String tag, String format, Object... params) {
                Log.d(tag, format(format, params));
            }

            @Override
            public void e(String tag, String format, Object... params) {
                Log.e(tag, format(format, params));
            }

            @Override
            public void printErrStackTrace(String tag, Throwable tr, String format, Object... params) {
                Log.e(tag, format(format, params), tr);
            }
        });
    }

    /**
     * Disabling after checkPatch has installed Tinker turns it off for this process as well.
     */
    public static void setTinkerEnabled(boolean enabled) {
        tinkerEnabled = enabled;
        // Re-enabling only sets the flag; it does not undo setTinkerDisable on a Tinker that is
        // already running.
        if (!enabled && installed && applicationLike != null) {
            Tinker.with(applicationLike.getApplication()).setTinkerDisable();
        }
    }

    /**
     * Installs Tinker once; it then loads the patch already synthesised for this version, if any.
     */
    public static void checkPatch(ApplicationLike appLike) {
        // Disabling before this call skips the install entirely.
        if (!tinkerEnabled) {
            Log.i(TAG, "tinker is disabled, patch not checked");
            return;
        }
        if (!installed) {
            TinkerInstaller.install(appLike);
            installed = true;
        }
        Log.i(TAG, "patch loaded=" + TinkerApplicationHelper.isTinkerLoadSuccess(appLike)
                + " version=" + TinkerApplicationHelper.getCurrentVersion(appLike));
    }

    private static String format(String format, Object... params) {
        // Without params the text is returned as it is, so a literal % in a message without
        // arguments is not read as a format specifier.
        return params == null || params.length == 0 ? format : String.format(format, params);
    }
}

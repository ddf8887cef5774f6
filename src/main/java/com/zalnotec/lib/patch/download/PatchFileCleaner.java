/*
 * Downloads one patch file, checks its MD5 against the hash in PatchInfo, stores it as an .apk in
 * a fixed folder on external storage, and hands its path to PatchInstallCallback to apply.
 * setInstallCallback must come before loadPatch, which reads the context, PatchInfo and callback
 * stored on the shared singleton. The download callback passes the body to a single background
 * thread to hash and write, and results return to the main thread through mainHandler.
 * PatchListener, when set, hears each step and each failure.
 */
package com.zalnotec.lib.patch.download;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.lordebex.util.AppUtils;
import com.zalnotec.lib.bean.PatchInfo;
import com.zalnotec.lib.bean.UpdateParams;
import com.zalnotec.lib.patch.listener.PatchInstallCallback;
import com.zalnotec.lib.patch.listener.PatchListener;
import com.zalnotec.lib.util.PatchUtils;

import java.io.File;
import java.security.MessageDigest;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * 补丁包的下载、校验、交给安装回调合成，以及清理。
 * 补丁存放在 PatchUtils 查找的目录里，文件名为 补丁版本_app版本_md5.apk。
 */
public class PatchFileCleaner {
    public static final String TAG = PatchFileCleaner.class.getSimpleName();
    // Same directory PatchUtils.findPatchFile looks in.
    private static final String PATCH_DIR_NAME = "com.gxd.tinker.patch";

    /**
     * Created on the first getInstance call under the class lock and kept in this static field
     * afterwards.
     */
    private static PatchFileCleaner instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One thread, so saves run one at a time in the order downloads finish.
     */
    private final ExecutorService ioExecutor = Executors.newSingleThreadExecutor();
    private Context context;
    private PatchInfo patchInfo;
    private PatchInstallCallback installCallback;
    private PatchListener patchListener;

    public static synchronized PatchFileCleaner getInstance() {
        if (instance == null) {
            instance = new PatchFileCleaner();
        }
        return instance;
    }

    public void setInstallCallback(Context context, PatchInfo patchInfo, PatchInstallCallback callback) {
        // Only the application context is kept, so the singleton holds no activity.
        this.context = context.getApplicationContext();
        this.patchInfo = patchInfo;
        this.installCallback = callback;
    }

    public void setPatchListener(PatchListener listener) {
        this.patchListener = listener;
    }

    /**
     * Deletes every downloaded patch file and has the install callback clean the applied patch.
     */
    public void clearPatchFiles() {
        // listFiles gives null when the folder is missing or unreadable, and then nothing is
        // deleted.
        File[] files = patchDir().listFiles();
        if (files != null) {
            for (File file : files) {
                // A file that cannot be deleted is logged, and the remaining files are still
                // tried.
                if (!file.delete()) {
                    Log.w(TAG, "cannot delete " + file);
                }
            }
        }
        if (installCallback != null && context != null) {
            installCallback.onCleanPatch(context);
        }
    }

    /**
     * Applies the patch of the current PatchInfo. A file already downloaded for this patch and app
     * version is reused when its MD5 matches the PatchInfo hash, unless forceDownload is true.
     */
    public void loadPatch(boolean forceDownload) {
        if (context == null || patchInfo == null || TextUtils.isEmpty(patchInfo.getPatchDownloadUrl())) {
            if (patchListener != null) {
                patchListener.onQueryFailure(new IllegalStateException("no patch info, call setInstallCallback first"));
            }
            return;
        }
        // The PatchInfo is captured now, so a later setInstallCallback does not change a download
        // already in flight.
        final PatchInfo info = patchInfo;
        if (patchListener != null) {
            patchListener.onQuerySuccess(info.toString());
        }
        UpdateParams params = new UpdateParams();
        params.setPatchId(info.getPatchVersion());
        params.setVersionCode(String.valueOf(AppUtils.getAppVersionCode(context)));
        // Looks for an earlier download of this patch version for the current app version code.
        File existing = PatchUtils.findPatchFile(params);
        // An existing file is reused only when PatchInfo has a non-empty hash that matches. With
        // no hash, the patch is always downloaded again.
        if (!forceDownload && existing != null && hashMatches(existing, info)) {
            applyPatch(existing.getAbsolutePath());
            return;
        }
        // File names join the patch version, the app version code and the MD5 with underscores.
        // For example, patch 3 on version code 120 gives 3_120_<md5>.apk.
        final String prefix = params.getPatchId() + "_" + params.getVersionCode() + "_";
        DownloadManager.getInstance().downloadFile(info.getPatchDownloadUrl(), new DownloadManager.ResultCallback<ResponseBody>() {
            @Override
            public void onSuccess(final ResponseBody body) {
                // The body is read and written off the main thread.
                ioExecutor.execute(() -> savePatch(body, info, prefix));
            }

            @Override
            public void onError(Throwable t) {
                if (patchListener != null) {
                    patchListener.onDownloadFailure(t);
                }
            }
        });
    }

    private void savePatch(ResponseBody body, PatchInfo info, String prefix) {
        try {
            // The whole body is read into memory and hashed before anything is written.
            byte[] bytes = body.bytes();
            String md5 = md5Hex(bytes);
            // An empty hash skips the check. A mismatch throws into the catch below and is
            // reported as a download failure, with no file written.
            if (!TextUtils.isEmpty(info.getHash()) && !info.getHash().equalsIgnoreCase(md5)) {
                throw new IllegalStateException("patch hash mismatch: expected " + info.getHash() + ", got " + md5);
            }
            final String path = new File(patchDir(), prefix + md5 + ".apk").getAbsolutePath();
            DownloadManager.getInstance().writeToDisk(bytes, path);
            // The listener and the install callback run on the main thread once the file is on
            // disk.
            mainHandler.post(() -> {
                if (patchListener != null) {
                    patchListener.onDownloadSuccess(path);
                }
                applyPatch(path);
            });
        } catch (final Exception e) {
            Log.e(TAG, "savePatch", e);
            mainHandler.post(() -> {
                if (patchListener != null) {
                    patchListener.onDownloadFailure(e);
                }
            });
        } finally {
            // Closed on success and on failure alike.
            body.close();
        }
    }

    private void applyPatch(String path) {
        // Runs on the main thread after a download, or on loadPatch's calling thread when an
        // existing file is reused.
        if (installCallback == null) {
            if (patchListener != null) {
                patchListener.onPatchFailure("no install callback");
            }
            return;
        }
        try {
            installCallback.onApplyPatch(context, path);
        } catch (Exception e) {
            Log.e(TAG, "applyPatch", e);
            if (patchListener != null) {
                // String.valueOf turns a null message into "null".
                patchListener.onPatchFailure(String.valueOf(e.getMessage()));
            }
        }
    }

    private static File patchDir() {
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + PATCH_DIR_NAME);
    }

    private static boolean hashMatches(File file, PatchInfo info) {
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return !TextUtils.isEmpty(info.getHash()) && info.getHash().equalsIgnoreCase(md5Hex(source.readByteArray()));
        } catch (Exception e) {
            return false;
        }
    }

    private static String md5Hex(byte[] bytes) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
            // Masking with 0xff formats negative bytes as two hex digits, so -1 becomes ff and the
            // result is always 32 lowercase characters. Callers compare it ignoring case.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}

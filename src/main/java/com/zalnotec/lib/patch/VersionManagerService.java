/*
 * Runs a started service that fetches a version JSON file and chooses between a full update and a
 * patch update. onStartCommand first promotes the service to the foreground, then stores the
 * intent flags, calls checkVersion and schedules an hourly restart of itself. checkVersion
 * compares the installed version code with the remote ver_code. A higher remote code opens
 * VersionUpdateActivity. An equal one registers Tinker hooks on PatchFileCleaner, then either
 * loads a patch or clears old patch files.
 */
package com.zalnotec.lib.patch;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.lordebex.util.AlarmManagerUtils;
import com.lordebex.util.AppUtils;
import com.lordebex.util.ToastUtils;
import com.zalnotec.lib.bean.PatchInfo;
import com.zalnotec.lib.bean.VersionInfo;
import com.zalnotec.lib.patch.download.DownloadManager;
import com.zalnotec.lib.patch.download.PatchFileCleaner;
import com.zalnotec.lib.patch.listener.PatchInstallCallback;
import com.zalnotec.lib.patch.listener.PatchListener;
import com.zalnotec.lib.update.VersionUpdateActivity;
import com.zalnotec.lib.util.UpdateConfig;
import com.tencent.tinker.lib.tinker.TinkerInstaller;

public class VersionManagerService extends Service {
    public static final String TAG = VersionManagerService.class.getSimpleName();
    public static final int TYPE_DEFAULT = 1000;
    public static final int TYPE_FULL_UPDATE = TYPE_DEFAULT + 1;

    private static final String EXTRA_SHOW_DIALOG = "is_show_dialog";
    private static final String EXTRA_TYPE = "type";
    /**
     * Set in onCreate from UpdateConfig.getBaseUrl(), so it holds the base address rather than a
     * file-system path; versionJsonPath appends /ver.json to it.
     */
    private String cacheDir = null;
    private String versionJsonPath = null;
    /**
     * Set from each start intent; when true, the up-to-date case also shows a toast.
     */
    private boolean showDialog;
    private long startTime;
    private int type = TYPE_DEFAULT;
    public static final int NOTIFICATION_ID = 1;
    /**
     * True until the first non-null start intent has scheduled the alarm; being an instance field,
     * it is true again in a recreated service.
     */
    private boolean firstStart=true;

    public VersionManagerService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initPaths();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Comes first because start uses startForegroundService on Android O and later, which
        // requires a prompt startForeground call; a null intent still gets this promotion but no
        // version check.
        promoteToForeground();
        if (null != intent) {
            showDialog = intent.getBooleanExtra(EXTRA_SHOW_DIALOG, false);
            type = intent.getIntExtra(EXTRA_TYPE, TYPE_DEFAULT);
            startTime = System.currentTimeMillis();
            checkVersion();
            // Passes startTime plus 3,600,000 ms (one hour) and a 3,600,000 ms value to
            // AlarmManagerUtils with an intent for this service, along with firstStart, which is
            // true only for the first handled intent.
            AlarmManagerUtils.setAlarmTime(getApplicationContext(), startTime + (1000 * 60 * 60), 1000 * 60 * 60, firstStart,
                    new Intent(getApplicationContext(), VersionManagerService.class));
            if(firstStart){
                 firstStart=false;
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * On API 26 and later this must be a foreground start, which is why onStartCommand promotes
     * the service before anything else.
     */
    public static void start(Context context, boolean isShowDialog, int type) {
        Intent intent = new Intent(context, VersionManagerService.class);
        intent.putExtra(EXTRA_SHOW_DIALOG, isShowDialog);
        intent.putExtra(EXTRA_TYPE, type);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void initPaths() {
        cacheDir = UpdateConfig.getBaseUrl();
        versionJsonPath = cacheDir + "/ver.json";
    }

    private void promoteToForeground() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundWithChannel();
        } else {
            startForeground(VersionManagerService.this.NOTIFICATION_ID, new Notification());
        }
    }


    private void startForegroundWithChannel() {
        createUpdateChannel();
        // Built on the update channel created just above; on Android O and later the channel must
        // exist before the notification is shown.
        Notification notification = new Notification.Builder(getApplicationContext(), "update").build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        startForeground(VersionManagerService.this.NOTIFICATION_ID, notification);
    }


    private void createUpdateChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Importance NONE keeps the channel's notifications from being shown; re-creating an
            // existing channel id does not add a duplicate, so each start leaves one channel.
            createNotificationChannel("update", "版本更新", NotificationManager.IMPORTANCE_NONE);
        }
    }

    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (null != manager) {
            manager.createNotificationChannel(channel);
        }
    }


    public void checkVersion() {
        Log.d(TAG, "版本更新 正式版");
        // The request runs asynchronously; everything below happens in the callback after
        // onStartCommand has already returned.
        DownloadManager.getInstance().fetchVersionInfo(versionJsonPath, new DownloadManager.ResultCallback<VersionInfo>() {
            @Override
            public void onSuccess(VersionInfo versionInfo) {
                // A successful HTTP response can still have a null body, which DownloadManager
                // passes through unchanged.
                if (null == versionInfo) {
                    ToastUtils.showShort("获取版本信息为空！");
                    return;
                }
                Log.e(TAG, "service- onSuccess versionInfo=" + versionInfo.toString());
                // ver_code is a string parsed as an int: installed 12 with remote "13" takes the
                // full-update branch, remote "12" the patch branch, and remote "11" matches
                // neither, so nothing further happens.
                if (AppUtils.getAppVersionCode(VersionManagerService.this) < Integer.parseInt(versionInfo.getVer_code())) {
                    // 全量升级
                    handleFullUpdate(versionInfo);
                } else if (AppUtils.getAppVersionCode(VersionManagerService.this) == Integer.parseInt(versionInfo.getVer_code())) {
                    PatchInfo patchInfo = versionInfo.getPatch();
                    // A missing patchInfo maps to an empty URL so the isEmpty check below also
                    // covers it.
                    String patchDownloadUrl = null == patchInfo ? "" : patchInfo.getPatchDownloadUrl();
                    // Runs before the URL check, so the install callback and listener are
                    // registered on PatchFileCleaner before loadPatch is requested; it is called
                    // even when patchInfo is null.
                    handlePatch( patchInfo);
                    if (TextUtils.isEmpty( patchDownloadUrl)) {
                        // versionInfo里面不包含patchInfo，即代表PatchInfo里面没值，清理之前下载下来的补丁包
                        PatchFileCleaner.getInstance().clearPatchFiles();
                        if (showDialog) {
                            ToastUtils.showShort("当前已是最新版本!");
                        }
                        // Only the up-to-date branch stops here; after loadPatch the service keeps
                        // running.
                        stopSelfService();
                    } else {
                        // 去请求补丁包
                        PatchFileCleaner.getInstance().loadPatch(false);
                    }
                }

            }

            @Override
            public void onError(Throwable throwable) {
                Log.e(TAG, "onFailure t:" + throwable.getLocalizedMessage());
                ToastUtils.showShort("获取版本信息异常！");
                // Network failures and non-2xx responses both end here with a toast and a stop.
                stopSelfService();
            }
        });
    }

    /**
     * 全量更新
     */
    private void handleFullUpdate(VersionInfo versionInfo) {
        Log.d(TAG, "fullUpdate");
        // Hands the fetched VersionInfo to VersionUpdateActivity, then stops the service.
        VersionUpdateActivity.actionStart(VersionManagerService.this, versionInfo);
        stopSelfService();
    }

    /**
     * 增量更新（补丁包升级）
     */
    private void handlePatch( PatchInfo patchInfo) {
        Log.d(TAG, "patch patchInfo:" + patchInfo);
        // 补丁安装所需要调用的接口
        PatchFileCleaner.getInstance().setInstallCallback(this, patchInfo, new PatchInstallCallback() {
            @Override
            public void onApplyPatch(Context context, String patchFilePath) {
                Log.d(TAG, "patch IPatchManager 发起合成补丁 path:" + patchFilePath);
                // Passes the downloaded patch file path to Tinker, which merges the patch for
                // loading.
                TinkerInstaller.onReceiveUpgradePatch(context, patchFilePath);
            }

            @Override
            public void onCleanPatch(Context context) {
                Log.i(TAG, "patch cleanPatch");
                TinkerInstaller.cleanPatch(context);
            }
        });
        // 补丁包各状态变化的监听
        PatchFileCleaner.getInstance().setPatchListener(new PatchListener() {
            // Every listener method only logs; no state in this service changes on these events.
            @Override
            public void onQuerySuccess(String response) {
                Log.i(TAG, "onQuerySuccess response=" + response);
            }

            @Override
            public void onQueryFailure(Throwable e) {
                Log.e(TAG, "onQueryFailure e=" + e);
            }

            @Override
            public void onDownloadSuccess(String path) {
                Log.i(TAG, "下载补丁包成功 onDownloadSuccess path=" + path);
            }

            @Override
            public void onDownloadFailure(Throwable e) {
                Log.e(TAG, "下载补丁包失败 onDownloadFailure e=" + e);
            }

            @Override
            public void onPatchSuccess() {
                Log.i(TAG, "合成补丁成功 onPatchSuccess");
            }

            @Override
            public void onPatchFailure(String error) {
                Log.e(TAG, "合成补丁失败 onPatchFailure=" + error);
            }

            @Override
            public void onLoadSuccess() {
                Log.i(TAG, "加载补丁成功 onLoadSuccess");
            }

            @Override
            public void onLoadFailure(String error) {
                Log.e(TAG, "加载补丁失败 onLoadFailure=" + error);
            }
        });
    }

    private void stopSelfService() {
        Log.e(TAG, "service-stopService");
        stopSelf();
    }

    private void placeholder() {

    }
}

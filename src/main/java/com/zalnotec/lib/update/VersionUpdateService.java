/*
 * Checks a remote version file and either reports its download link or offers an app update,
 * running as a started foreground service. actionStart launches it, onCreate makes it foreground
 * and builds the HTTP client and Retrofit interface, and each start command fetches the version
 * info asynchronously and books the next hourly check. The callback toasts, posts a StringHolder
 * on the EventBus or opens VersionUpdateActivity, depending on mType and is_show_dialog, then
 * stops the service.
 */
package com.zalnotec.lib.update;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.lordebex.util.AlarmManagerUtils;
import com.lordebex.util.AppUtils;
import com.lordebex.util.GsonUtils;
import com.lordebex.util.L;
import com.lordebex.util.SPUtils;
import com.lordebex.util.ToastUtils;
import com.zalnotec.lib.data.StringHolder;
import com.zalnotec.lib.util.UpdateConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VersionUpdateService extends Service {

    public static final String TAG = VersionUpdateService.class.getSimpleName();

    /**
     * Intent extra key that actionStart writes and onStartCommand reads back into is_show_dialog.
     */
    private static final String SHOW_DIALOG_FLAG = "is_show_dialog";

    /**
     * When true, the callback shows a toast for errors and for an already current version;
     * otherwise the check stays silent.
     */
    private boolean is_show_dialog;

    /*检测版本信息*/
    private Retrofit retrofit;
    private OkHttpClient okHttpClient;
    /**
     * Retrofit-generated interface; initRetrofit creates it again on every call, even when
     * retrofit already exists.
     */
    private UpdateAppService updateAppService;

    /*class for解析版本信息*/
    private com.zalnotec.lib.bean.VersionInfo ver_info;


    /**
     * Time of the latest start command, used as the base for the next alarm.
     */
    private long currTime;


    private static final String TYPE = "type";

    public static final int UPDATE_APP = 1000;

    public static final int SHARE_APP = 1001;

    /**
     * Either UPDATE_APP or SHARE_APP; taken from each start intent and read later inside the
     * asynchronous callback.
     */
    private int mType = UPDATE_APP;

    /**
     * True only until the first start command of this service instance has booked its alarm.
     */
    private boolean isRepeate = true;

    public VersionUpdateService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, so the service can only be started.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // init must run here, before any start command, because a service started with
        // startForegroundService has to call startForeground soon after starting.
        init();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as a restarted sticky service may receive, skips both the check and the
        // alarm.
        if (null != intent) {
            is_show_dialog = intent.getBooleanExtra(SHOW_DIALOG_FLAG, false);
            mType = intent.getIntExtra(TYPE, UPDATE_APP);
            currTime = System.currentTimeMillis();
            // The request is enqueued before the alarm is booked; the first alarm is due one hour
            // after currTime and repeats each hour.
            checkVersion();
            //自动更新时间现在的手机时间往后推 1 小时检测一次
            AlarmManagerUtils.setAlarmTime(getApplicationContext(), currTime + AlarmManager.INTERVAL_HOUR, AlarmManager.INTERVAL_HOUR, isRepeate, new Intent(getApplicationContext(), VersionUpdateService.class));
            // After the first start, later starts pass false for the repeat flag to
            // AlarmManagerUtils.
            if (isRepeate) {
                isRepeate = false;
            }
        }
        // Returns whatever restart mode the base Service uses.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /*static*/

    public static void actionStart(Context context, boolean isShowDialog, int type) {
        Intent intent = new Intent(context, VersionUpdateService.class);
        intent.putExtra(SHOW_DIALOG_FLAG, isShowDialog);
        intent.putExtra(TYPE, type);
        // From Android O onward, a service started from the background must be started as a
        // foreground service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /*method*/

    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later need a notification channel, which is built in
            // startMyOwnForeground; older versions accept a bare Notification with id 1.
            startMyOwnForeground();
        } else {
            startForeground(1, new Notification());
        }
        initOkHttpClient();
        initRetrofit();
    }

    //  startForegroundService 之后需要尽快调用 startForeground
    @TargetApi(Build.VERSION_CODES.O)
    private void startMyOwnForeground() {
        String NOTIFICATION_CHANNEL_ID = "update";
        String channelName = "版本更新";
        // IMPORTANCE_NONE, with no sound and no vibration, keeps the required notification as
        // unobtrusive as possible.
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
        chan.setSound(null, null);
        chan.setVibrationPattern(null);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.createNotificationChannel(chan);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        Notification notification = notificationBuilder
                .setSmallIcon(UpdateConfig.getIcon())
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), UpdateConfig.getIcon()))
                .setOngoing(true)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis()).build();
        // Uses notification id 2; the pre-O path uses id 1.
        startForeground(2, notification);
    }

    private void initOkHttpClient() {
        if (null == okHttpClient) {
            //三项超时时间均为10秒钟
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(10L, TimeUnit.SECONDS)
                    .readTimeout(10L, TimeUnit.SECONDS)
                    .writeTimeout(10L, TimeUnit.SECONDS)
                    .build();
        }
    }

    private void initRetrofit() {
        // The OkHttp client with 10-second timeouts must be built first, because it is passed to
        // this builder.
        if (null == retrofit) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(UpdateConfig.getBaseUrl())
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        updateAppService = retrofit.create(UpdateAppService.class);
    }


    /**
     * 检测版本
     */
    public void checkVersion() {
        //请求最新的版本信息
        android.util.Log.d(TAG, "版本更新 正式版");
        initGetVerInfoRequest();
    }

    /**
     * <p>describe :获取版本信息的请求
     * </p>
     */
    private void initGetVerInfoRequest() {

        // The full URL is the configured base URL followed by "ver.json"; it is passed explicitly
        // to getVerService.
        StringBuilder builder = new StringBuilder(UpdateConfig.getBaseUrl());
        builder.append("ver.json");
        L.d(TAG, builder.toString());

        // clone gives a fresh call, so this request can be enqueued even if an earlier call object
        // from the interface was already run.
        updateAppService.getVerService(builder.toString()).clone().enqueue(new Callback<com.zalnotec.lib.bean.VersionInfo>() {
            @Override
            public void onResponse(Call<com.zalnotec.lib.bean.VersionInfo> call, Response<com.zalnotec.lib.bean.VersionInfo> response) {

                if (!response.isSuccessful()) {
                    String errorMsg = response.message();
                    // Example: message "Not Found" with code 404 gives "error_msg is Not
                    // Found,code : 404"; an empty message gives "error_msg is null,code : 404".
                    errorMsg = TextUtils.isEmpty(errorMsg) ? "error_msg is null" : "error_msg is " + errorMsg;
                    errorMsg += ",code : " + response.code();
                    L.d(TAG, errorMsg);
                    if (is_show_dialog) {
                        ToastUtils.showShort(errorMsg);
                    }
                    // In share mode an empty StringHolder is still posted, so subscribers get a
                    // reply even when the request fails.
                    if (SHARE_APP == mType) {
                        EventBus.getDefault().post(new StringHolder());
                    }
                    stopSelf();
                    return;
                }
                ver_info = response.body();

                L.d(TAG, GsonUtils.toJson(ver_info));

                //分享
                if (SHARE_APP == mType) {
                    // The share path stops the service without saving check_ver_time.
                    StringHolder holder = new StringHolder();
                    holder.setText(ver_info.getApk_url());
                    EventBus.getDefault().post(holder);
                    stopSelf();
                    return;
                } else if (AppUtils.getAppVersionCode(VersionUpdateService.this) < Integer.parseInt(ver_info.getVer_code())) {
                    // Reached when the installed version code is lower than ver_code parsed as an
                    // int, for example 12 installed against "13".
                    VersionUpdateActivity.actionStart(VersionUpdateService.this, ver_info);
                } else {
                    if (is_show_dialog) {
                        ToastUtils.showShort("当前已是最新版本!");
                    }
                }
                // Saved only on the update path after a successful response, whether or not a
                // newer version was found.
                SPUtils.put(VersionUpdateService.this, "check_ver_time", System.currentTimeMillis());
                stopSelf();
            }

            @Override
            public void onFailure(Call<com.zalnotec.lib.bean.VersionInfo> call, Throwable throwable) {
                L.d(TAG, "网络异常(" + throwable.toString() + ")");

                if (is_show_dialog) {
                    ToastUtils.showShort("获取版本信息失败！");
                }
                // Handles network failures the same way as an unsuccessful response: optional
                // toast, empty StringHolder in share mode, then stop.
                if (SHARE_APP == mType) {
                    EventBus.getDefault().post(new StringHolder());
                }
                stopSelf();
            }
        });
    }

}

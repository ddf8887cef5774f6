/*
 * Sets up push delivery when the app process starts: it stores the Application in a shared static
 * slot, creates a high-importance notification channel on Android 8.0 and later, initialises and
 * registers the Alibaba cloud push service, then registers the vivo, Xiaomi, Huawei and OPPO
 * vendor channels. Registration completes asynchronously through CloudInitCallback, which calls
 * handleDeviceId to cache the device id and post it on the default EventBus as a PushText. The
 * static app field must be assigned before getApp() is used, which is why both onCreate paths set
 * it first.
 */
package com.quanorio.base_push_aliyun.app

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Process
import android.util.Log
import com.alibaba.sdk.android.push.CloudPushService
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.alibaba.sdk.android.push.register.HuaWeiRegister
import com.alibaba.sdk.android.push.register.MiPushRegister
import com.alibaba.sdk.android.push.register.OppoRegister
import com.alibaba.sdk.android.push.register.VivoRegister
import com.lordebex.util.L
import com.quanorio.base_push_aliyun.message.PushText
import com.quanorio.base_push_aliyun.utils.DeviceTokenStore
import com.quanorio.lib_base.base_lib.app.appdelegate.AppDelegate
import com.vivo.push.PushClient
import org.greenrobot.eventbus.EventBus

/**
 * Process-aware lifecycle delegate. Both onCreate forms set up the push channel (the plain one with
 * this process's own name); the other callbacks just log.
 */
class BasePushApp : AppDelegate {
    override fun attachBaseContext(context: Context?, processName: String?) {
        super.attachBaseContext(context, processName)
    }

    /**
     * Only logs; unlike the two-argument form, it does not call the superclass.
     */
    override fun attachBaseContext(context: Context) {
        Log.d(TAG, "attachBaseContext")
    }

    override fun onCreate(application: Application) {
        Log.d(TAG, "onCreate")
        // Assigned before getProcessName(), which reads the context through getApp(); with the
        // lateinit field still unset that call would throw UninitializedPropertyAccessException.
        app = application
        setupApplication(application, getProcessName())
    }

    override fun onCreate(application: Application, processName: String) {
        Log.d(TAG, "onCreate,processName:${processName}")
        setupApplication(application, processName)
    }


    private fun setupApplication(application: Application, processName: String) {
        app = application
        createNotificationChannel()
        initCloudChannel(app, processName)
    }

    private fun initCloudChannel(context: Context, processName: String) {
        L.d(TAG, "BasePushApp-initCloudChannel")
        // init(context) runs before getCloudPushService() fetches the service instance on the
        // next line; keep this order.
        PushServiceFactory.init(context)
        val pushService = PushServiceFactory.getCloudPushService()
        pushService.setDebug(false)
        pushService.setLogLevel(CloudPushService.LOG_INFO)
        // 注册并设置回调
        pushService.register(context, CloudInitCallback(pushService, this))
        // 初始化第三方推送通道
        initThirdPartyPush(processName)
    }

    /** app:处理设备的唯一id  */
    internal fun handleDeviceId(deviceToken: String?) {
        // 本地缓存
        DeviceTokenStore.saveDeviceToken(app, deviceToken)
        // 获取本地缓存
        val deviceTokenCache = DeviceTokenStore.getDeviceToken(app)
        // The value read back, not the argument, is logged and posted: a null or empty id skips
        // the save, so subscribers receive the previously cached id, or an empty string if none
        // was ever stored.
        L.d(TAG, "设备 deviceId 缓存成功: $deviceTokenCache")
        val pushText = PushText()
        pushText.text = deviceTokenCache
        EventBus.getDefault().post(pushText)
    }


    /**
     * 适配8.0系统需要
     */
    private fun createNotificationChannel() {
        // 通知渠道的id
        val id = "push_msg"
        // 用户可以看到的通知渠道的名字.
        val name: CharSequence = "消息内容"
        // 用户可以看到的通知渠道的描述
        val description = "消息"
        // NotificationChannel exists only from API 26, so on older systems no channel is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mNotificationManager =
                getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel = NotificationChannel(id, name, importance)
            // 配置通知渠道的属性
            mChannel.description = description
            // 设置通知出现时的闪灯（如果 android 设备支持的话）
            mChannel.enableLights(true)
            mChannel.lightColor = Color.RED
            // 设置通知出现时的震动（如果 android 设备支持的话）
            mChannel.enableVibration(true)
            // Alternating off and on durations in milliseconds, starting with a 100 ms pause, as
            // the Android vibration pattern format defines.
            mChannel.vibrationPattern = longArrayOf(100, 200, 300, 400, 500)
            //最后在notificationmanager中创建该通知渠道
            mNotificationManager!!.createNotificationChannel(mChannel)
        }
    }


    private fun initThirdPartyPush(processName: String?) {
        // 初始化 vivo推送
        VivoRegister.register(app)
        // A null reg id from PushClient is logged as an empty string.
        val vivoRegId = PushClient.getInstance(app).getRegId() ?: ""
        L.e(TAG, "vivo初始化注册 打开push成功, vivoRegId:$vivoRegId")
        // 其他厂商通道，传入平台分配的凭证
        MiPushRegister.register(app, "YOUR_APP_ID", "YOUR_APP_KEY")
        // 华为通道
        HuaWeiRegister.register(app)
        OppoRegister.register(app, "YOUR_APP_KEY", "YOUR_APP_SECRET")
    }

    private fun getProcessName(): String {
        val pid: Int
        pid = Process.myPid()
        var processName = ""
        val manager = getApp().applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Scans every running process of this app; the last entry whose pid matches wins, and if
        // none matches the name stays empty.
        for (info in manager.runningAppProcesses) {
            if (info.pid == pid) {
                processName = info.processName
            }
        }
        L.d(TAG, "processName: $processName processId:$pid")
        return processName
    }

    override fun onTerminate(application: Application) {
        Log.d(TAG, "onTerminate")
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Log.d(TAG, "onConfigurationChanged")
    }

    override fun onLowMemory() {
        Log.d(TAG, "onLowMemory")
    }

    override fun onTrimMemory(level: Int) {
        Log.d(TAG, "onTrimMemory")
    }

    override fun onPriority(): String {
        return "MEDIUM"
    }

    companion object {
        private val TAG = BasePushApp::class.java.simpleName
        /**
         * Shared by every BasePushApp instance and by CloudInitCallback through handleDeviceId;
         * the most recent onCreate call overwrites it.
         */
        private lateinit var app: Application


        fun getTag(): String {
            return TAG
        }

        fun getApp(): Application {
            return app
        }
    }


}

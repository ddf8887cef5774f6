/*
 * OwnerApp is the application delegate for the owner app. It holds session state: the login
 * account, tokens, hidden config, URIs and dialog and notice markers, with the application and the
 * delegate instance kept in the companion object. onCreate(application) must register the
 * application before initialize runs, because every SPUtils call, the crash reporter and
 * getApplicationContext read that companion field. Most getters load a JSON or string value from
 * preferences into a field on first use, and setters update both the field and the preference.
 * logout tears the session down, and logoutToLogin and exitApp build on it.
 */
package com.quanorio.owner.application

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import com.lordebex.util.AlarmManagerUtils
import com.lordebex.util.GsonUtils
import com.lordebex.util.SPUtils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.bean.bean.UmsAccessToken
import com.quanorio.base_component.bean.bean.archive.ArchiveInfo
import com.quanorio.base_component.bean.bean.hide.AppConfig
import com.quanorio.base_component.bean.bean.login.TokenModel
import com.quanorio.base_component.bean.bean.uri.GainUri
import com.quanorio.base_component.bean.user.AccountLogin
import com.quanorio.base_mqtt.manager.MqttManager
import com.quanorio.lib.crashlytics.BossCrashlyticsManager
import com.quanorio.lib.crashlytics.factory.DefaultReportFactory
import com.quanorio.lib_base.base_lib.app.appdelegate.AppDelegate
import com.quanorio.owner.router.ConfigStore
import com.quanorio.owner.ui.environment.EnvironmentConfig
import com.quanorio.tracker.Tracker
import com.quanorio.tracker.lifecycle.ApplicationHost
import com.quanorio.tracker.service.TrackerServiceConfig
import com.zalnotec.lib.update.VersionUpdateService
import com.zalnotec.lib.util.UpdateConfig
import kotlin.system.exitProcess

class OwnerApp : AppDelegate, ApplicationHost {

    private var timestamp: Long = 0
    /**
     * 同步是否完成
     */
    private var sessionReady = false

    /**
     * 登陆的账户信息
     */
    private var accountLogin: AccountLogin? = null
    /**
     * 登陆的用户token
     */
    private var tokenModel: TokenModel? = null
    /**
     * 隐藏信息
     */
    private var appConfig: AppConfig? = null
    /**
     * 物业公司
     */
    private var archiveInfo: ArchiveInfo? = null
    /**
     * 安装包是否需要更新检查过了
     */
    private var versionChecked = false
    /**
     * 登陆手机号码
     */
    private var loginPhone: String? = null
    /**
     * 需要的 uri
     */
    private var bossUris: GainUri? = null

    /**
     * Cached like the other session objects and backed by the "ums_access_token" preference.
     * clearUmsToken also resets sessionReady when it clears this token.
     */
    private var umsAccessToken: UmsAccessToken? = null

    // 用户接口模块服务
    private var userService: UserService? = null

    // 用户服务模块接口
    private var tokenService: TokenService? = null


    /**
     * 拒绝授权查询次数
     */
    private var refuseDialogCount = 0

    /**
     * 拒绝授权查询日期
     */
    private var refuseDialogDate: String? = ""

    /**
     * 认证通知时间
     */
    private var attestNoticeTime = ""

    /**
     * 通知关闭
     */
    private var closeNoticeDate: String? = ""

    /**
     * Only logs here. Nothing is attached, and no field is set at this point.
     */
    override fun attachBaseContext(context: Context) {
        Log.d(TAG, "attachBaseContext")
    }

    override fun onTerminate(application: Application) {
    }

    override fun registerActivityLifecycleCallbacks(callbacks: Application.ActivityLifecycleCallbacks) {
    }

    override fun onCreate(application: Application) {
        Log.d(TAG, "onCreate")
        OwnerApp.setApplication(application)
        OwnerApp.setInstance(this)
        initialize()

    }

    /**
     * The per-process variant registers the application and instance but skips initialize, so no
     * library or service setup happens on this path.
     */
    override fun onCreate(application: Application, processName: String) {
        Log.d(TAG, "onCreate, processName:$processName")
        OwnerApp.setApplication(application)
        OwnerApp.setInstance(this)
    }

    /**
     * The order matters. initTracker reads the stored account through getAccountLogin, and every
     * step uses the companion application that onCreate has just set.
     */
    private fun initialize() {
        recordInstallVersion()
        initNetwork()
        ConfigStore.init(application)
        initLibrary()
        initServices()
        initTracker()
    }

    /**
     * Each lookup is by route path. If a lookup yields null, the field stays null and the clear
     * methods skip that module through their safe calls. A non-null object of another type would
     * make the cast throw.
     */
    private fun initServices() {
        // 获取用户接口模块服务
        userService = ARHelper.getService("/user/login/service") as UserService?
        // 获取用户服务模块接口
        tokenService = ARHelper.getService("/user/service/token")  as TokenService?
    }

    /**
     * 标记是否为第一次安装
     */
    private fun recordInstallVersion() {
        // The branch depends only on whether "check_ver_time" exists in the default preferences.
        // The version data itself is kept in the "owner_app_data" store.
        if (SPUtils.contains(application, "check_ver_time")) {

            // A missing "install_version_code" reads as the default 1. So with curVersionCode 130,
            // a stored 1 or 120 marks the install as not first and raises the stored code to 130.
            // A stored 130 or higher leaves everything unchanged.
            val installVersionCode  = SPUtils.get(application, "owner_app_data", "install_version_code", 1) as Int
            val curVersionCode = 130
            if (curVersionCode > installVersionCode) {
                SPUtils.put(application, "owner_app_data", "first_install", false)
                SPUtils.put(application, "owner_app_data", "install_version_name", "9.23.3")
                SPUtils.put(application, "owner_app_data", "install_version_code", curVersionCode)
            }
        } else {
            // With no "check_ver_time" key, the install is marked first and the version name and
            // code are written. This method never writes that key itself, so this branch runs on
            // every start until something else sets it.
            SPUtils.put(application, "owner_app_data", "first_install", true)
            SPUtils.put(application, "owner_app_data", "install_version_name", "9.23.3")
            SPUtils.put(application, "owner_app_data", "install_version_code", 130)
        }
    }

    private fun initNetwork() {
        UpdateConfig.initDefaultIcon("https://updates.example/android/boss/owner/")
    }

    private fun initLibrary() {
        // start dereferences application with !!, so calling this before setApplication throws a
        // NullPointerException.
        BossCrashlyticsManager.Builder()
            .withReportFactory(DefaultReportFactory())
            .withReportMode(DefaultReportFactory())
            .start(application!!)
    }

    private fun initTracker() {
        Tracker.Builder()
            .withServiceConfig(TrackerServiceConfig(EnvironmentConfig.baseUrl, EnvironmentConfig.accessKey, EnvironmentConfig.secretKey))
            .withAccountId(getAccountLogin()?.accountId ?: "")
            .withProjectName("quanorio-android")
            .withMode("DISABLE")
            .withPageTimeout(30)
            .withSessionTimeout(120)
            .init(this)
    }


    fun getTimestamp():Long{
        return timestamp
    }
    fun setTimestamp(timestamp:Long){
        this.timestamp = timestamp
    }

    fun setSessionReady(ready: Boolean) {
        sessionReady = ready
    }

    fun getSessionReady(): Boolean {
        return sessionReady
    }

    /**
     * Unlike the other getters, this rereads and parses the preference on every call whenever the
     * key exists. The cached field is returned as-is only when the key is absent.
     */
    fun getAccountLogin(): AccountLogin? {
        if (SPUtils.contains(application, "account_login")) {
            val accountLoginJson = SPUtils.get(application, "account_login", "") as String
            accountLogin = GsonUtils.fromJson(accountLoginJson, AccountLogin::class.java)
        }
        return accountLogin
    }

    fun setAccountLogin(accountLogin: AccountLogin?) {
        this.accountLogin = accountLogin
        // The value is always written to preferences, even when it is null. So the key exists
        // afterwards, and clearAccountLogin has to remove it separately.
        SPUtils.put(application, "account_login", GsonUtils.toJson(accountLogin))
    }

    fun getTokenModel(): TokenModel? {
        // The preference is parsed only while the field is null. After that, the cached object is
        // returned even if the preference changes elsewhere. The same pattern is used for app
        // config, login phone, URIs and the UMS token.
        if (tokenModel == null && SPUtils.contains(application, "boss_token")) {
            val tokenModelJson  = SPUtils.get(application, "boss_token", "") as String
            tokenModel = GsonUtils.fromJson(tokenModelJson, TokenModel::class.java)
        }
        return tokenModel
    }

    fun setTokenModel(tokenModel: TokenModel?) {
        this.tokenModel = tokenModel
        SPUtils.put(application, "boss_token", GsonUtils.toJson(tokenModel))
    }

    fun getAppConfig(): AppConfig? {
        if (appConfig == null && SPUtils.contains(application, "app_config_info")) {
            val appConfigInfo = SPUtils.get(application, "app_config_info", "") as String
            appConfig = GsonUtils.fromJson(appConfigInfo, AppConfig::class.java)
        }
        return appConfig
    }

    fun setAppConfig(appConfig: AppConfig?) {
        this.appConfig = appConfig
        SPUtils.put(application, "app_config_info", GsonUtils.toJson(appConfig))
    }

    /**
     * Archive info is kept in memory only and is lost when the process ends.
     */
    fun setArchiveInfo(archiveInfo: ArchiveInfo?) {
        this.archiveInfo = archiveInfo
    }

    fun getArchiveInfo(): ArchiveInfo? {
        return archiveInfo
    }

    fun setVersionChecked(versionChecked: Boolean) {
        this.versionChecked = versionChecked
    }

    fun getVersionChecked(): Boolean {
        return versionChecked
    }

    fun getLoginPhone(): String? {
        if (loginPhone == null && SPUtils.contains(application, "login_phone")) {
            val phone = SPUtils.get(application, "login_phone", "") as String
            loginPhone = phone
        }
        return loginPhone
    }

    fun setLoginPhone(loginPhone: String?) {
        this.loginPhone = loginPhone
        SPUtils.put(application, "login_phone", loginPhone)
    }


    fun getBossUris(): GainUri? {
        if (bossUris == null && SPUtils.contains(application, "boss_uris")) {
            val urisJson = SPUtils.get(application, "boss_uris", "") as String
            bossUris = GsonUtils.fromJson(urisJson, GainUri::class.java)
        }
        return bossUris
    }

    fun setBossUris(bossUris: GainUri?) {
        this.bossUris = bossUris
        SPUtils.put(application, "boss_uris", GsonUtils.toJson(bossUris))
    }

    fun getUmsAccessToken(): UmsAccessToken? {
        if (umsAccessToken == null && SPUtils.contains(application, "ums_access_token")) {
            val umsAccessTokenJson = SPUtils.get(application, "ums_access_token", "") as String
            umsAccessToken = GsonUtils.fromJson(umsAccessTokenJson, UmsAccessToken::class.java)
        }
        return umsAccessToken
    }

    fun setUmsAccessToken(umsAccessToken: UmsAccessToken?) {
        this.umsAccessToken = umsAccessToken
        SPUtils.put(application, "ums_access_token", GsonUtils.toJson(umsAccessToken))
    }

    override fun onPriority(): String = "LOW"

    /**
     * 执行退出的登录操作
     *
     */
    fun logout() {
        // The same intent is used to cancel the alarm and to stop the service, so both the
        // scheduled checks and any running update service end.
        val updateIntent = Intent(application, VersionUpdateService::class.java)
        // 关闭更新服务，以及定时检查的操作
        AlarmManagerUtils.cancelAlarm(application, updateIntent)
        application!!.stopService(updateIntent)
        // 清除用户相关数据
        clearAccountLogin()
        // 清理用户授权
        clearBossToken()
        // 清理 UMS 授权
        clearUmsToken()
        // 关闭MQTT链接
        MqttManager.instance.disconnect()
    }
    /**
     * 清除登录账户信息
     */
    private fun clearAccountLogin() {
        // The setter writes the null value first, and the remove then deletes the key. Without the
        // remove, getAccountLogin would still find the key and try to parse the stored value.
        setAccountLogin(null)
        SPUtils.remove(application, "account_login")
        // This also clears the copy held by the user module, so it no longer holds the account
        // either.
        userService?.clearUser()
    }

    /**
     * 清除用户 token
     */
    private fun clearBossToken() {
        // This follows the same write-then-remove order, so getTokenModel later finds no key and
        // returns the null field.
        setTokenModel(null)
        SPUtils.remove(application, "boss_token")
        tokenService?.clearUserToken()
    }

    /**
     * 清除 UMS 的 AccessToken
     */
    private fun clearUmsToken() {
        // Clearing the UMS token also marks the session as not ready, so callers of
        // getSessionReady see false after logout.
        setUmsAccessToken(null)
        SPUtils.remove(application, "ums_access_token")
        tokenService?.clearUMSToken()
        sessionReady = false
    }

    /**
     * The value is read from preferences on each call rather than from the field, and it is 0 when
     * the key was never written. The date, attest-notice and close-notice getters below work the
     * same way and return an empty string when their key is absent.
     */
    fun getRefuseDialogCount() = if (SPUtils.contains(application, "refuseDialogCount")) {
        (SPUtils.get(application, "refuseDialogCount", 0) as Int)
    } else 0

    fun setRefuseDialogCount(count:Int){
        refuseDialogCount = count
        SPUtils.put(application, "refuseDialogCount",count)
    }

    fun getRefuseDialogDate() = if (SPUtils.contains(application, "refuseDialogDate")) {
        (SPUtils.get(application, "refuseDialogDate", "") as String)
    }else ""

    fun setRefuseDialogDate(date:String?){
        refuseDialogDate = date
        SPUtils.put(application, "refuseDialogDate",date)
    }

    fun getAttestNoticeTime():String = if (SPUtils.contains(application, "attest_notice_time")) {
        (SPUtils.get(application, "attest_notice_time", "") as String)
    } else ""

    fun setAttestNoticeTime(attestNoticeTime:String) {
        this.attestNoticeTime = attestNoticeTime
        SPUtils.put(application, "attest_notice_time", attestNoticeTime)
    }

    fun getCloseNoticeDate():String = if (SPUtils.contains(application, "closeNoticeDate")) {
        (SPUtils.get(application, "closeNoticeDate", "") as String)
    } else ""

    fun setCloseNoticeDate(closeNoticeDate:String?) {
        this.closeNoticeDate = closeNoticeDate
        SPUtils.put(application, "closeNoticeDate",closeNoticeDate)
    }

    /**
     * 注销登录
     *
     */
    fun logoutToLogin() {
        logout()
        // NEW_TASK is needed to start an activity from the application context. Combined with
        // CLEAR_TASK, it drops the existing activity stack, so the login screen becomes the only
        // task root after logout.
        ARHelper.routerTo("/user/login/activity", OwnerApp.application!!, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    /**
     * 退出程序
     *
     */
    fun exitApp() {
        logout()
        // killProcess ends the current process. exitProcess(0) only runs if the process is still
        // alive after that call.
        android.os.Process.killProcess(android.os.Process.myPid())
        exitProcess(0)
    }

    companion object {
        private const val TAG = "BossAPP"

        /**
         * This is set by either onCreate overload. The private `application` references inside the
         * instance methods resolve to this field.
         */
        private var application: Application? = null

        fun getApplication(): Application? {
            return application
        }

        fun setApplication(application: Application?) {
            this.application = application
        }

        private var instance: OwnerApp? = null

        fun setInstance(app: OwnerApp?) {
            OwnerApp.instance = app
        }

        fun getInstance(): OwnerApp? {
            return instance
        }

        /**
         * This throws a NullPointerException instead of returning null if setApplication has not
         * run yet.
         */
        fun requireApplication(): Application {
            return getApplication()!!
        }
    }

    /**
     * This returns the registered application itself, not a separate context, and fails with a
     * NullPointerException before onCreate has set it.
     */
    override fun getApplicationContext(): Context {
        return application!!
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
}

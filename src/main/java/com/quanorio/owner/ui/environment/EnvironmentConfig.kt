/*
 * Gives the app its server settings as AppConfig objects and reads single values from the app's
 * current config. allConfigs lists one AppConfig per entry of environmentFiles, each built by
 * buildEnvironment from hard-coded values and mapped field by field by toAppConfig.
 * applyServerConfig merges settings sent by the server into the config held by OwnerApp. The
 * read-only getters always read that stored config live, so any change takes effect at their next
 * call. OwnerApp's AppConfig is the only shared state, and every path gets to it through
 * OwnerApp.getInstance().
 */
package com.quanorio.owner.ui.environment

import android.content.Context
import android.util.Log
import com.quanorio.base_component.bean.bean.hide.AppConfig
import com.quanorio.base_component.bean.bean.hide.config.Config
import com.quanorio.owner.application.OwnerApp
import java.io.IOException
import java.util.Hashtable
import java.util.LinkedHashMap
import java.util.Locale
import java.util.Properties

object EnvironmentConfig {

    //第一个是环境名，第二个是配置文件的路径
    private fun environmentFiles(): LinkedHashMap<String, String> {
        // A LinkedHashMap keeps insertion order, which becomes the order of allConfigs. Assigning
        // a key that is already present replaces its value and leaves its position unchanged.
        val fileNames = LinkedHashMap<String, String>(5)
        fileNames[""] = "config/dev_environment.properties"
        fileNames[""] = "config/demo_environment.properties"
        fileNames[""] = "config/qa_environment.properties"
        fileNames[""] = "config/local_environment.properties"
        return fileNames
    }

    // 加载所有环境配置
    val allConfigs: List<AppConfig>
        get() {
            // The getter rebuilds the whole list on every access, and nothing is cached between
            // calls.
            val configs: MutableList<AppConfig> = ArrayList()

            //获取文件键值
            val environmentFiles = environmentFiles()
            if (environmentFiles.isNotEmpty()) {
                for (environmentName in environmentFiles.keys) {
                    // Each name goes through two steps: buildEnvironment fills a key/value table,
                    // and toAppConfig copies that table into AppConfig fields.
                    val environment = buildEnvironment(environmentName)
                    var config = toAppConfig(environment)
                    // The current config is read again on each pass, so it includes anything
                    // applyServerConfig merged in earlier.
                    val currentServerConfig = OwnerApp.getInstance()?.getAppConfig()
                    // When the built entry and the stored config both have the CONFIG_NAME tested
                    // here, the stored object is listed in place of the hard-coded one, so the
                    // server-merged values show up.
                    if (config.CONFIG_NAME == ""
                        && currentServerConfig != null && currentServerConfig.CONFIG_NAME == ""
                    ) {
                        config = currentServerConfig
                    }

                    configs.add(config)
                }
            }

            return configs
        }

    /**
     * Each AppConfig field comes from one table key, and a key that is absent leaves its field
     * null.
     */
    private fun toAppConfig(environment: Hashtable<Any, Any>): AppConfig {
        val config = AppConfig()

        // Hashtable.get returns null for a missing key, so ?.toString() gives null instead of
        // throwing.
        config.CONFIG_NAME = (environment["type"])?.toString()

        config.BASE_URL = (environment["base_url"])?.toString()
        config.ACCESS_KEY = (environment["access_key"])?.toString()
        config.SECRET_KEY = (environment["secret_key"])?.toString()
        config.UMS_BASE_URL = (environment["ums_base_url"])?.toString()

        config.MQTT_URL = (environment[""])?.toString()
        config.MQTT_CLIENT_ID = (environment["mqtt_client_id"])?.toString()
        config.MQTT_USERNAME = (environment["mqtt_username"])?.toString()
        config.MQTT_PASSWORD = (environment["mqtt_password"])?.toString()
        config.MQTT_SECRET_KEY = (environment["mqtt_secret_key"])?.toString()

        config.UM_APP_KEY = (environment["um_app_key"])?.toString()
        config.UM_SECRET_KEY = (environment["um_secret_key"])?.toString()

        config.WECHAT_APP_ID = (environment["wechat_app_id"])?.toString()
        config.WECHAT_APP_SECRET = (environment["wechat_app_secret"])?.toString()

        config.MEETING_BASE_URL = (environment["meeting_base_url"])?.toString()

        config.OPPO_APP_KEY = (environment["oppo_app_key"])?.toString()
        config.OPPO_SECRET_KEY = (environment["oppo_secret_key"])?.toString()

        config.XIAOMI_APP_ID = (environment[""])?.toString()
        config.XIAOMI_APP_KEY = (environment[""])?.toString()

        return config
    }

    @Throws(IOException::class)
    private fun loadProperties(filePath: String, context: Context): Properties {
        val properties = Properties()
        // AssetManager.open throws IOException when no asset exists at filePath; Properties.load
        // also throws it if reading fails.
        val inputStream = context.resources.assets.open(filePath)
        properties.load(inputStream)

        return properties
    }

    /**
     * Each getter falls back to "" when the app instance, its config or the field is null, so
     * callers never get null.
     */
    val baseUrl: String
        get() = OwnerApp.getInstance()?.getAppConfig()?.BASE_URL ?: ""

    val umsBaseUrl: String
        get() = OwnerApp.getInstance()?.getAppConfig()?.UMS_BASE_URL ?: ""

    val meetingBaseUrl: String
        get() = OwnerApp.getInstance()?.getAppConfig()?.MEETING_BASE_URL ?: ""


    val mqttUrl: String
        get() = OwnerApp.getInstance()?.getAppConfig()?.MQTT_URL ?: ""

    val accessKey: String
        get() = OwnerApp.getInstance()?.getAppConfig()?.ACCESS_KEY ?: ""

    val secretKey: String
        get() = OwnerApp.getInstance()?.getAppConfig()?.SECRET_KEY ?: ""

    val mqttClientId: String
        get() = OwnerApp.getInstance()?.getAppConfig()?.MQTT_CLIENT_ID ?: ""

    val mqttUsername: String
        get() = OwnerApp.getInstance()?.getAppConfig()?.MQTT_USERNAME ?: ""

    val mqttPassword: String
        get() = OwnerApp.getInstance()?.getAppConfig()?.MQTT_PASSWORD ?: ""

    val mqttSecretKey: String
        get() = OwnerApp.getInstance()?.getAppConfig()?.MQTT_SECRET_KEY ?: ""

    val umAppKey: String
        get() = OwnerApp.getInstance()?.getAppConfig()?.UM_APP_KEY ?: ""

    val umSecretKey: String
        get() = OwnerApp.getInstance()?.getAppConfig()?.UM_SECRET_KEY ?: ""

    val wechatAppId: String
        get() = OwnerApp.getInstance()?.getAppConfig()?.WECHAT_APP_ID ?: ""

    val wechatAppSecret: String
        get() = OwnerApp.getInstance()?.getAppConfig()?.WECHAT_APP_SECRET ?: ""

    val oppoAppKey: String
        get() = OwnerApp.getInstance()?.getAppConfig()?.OPPO_APP_KEY ?: ""

    val oppoSecretKey: String
        get() = OwnerApp.getInstance()?.getAppConfig()?.OPPO_SECRET_KEY ?: ""

    val xiaomiAppId: String
        get() = OwnerApp.getInstance()?.getAppConfig()?.XIAOMI_APP_ID ?: ""

    val xiaomiAppKey: String
        get() = OwnerApp.getInstance()?.getAppConfig()?.XIAOMI_APP_KEY ?: ""

    /**
     * Starts with defaults shared by every environment and then overwrites some of them for the
     * environment name given.
     */
    private fun buildEnvironment(configName: String): Hashtable<Any, Any> {
        val hashtable = Hashtable<Any, Any>()

        // The name is stored under "type" so that toAppConfig turns it into CONFIG_NAME.
        hashtable["type"] = configName

        // These MQTT, UM and WeChat values apply to every branch below except the last one, which
        // replaces them.
        hashtable[""] = "tcp://dev-api.example:1883"
        hashtable["mqtt_client_id"] = "im_server"
        hashtable["mqtt_username"] = "im_server"
        hashtable["mqtt_password"] = "YOUR_MQTT_PASSWORD"
        hashtable["mqtt_secret_key"] = ""

        hashtable["um_app_key"] = ""
        hashtable["um_secret_key"] = ""

        hashtable["wechat_app_id"] = ""
        hashtable["wechat_app_secret"] = ""

        // A name that matches no branch leaves base_url, access_key, secret_key, ums_base_url and
        // meeting_base_url unset, so those AppConfig fields come out null.
        when (configName) {
            "测试环境" -> {
                hashtable["base_url"] = "https://dev-api.example:9040/"
                hashtable["access_key"] = ""
                hashtable["secret_key"] = ""
                hashtable["ums_base_url"] = "https://test-api.example:9090/"
                hashtable["meeting_base_url"] = "https://test-web.example:9030/meeting/"
            }

            "演示测试" -> {
                hashtable["base_url"] = "https://test-api.example:1082/"
                hashtable["access_key"] = ""
                hashtable["secret_key"] = ""
                hashtable["ums_base_url"] = "https://dev-api.example:1083/"
                hashtable["meeting_base_url"] = "https://test-web.example:2090/meeting/"
            }

            "本地环境" -> {
                hashtable["base_url"] = "http://192.168.10.69:8083/"
                hashtable["access_key"] = ""
                hashtable["secret_key"] = ""
                hashtable["ums_base_url"] = "http://192.168.10.49:8082/"
                hashtable["meeting_base_url"] = "http://192.168.10.78:8001/"
            }

            "质检环境" -> {
                hashtable["base_url"] = "https://test-api.example:9070/"
                hashtable["access_key"] = ""
                hashtable["secret_key"] = ""
                hashtable["ums_base_url"] = "https://test-api.example:9090/"
                hashtable["meeting_base_url"] = "https://test-web.example:9030/meeting/"
            }

            "生产环境" -> {
                hashtable["base_url"] = "https://prod-api.example/"
                hashtable["access_key"] = ""
                hashtable["secret_key"] = ""
                hashtable["ums_base_url"] = "https://ums-api.example/"
                hashtable["meeting_base_url"] = "https://prod-apps.example/meeting/"

                // This branch is the only one that also replaces the shared MQTT, UM and WeChat
                // defaults.
                hashtable[""] = ""
                hashtable["mqtt_client_id"] = "im_server-"
                hashtable["mqtt_username"] = "app_android"
                hashtable["mqtt_password"] = ""
                hashtable["mqtt_secret_key"] = ""

                hashtable["um_app_key"] = ""
                hashtable["um_secret_key"] = ""
                hashtable["wechat_app_id"] = ""
                hashtable["wechat_app_secret"] = ""
            }
        }

        return hashtable
    }

    /**
     * Merges only the parts the server sent. Any section that is null, or an H5 url that is empty,
     * leaves the matching field as it was. BASE_URL and the key fields are never changed here.
     */
    fun applyServerConfig(server_config: Config?) {
        // A null config returns at once, without logging or saving anything.
        if (server_config == null) {
            return
        }

        Log.d("", "server_config: $server_config")

        // 0.当前配置，没有则新建
        val config = OwnerApp.getInstance()?.getAppConfig() ?: AppConfig()

        // 1.获取服务器下发的配置
        if (server_config.configH5?.url?.isNotEmpty() == true) {
            // The server URL is the format pattern and "/meeting/" is its argument. For example,
            // the pattern "A%s" gives "A/meeting/". A pattern with no placeholder comes back
            // unchanged, because extra arguments are ignored.
            val url = String.format(
                Locale.getDefault(),
                "${server_config.configH5?.url}",
                "/meeting/"
            )
            config.MEETING_BASE_URL = url
        }
        val mqtt = server_config.configMQTT
        if (mqtt != null) {
            // The same rule applies here: mqtt.server is the pattern and the port fills its
            // placeholder, so "B:%d" with port 1883 gives "B:1883".
            val url = String.format(
                Locale.getDefault(),
                "${mqtt.server}",
                mqtt.port
            )
            config.MQTT_URL = url
            config.MQTT_CLIENT_ID = mqtt.clientid
            config.MQTT_USERNAME = mqtt.userName
            config.MQTT_PASSWORD = mqtt.password
            config.MQTT_SECRET_KEY = mqtt.secretKey
        }

        val ums = server_config.configUMS
        if (ums != null) {
            config.UMS_BASE_URL = ums.url
        }

        // 2.设置全局
        OwnerApp.getInstance()?.setAppConfig(config)
    }
}

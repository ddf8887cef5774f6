/*
 * Holds one MQTT connection per process and moves encrypted JSON messages across it. init stores
 * the context and looks up the user and token services. createConnect reads broker settings and
 * the account id, builds the client and connects, and a successful connect calls back into
 * subscribeSession to subscribe to the topic named by the account id. Outgoing heartbeats and acks
 * are wrapped, AES-encrypted with the configured key and published at QoS 2. Incoming messages on
 * the account topic are decrypted, parsed and posted on EventBus, and release tears everything
 * down and drops the singleton.
 */
package com.quanorio.base_mqtt.manager

import android.content.Context
import android.text.TextUtils
import com.lordebex.util.AESUtils
import com.lordebex.util.DeviceUtils
import com.lordebex.util.GsonUtils
import com.lordebex.util.L
import com.lordebex.util.Utils
import com.quanorio.base_component.arouter.ARHelper
import com.quanorio.base_component.arouter.service.token.TokenService
import com.quanorio.base_component.arouter.service.user.UserService
import com.quanorio.base_component.bean.bean.event.MessageEvent
import com.quanorio.base_component.bean.bean.notice.NoticeEvent
import com.quanorio.base_component.helper.AppConfigHelper
import com.quanorio.base_mqtt.message.IotMqttMessage
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.greenrobot.eventbus.EventBus
import java.util.Locale

/**
 * Description: MQTT管理类.
 */
class MqttManager private constructor() {

    /**
     * The singleton is created lazily on first access to instance and cleared by release, so the
     * next access after release yields a fresh manager that needs init again.
     */
    companion object {
        const val TAG = "MqttManager"
        private var INSTANCE: MqttManager? = null
        val instance: MqttManager
            get() {
                if (INSTANCE == null) {
                    INSTANCE = MqttManager()
                }
                return INSTANCE!!
            }

        /**
         * QoS 2 requests exactly-once delivery for both subscriptions and publishes.
         */
        private const val QOS_SUBSCRIBE = 2
        private const val QOS_PUBLISH = 2
        /**
         * Only this event value is handled by handleRealResponse; any other event is ignored.
         */
        private const val EVENT_MESSAGE = "message"
    }

    /**
     * Set by init and cleared by release; createConnect throws a null-pointer error if init has
     * not run first.
     */
    private var context: Context? = null
    private var client: MqttAndroidClient? = null
    private var connectOptions: MqttConnectOptions? = null

    /**
     * Comes from the token service in refreshConfig; it doubles as the subscription topic and must
     * equal the topic of every incoming message.
     */
    private var accountId: String? = null
    private var clientId: String? = null
    private var serverUrl: String? = null
    private var username: String? = null
    private var password: String? = null
    /**
     * Key passed to AESUtils both to encrypt outgoing payloads and to decrypt incoming ones.
     */
    private var secretKey: String? = null

    private var userService: UserService? = null
    private var tokenService: TokenService? = null

    /**
     * Comparing with true treats a null client the same as a disconnected one.
     */
    private val isClientConnected: Boolean
        get() = client != null && client?.isConnected == true

    fun init(context: Context) {
        L.d(TAG, "init")
        this.context = context
        initServices()
    }

    /**
     * Either lookup may yield null; refreshConfig then leaves accountId null, and the subscribe,
     * heartbeat and ack calls all skip.
     */
    private fun initServices() {
        userService = ARHelper.getService("/user/login/service") as UserService?
        tokenService = ARHelper.getService("/user/service/token") as TokenService?
    }

    fun isConnected(): Boolean {
        L.d(TAG, "isConnected(), 是否是连接状态: isConnect= $isClientConnected")
        return isClientConnected
    }

    /**
     * Must run after init and needs MQTT_URL in the app config; the settings are re-read on every
     * call.
     */
    fun createConnect() {
        L.d(TAG, "createConnect()--创建Mqtt 连接")
        refreshConfig()
        client = MqttAndroidClient(context!!, serverUrl!!, clientId!!)
        client?.setCallback(MqttClientCallback())
        doConnect()
    }

    private fun refreshConfig() {
        // 更新设备的唯一ID
        val deviceUniqueID = DeviceUtils.getDeviceUniqueID(Utils.getApp())
        // UMS 用户统一账号
        val umsToken = tokenService?.getUmsToken()
        this.accountId = umsToken?.accountId
        val mqttClientId = AppConfigHelper.getAppConfig()?.MQTT_CLIENT_ID
        // Joins config prefix, device id and account id with no separator, e.g. "p_", "D1" and
        // "A7" give "p_D1A7"; a null part is written as the text null.
        this.clientId = String.format(Locale.getDefault(), "%s%s%s", mqttClientId, deviceUniqueID, accountId)
        L.d(TAG, "deviceUniqueID: $deviceUniqueID")
        L.d(TAG, "mUmsAccountId: $accountId")
        L.d(TAG, "mqttClientId: $mqttClientId")
        L.d(TAG, "mClientId: $clientId")

        // MQTT服务端连接地址
        val mqttUrl = AppConfigHelper.getAppConfig()?.MQTT_URL
        this.serverUrl = mqttUrl
        L.d(TAG, "mMqttUrl: $mqttUrl")

        // MQTT连接用户名和密码
        this.username = AppConfigHelper.getAppConfig()?.MQTT_USERNAME
        this.password = AppConfigHelper.getAppConfig()?.MQTT_PASSWORD
        L.d(TAG, "mMqttUserName: $username")
        // Masks the value only when it is non-empty; a null or empty value is logged as is.
        L.d(TAG, "mMqttPassword: ${if (password.isNullOrEmpty()) password else "******"}")

        // AES解密Key
        val mqttSecretKey = AppConfigHelper.getAppConfig()?.MQTT_SECRET_KEY
        this.secretKey = mqttSecretKey
        L.d(TAG, "mMqttSecretKey: ${if (mqttSecretKey.isNullOrEmpty()) mqttSecretKey else "******"}")
    }

    /*
     * 初始化MQTT连接选项
     * */
    private fun initConnectOptions() {
        L.d(TAG, "initMqttConnectOptions()")
        // The options object is created once and reused, but each connect reapplies every setting
        // and the current credentials.
        if (connectOptions == null) {
            connectOptions = MqttConnectOptions()
        }
        // In Paho, version 4 selects MQTT 3.1.1.
        connectOptions?.mqttVersion = 4

        // With automatic reconnect, Paho retries after a lost connection and reports it through
        // connectComplete with reconnect set to true.
        connectOptions?.isAutomaticReconnect = true

        // A persistent session lets the broker keep this client id's subscriptions and queued QoS
        // 1 and 2 messages while it is offline.
        connectOptions?.isCleanSession = false


        // 用户认证
        connectOptions?.setUserName(username)
        connectOptions?.setPassword(password?.toCharArray())
    }

    // 连接mqtt服务器
    private fun doConnect() {
        L.d(TAG, "doConnect")
        initConnectOptions()
        // connect is asynchronous; its outcome arrives in MqttConnectCallback, whose success path
        // calls subscribeSession.
        if (null != client && connectOptions != null) {
            try {
                L.d(TAG, "doConnect try connect")
                client?.connect(connectOptions, context, MqttConnectCallback())
            } catch (e: MqttException) {
                L.e(TAG, "doConnect [${e.localizedMessage} ]")
                e.printStackTrace()
            }
        }
    }


    /**
     * Skips when no account id is known, since the account id is the topic.
     */
    fun subscribeSession() {
        L.d(TAG, "subscribeSession()--订阅会话主题")
        if (!TextUtils.isEmpty(accountId)) {
            this.subscribe(accountId!!)
        }
    }

    fun unsubscribeSession() {
        L.d(TAG, "unsubscribeSession()--取消订阅会话主题")
        if (!TextUtils.isEmpty(accountId)) {
            this.unsubscribe(accountId!!)
        }
    }

    /**
     * Sends {"account_id": id} as event heartbeat on topic ums/heartbeat; nothing is sent or
     * queued while disconnected.
     */
    fun publishHeartbeat() {
        L.d(TAG, "publishHeartbeat()--发送心跳包")
        if (isConnected() && !TextUtils.isEmpty(accountId)) {
            // 发送心跳包
            val payload: MutableMap<String, Any> = HashMap()
            payload["account_id"] = accountId!!

            this.publishMessage("heartbeat", payload, "ums/heartbeat")
        }
    }

    /**
     * Acknowledges received message ids, e.g. ids ["a","b"] are sent as message_ids beside
     * account_id on ums/msg_ack.
     */
    fun publishMsgAck(ids: List<String>) {
        L.d(TAG, "publishMsgAck()--publishMsgAck")
        if (isConnected() && !TextUtils.isEmpty(accountId)) {
            // 消息订阅回执
            val payload: MutableMap<String, Any> = HashMap()
            payload["account_id"] = accountId!!
            payload["message_ids"] = ids
            this.publishMessage("msg_ack", payload, "ums/msg_ack")
        }
    }

    // 处理消息发布
    private fun publishMessage(eventName: String, payload: MutableMap<String, Any>, topic: String) {
        // The envelope holds the event name and payload; it is serialised to JSON, encrypted with
        // secretKey and sent as the encrypted string's bytes, which Kotlin encodes as UTF-8.
        val iotMqttMessage = IotMqttMessage(eventName, payload)
        val iotMqttMessageJson = GsonUtils.toJson(iotMqttMessage)
        L.d(TAG, "iotMqttMessageJson: $iotMqttMessageJson")
        val encryptMsg = AESUtils.encryptString(iotMqttMessageJson, secretKey)
        L.d(TAG, "encryptMsg: $encryptMsg")
        this.publish(topic, encryptMsg.toByteArray())
    }

    /*
     * 发布消息
     * @param topicName
     * @param payload
     * */
    private fun publish(topicName: String, payload: ByteArray) {
        // Calls made while unconnected return silently, so callers get no sign that the message
        // was not sent.
        L.d(TAG, "publish()--topicName: $topicName, payload：${payload.contentToString()}")
        if (isConnected()) {
            val message = MqttMessage(payload)
            message.qos = QOS_PUBLISH
            try {
                // This overload returns at once; the delivery result is reported later through
                // MqttClientCallback.deliveryComplete.
                client?.publish(topicName, message)
            } catch (e: MqttException) {
                L.e(TAG, "publish [${e.localizedMessage} ]")
                e.printStackTrace()
            }
        }
    }

    /*
     * 订阅topic
     * @param topicName 订阅的主题
     * */
    private fun subscribe(topicName: String) {
        L.d(TAG, "subscribe()--topicName=$topicName")
        if (isConnected()) {
            try {
                client?.subscribe(topicName, QOS_SUBSCRIBE, context, MqttSubscribeCallback())
            } catch (e: MqttException) {
                L.e(TAG, "subscribe [${e.localizedMessage} ]")
                e.printStackTrace()
            }
        }
    }

    /*
     * 取消订阅
     * @param topicName
     * */
    fun unsubscribe(topicName: String) {
        L.d(TAG, "unSubscribe()--topicName=$topicName")
        if (isConnected()) {
            try {
                client?.unsubscribe(topicName)
            } catch (e: MqttException) {
                L.e(TAG, "unsubscribe [${e.localizedMessage} ]")
                e.printStackTrace()
            }
        }
    }

    // 处理消息订阅
    fun messageArrived(message: MqttMessage?, topic: String?) {
        if (message == null || TextUtils.isEmpty(topic)) {
            L.e(TAG, "message or topic is null")
            return
        }
        // 解密消息
        val decryptMsg = AESUtils.decryptString(message.payload, secretKey, true)
        if (TextUtils.isEmpty(decryptMsg)) {
            L.e(TAG, "decrypt message failed")
            return
        }
        L.d(TAG, "messageArrived , decryptMsg:${decryptMsg}")
        L.json(TAG, decryptMsg)

        // 消息转对象类
        val iotMqttMessage = GsonUtils.fromJson(decryptMsg, IotMqttMessage::class.java)
        if (iotMqttMessage == null) {
            L.e(TAG, "解析消息失败")
            return
        }
        val event = iotMqttMessage.event
        val payload = iotMqttMessage.payload
        if (TextUtils.isEmpty(event) || payload == null) {
            L.e(TAG, "event or payload is null")
            return
        }
        // Only messages on the account's own topic are handled; e.g. with accountId "A7", a
        // message on topic "A7" is dispatched and one on "B2" is logged and dropped.
        if (accountId == topic) {
            handleRealResponse(event, payload)
        } else {
            L.e(TAG, "不属于订阅的消息 account_id=$accountId, topic=$topic")
        }
    }

    /*
     * 处理返回
     * */
    private fun handleRealResponse(event: String?, payload: Map<String, Any?>) {
        L.d(TAG, "handleRealResponse()--event=$event,payload=$payload")
        when (event) {
            EVENT_MESSAGE -> {
                val msgId = payload["msg_id"]
                val msgType = payload["msg_type"]
                val sessionId = payload["session_id"]
                L.d(TAG, "msg_type=$msgType, NOTICE: 60、 POINT: 40、 MEETING: 70")
                L.d(TAG, "msg_id=$msgId")
                L.d(TAG, "session_id=$sessionId")
                // msg_type is accepted only as a Double and msg_id only as a String, so a textual
                // msg_type or a numeric msg_id skips dispatch entirely.
                if ((msgId == null || msgId is String) && (msgType == null || (msgType is Double))) {
                    val payloadMsgId = msgId?.toString()
                    // toInt truncates, so 60.0 becomes 60 and selects the notice branch; a missing
                    // msg_type gives null and matches no branch.
                    val payloadMsgType = (msgType as Double?)?.toInt()
                    when (payloadMsgType) {
                        // NOTICE
                        60 -> {
                            // The notice branch posts only the message id; types 40 and 70 below
                            // both post a MessageEvent that also carries session_id as text.
                            EventBus.getDefault().post(NoticeEvent(payloadMsgId))
                        }

                        // POINT
                        40 -> {
                            EventBus.getDefault().post(MessageEvent(payloadMsgId, sessionId?.toString()))
                        }

                        // MEETING
                        70 -> {
                            EventBus.getDefault().post(MessageEvent(payloadMsgId, sessionId?.toString()))
                        }
                    }
                }
            }
        }
    }

    /*
     * 断开MQTT 连接
     * */
    fun disconnect() {
        try {
            if (isConnected()) {
                client?.disconnect()
                L.d(TAG, "disConnect success")
            }
        } catch (e: Exception) {
            L.e(TAG, "disConnect [${e.localizedMessage} ]")
            e.printStackTrace()
        }
    }

    /**
     * 释放单例, 及其所引用的资源
     */
    fun release() {
        L.d(TAG, "release()--释放单例, 及其所引用的资源")
        val mqttManager = INSTANCE
        if (mqttManager != null) {
            // Connection state is read before disconnect changes it, to decide below whether close
            // is needed.
            val connected = mqttManager.isConnected()
            mqttManager.disconnect()
            // disconnect() already removes a connected client from the service; one that never
            // connected or is reconnecting is closed here.
            if (!connected) mqttManager.client?.close()
            // Unregistering frees the Android service binding held by MqttAndroidClient; it has to
            // happen before the client reference is dropped, since nothing else can reach the
            // client afterwards.
            mqttManager.client?.unregisterResources()
            mqttManager.client = null
            context = null
            INSTANCE = null
        }
    }
}

package com.quanorio.base_mqtt.manager

import com.lordebex.util.L
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

class MqttConnectCallback: IMqttActionListener {
    override fun a(asyncActionToken: IMqttToken?) {
        L.i(MqttManager.TAG, "MyMqttConnectCallback onSuccess, messageId:${asyncActionToken?.f()}")
        // The subscription is made here because subscribe() skips the call while the client is not
        // connected.
        MqttManager.instance.subscribeSession()
    }

    /**
     * Only logs the failure details. No reconnect is attempted.
     */
    override fun a(asyncActionToken: IMqttToken?, exception: Throwable?) {
        exception?.printStackTrace()
        L.e(MqttManager.TAG, "MyMqttConnectCallback onFailure [${exception?.localizedMessage} ]")
        L.e(MqttManager.TAG, "MyMqttConnectCallback onFailure [${exception?.message} ]")
        L.e(MqttManager.TAG, "MyMqttConnectCallback onFailure [${asyncActionToken?.c()?.reasonCode} ]")
        L.e(MqttManager.TAG, "MyMqttConnectCallback onFailure [${asyncActionToken?.c()?.cause} ]")
    }
}

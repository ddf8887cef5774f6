package com.quanorio.base_mqtt.manager

import com.lordebex.util.L
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

class MqttSubscribeCallback: IMqttActionListener {
    override fun a(asyncActionToken: IMqttToken?) {
        L.i(MqttManager.TAG, "MySubscribeCallback onSuccess, messageId:${asyncActionToken?.f()}")
    }

    /**
     * Only logs. A failed subscription is not retried, so no session messages arrive until the
     * next successful connect.
     */
    override fun a(asyncActionToken: IMqttToken?, exception: Throwable?) {
        exception?.printStackTrace()
        L.e(MqttManager.TAG, "MySubscribeCallback onFailure [${exception?.localizedMessage} ]")
        L.e(MqttManager.TAG, "MySubscribeCallback onFailure [${exception?.message} ]")
        L.e(MqttManager.TAG, "MySubscribeCallback onFailure [${asyncActionToken?.c()?.reasonCode} ]")
        L.e(MqttManager.TAG, "MySubscribeCallback onFailure [${asyncActionToken?.c()?.cause} ]")
    }
}

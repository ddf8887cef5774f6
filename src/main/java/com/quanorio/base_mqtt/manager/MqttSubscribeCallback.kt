/*
 * Receives the result of the account-topic subscription made in MqttManager.subscribe and only
 * logs it. Success shows the token's message id, while failure prints the stack trace plus the
 * exception message, the token exception's reason code and its cause. No retry or state change
 * happens here.
 */
package com.quanorio.base_mqtt.manager

import com.lordebex.util.L
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

class MqttSubscribeCallback: IMqttActionListener {
    override fun onSuccess(asyncActionToken: IMqttToken?) {
        L.i(MqttManager.TAG, "MySubscribeCallback onSuccess, messageId:${asyncActionToken?.messageId}")
    }

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        exception?.printStackTrace()
        L.e(MqttManager.TAG, "MySubscribeCallback onFailure [${exception?.localizedMessage} ]")
        L.e(MqttManager.TAG, "MySubscribeCallback onFailure [${exception?.message} ]")
        L.e(MqttManager.TAG, "MySubscribeCallback onFailure [${asyncActionToken?.exception?.reasonCode} ]")
        L.e(MqttManager.TAG, "MySubscribeCallback onFailure [${asyncActionToken?.exception?.cause} ]")
    }
}

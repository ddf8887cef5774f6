/*
 * Listens for the result of the asynchronous connect started in MqttManager.doConnect. Success
 * triggers the account-topic subscription, which has to wait for this point because
 * MqttManager.subscribe does nothing while disconnected; failure is only logged, with the
 * exception and the token's own exception details.
 */
package com.quanorio.base_mqtt.manager

import com.lordebex.util.L
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken

class MqttConnectCallback: IMqttActionListener {
    override fun onSuccess(asyncActionToken: IMqttToken?) {
        L.i(MqttManager.TAG, "MyMqttConnectCallback onSuccess, messageId:${asyncActionToken?.messageId}")
        MqttManager.instance.subscribeSession()
    }

    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
        exception?.printStackTrace()
        L.e(MqttManager.TAG, "MyMqttConnectCallback onFailure [${exception?.localizedMessage} ]")
        L.e(MqttManager.TAG, "MyMqttConnectCallback onFailure [${exception?.message} ]")
        L.e(MqttManager.TAG, "MyMqttConnectCallback onFailure [${asyncActionToken?.exception?.reasonCode} ]")
        L.e(MqttManager.TAG, "MyMqttConnectCallback onFailure [${asyncActionToken?.exception?.cause} ]")
    }
}

/*
 * Receives the Paho client's connection and message events for the client built in
 * MqttManager.createConnect. It logs connection loss, delivery results and each completed connect
 * or reconnect, and hands every arrived message to the shared MqttManager for decryption and
 * dispatch; it keeps no state of its own.
 */
package com.quanorio.base_mqtt.manager

import com.lordebex.util.L
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttMessage

class MqttClientCallback : MqttCallbackExtended {
    override fun connectionLost(throwable: Throwable?) {
        if (null != throwable) {
            L.e(MqttManager.TAG, "MyMqttAndroidClientCallback, connectionLost [ ${throwable.localizedMessage} ]")
            throwable.printStackTrace()
        }
    }

    /**
     * Forwards the raw message with its topic; MqttManager.messageArrived rejects a null message
     * or empty topic and then checks the topic against the account id.
     */
    override fun messageArrived(topic: String?, message: MqttMessage?) {
        L.i(MqttManager.TAG, "MyMqttAndroidClientCallback, messageArrived , topic:$topic")
        L.i(MqttManager.TAG, "MyMqttAndroidClientCallback, messageArrived , payload:${message?.toString()}")
        MqttManager.instance.messageArrived(message, topic)
    }

    override fun deliveryComplete(token: IMqttDeliveryToken?) {
        L.i(MqttManager.TAG, "MyMqttAndroidClientCallback, deliveryComplete ${token?.isComplete}")
        // A null token is logged as a failed publish, the same as an incomplete one.
        if (token != null && token.isComplete) {
            L.i(MqttManager.TAG, "MyMqttAndroidClientCallback, deliveryComplete, message publish success")
        } else {
            L.e(MqttManager.TAG, "MyMqttAndroidClientCallback, deliveryComplete, message publish failed")
        }
    }

    override fun connectComplete(reconnect: Boolean, serverURI: String?) {
        L.i(MqttManager.TAG, "MyMqttAndroidClientCallback, connectComplete ,reconnect: $reconnect")
        L.i(MqttManager.TAG, "MyMqttAndroidClientCallback, connectComplete ,serverURI: $serverURI")
    }
}

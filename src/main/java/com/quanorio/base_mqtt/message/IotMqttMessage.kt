/*
 * Gson-mapped IoT report message: event is written under the JSON key event_name, and time stays
 * null unless the three-argument constructor is used.
 */
package com.quanorio.base_mqtt.message

import com.google.gson.annotations.SerializedName

/**
 * IOT上报消息
 */
class IotMqttMessage {

    @SerializedName("event_name")
    var event: String?

    var time: String? = null
    var payload: Map<String, Any>?

    constructor(event: String, payload: Map<String, Any>) {
        this.event = event
        this.payload = payload
    }

    constructor(event: String, time: String, payload: Map<String, Any>) {
        this.event = event
        this.time = time
        this.payload = payload
    }

    override fun toString(): String {
        return "IotMqttMessage(event=$event, time=$time, payload=$payload)"
    }

}

/*
 * Builds one tracking event and turns it into a request body. The constructor copies the non-null
 * global params from Tracker, and addStorageData merges the caller's values over them.
 * toRequestMap combines these with device info, time fields and the network type into a map, which
 * toJson serializes with Gson.
 */
package com.quanorio.tracker.data

import com.google.gson.annotations.SerializedName
import com.lordebex.util.BossDateUtils
import com.quanorio.tracker.Tracker
import com.quanorio.tracker.util.ComponentNamer
import com.quanorio.tracker.util.getNetworkType2
import com.quanorio.tracker.util.infoMap
import java.util.Date
import java.util.HashMap
import java.util.UUID

/**
 * As a data class with one constructor property, it uses only storageKey for equality, hashing and
 * copy. A copy is a fresh event with a new UUID, time and global params, and it loses any added
 * storage data.
 */
data class TrackerEvent(
    private val storageKey: String,
) {
    @SerializedName("storage_data")
    private val storageData: HashMap<String, Any> = HashMap()

    /**
     * Read from Tracker when the event is made, so later changes in Tracker do not reach this
     * event.
     */
    @SerializedName("account_id")
    private var accountId: String? = Tracker.accountId

    @SerializedName("event_no")
    var eventNo: String = Tracker.projectName

    @SerializedName("event_id")
    private var eventId: String? = ""

    @SerializedName("storage_unique_key")
    private var storageUniqueKey: String? = ""

    @SerializedName("data_unique_key")
    var dataUniqueKey: String = UUID.randomUUID().toString()

    @SerializedName("time")
    var time2: Long = System.currentTimeMillis()



    init {
        //传入CommonParams
        Tracker.globalParams.filterValues { it != null }.forEach {
            this.storageData[it.key] = it.value!!
        }
    }

    /**
     * A null map does nothing. Null values are skipped, and later keys overwrite earlier ones,
     * including global params.
     */
    fun addStorageData(values: Map<String, Any?>?) {
        if (values == null) {
            return
        }
        values.filterValues { it != null }.forEach {
            this.storageData[it.key] = it.value!!
        }
    }

    fun toJson(): String {
        return ComponentNamer.gson.toJson(toRequestMap())
    }


    //通用公参和系统通用的
    fun toRequestMap(): HashMap<String, Any?> {
        val hashMap: HashMap<String, Any?> = HashMap()
        hashMap["storage_key"] = storageKey
        hashMap["event_no"] = eventNo
        hashMap["data_unique_key"] = dataUniqueKey
        hashMap["account_id"] = accountId
        val storageDataMap = HashMap<String, Any>()
        storageDataMap.putAll(infoMap)
        // The time fields come from the clock when this runs, not from time2, so a delayed send
        // carries the send time.
        storageDataMap["time"] = buildTimeFields()
        // Throws if the application context is null.
        storageDataMap["network_type"] = Tracker.trackContext.getApplicationContext()!!.getNetworkType2().desc()
        // Added last so that event data overrides infoMap, time and network_type under the same
        // key.
        storageDataMap.putAll(storageData)
        hashMap["storage_data"] = storageDataMap
        return hashMap
    }

    private fun buildTimeFields(): HashMap<String, Any> {
        val timeMap = HashMap<String, Any>()
        val year = BossDateUtils.getCurrentYear().toString()
        val month = BossDateUtils.getCurrentMonth().toString().padStart(2, '0')
        val dayOfMonth = BossDateUtils.getCurrentDay().toString().padStart(2, '0')
        val hour = BossDateUtils.getCurrentHourOftDay().toString().padStart(2, '0')
        val minute = BossDateUtils.getCurrentMinute().toString().padStart(2, '0')
        timeMap["year"] = year
        // Parts below the year are two digits, so month 1 day 11 and month 11 day 1 stay apart.
        timeMap["month"] = year + month
        timeMap["day"] = year + month + dayOfMonth
        // For example, 9:05 gives 0905.
        timeMap["hour_minute"] = hour + minute
        timeMap["time_utc"] = BossDateUtils.formatDate(Date(System.currentTimeMillis()).time, BossDateUtils.dateFormat_21)
        return timeMap
    }

}

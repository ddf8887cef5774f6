/*
 * Wraps the JSON "data" array as a list of AttestMessageNotice entries, or null when absent.
 */
package com.quanorio.owner.bean

import com.google.gson.annotations.SerializedName

class AttestNoticeInfo @JvmOverloads constructor(
        @SerializedName("data")
        var attestMessageNoticeData: List<AttestMessageNotice>? = null
)

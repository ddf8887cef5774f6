package com.quanorio.base_component.bean.bean.attest

import com.google.gson.annotations.SerializedName

/**
 * 通知bean
 */
data class AttestNoticeMessage(
    @SerializedName("type")
    var type: Int? = null,
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("team_id")
    var teamId: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("check_errors")
    var checkErrors: List<Int>? = null,
    @SerializedName("worker_name")
    var workerName: String? = null,
    @SerializedName("worker_staff_id")
    var workerStaffId: String? = null,
    @SerializedName("worker_identity_card_id")
    var workerIdentityCardId: String? = null,
    @SerializedName("worker_account_id")
    var workerAccountId: String? = null,
    @SerializedName("vendor_worker_name")
    var vendorWorkerName: String? = null,
    @SerializedName("vendor_worker_identity_card_id")
    var vendorWorkerIdentityCardId: String? = null,
    @SerializedName("vendor_worker_id")
    var vendorWorkerId: String? = null,
    @SerializedName("vendor_dc_name")
    var vendorDcName: String? = null,
    @SerializedName("vendor_dc_id")
    var vendorDcId: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("supplier_id")
    var supplierId: String? = null,
    @SerializedName("suggest_worker_account_id")
    var suggestWorkerAccountId: String? = null,
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("platform_code")
    var platformCode: String? = null,
    @SerializedName("owner_account_id")
    var ownerAccountId: String? = null,
    @SerializedName("month")
    var month: String? = null,
    @SerializedName("merchant_id")
    var merchantId: String? = null,
    @SerializedName("dc_id")
    var dcId: String? = null,
    @SerializedName("custom_id")
    var customId: String? = null,
    @SerializedName("city_code")
    var cityCode: String? = null,
    @SerializedName("team_name")
    var teamName: String? = null,
    @SerializedName("idcard_change_log_state")
    var idcardChangeLogState: Int = 0,
    @SerializedName("idcard_change_log_id")
    var idcardChangeLogId: String? = null

)

package com.quanorio.base_component.bean.bean.agent

import com.google.gson.annotations.SerializedName

/**
 * 代收代付详情对象
 */

data class CostAgentDetailsResponse(
   @SerializedName("bank_branch")
   var bankBranch:String?,
   @SerializedName("bank_branch_name")
   var bankBranchName:String?,
   @SerializedName("bank_card_front")
   var bankCardFront:String?,
   @SerializedName("bank_card_front_url")
   var bankCardFrontUrl:String?,
   @SerializedName("bank_location")
   var bankLocationList:List<String>? = null,
   @SerializedName("biz_district_id")
   var bizDistrictId:String?,
   @SerializedName("card_holder_bank_card_no")
   var cardHolderBankCardNo:String?,
   @SerializedName("card_holder_name")
   var cardHolderName:String?,
   @SerializedName("collect_phone")
   var collectPhone:String?,
   @SerializedName("collect_id_card_back")
   var collectIdCardBack:String?,
   @SerializedName("collect_id_card_back_url")
   var collectIdCardBackUrl:String?,
   @SerializedName("collect_id_card_front")
   var collectIdCardFront:String?,
   @SerializedName("collect_id_card_front_url")
   var collectIdCardFrontUrl:String?,
   @SerializedName("collect_id_card_no")
   var collectIdCardNo:String?,
   @SerializedName("collect_mandate_id")
   var collectMandateId:String?,
   @SerializedName("end_date")
   var endDate:Int?,
   @SerializedName("from_date")
   var fromDate:Int?,
   @SerializedName("_id")
   var id:String?,
   @SerializedName("state")
   var state:Int?,
   @SerializedName("agree_at")
   var agreeAt:String?,
   @SerializedName("apply_at")
   var applyAt:String?,
   @SerializedName("staff_id")
   var staffId:String?,
   @SerializedName("staff_info")
   var staffInfo: AgentStaffInfo?,
   @SerializedName("note")
   var note:String?
)

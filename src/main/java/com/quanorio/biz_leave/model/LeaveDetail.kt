/*
 * Holds one leave record that Gson fills from the JSON keys named in each annotation, with
 * timestamps kept as raw strings. From these fields it derives two display values: a duration text
 * chosen by unit, and a status icon resource chosen by state. For approved leaves, the icon also
 * depends on stateLeavingType.
 */
package com.quanorio.biz_leave.model

import com.google.gson.annotations.SerializedName
import com.quanorio.base_component.bean.bean.team.TeamDetail
import com.quanorio.base_component.bean.net.HttpError
import com.quanorio.base_component.util.TextHelper
import com.quanorio.biz_leave.R

class LeaveDetail : HttpError() {
    @SerializedName("_id")
    var leaveId: String? = null

    @SerializedName("asset_ids")
    var assetIds: List<String>? = null

    @SerializedName("updated_at")
    var updatedAt: String? = null

    @SerializedName("approve_at")
    var approveAt: String? = null

    @SerializedName("account_info")
    var accountInfo: NameInfo? = null

    @SerializedName("reason")
    var reason: String? = null

    @SerializedName("team_info")
    var teamInfo: TeamDetail? = null

    /**
     * This number is read together with leaveUnit: unit 10 means days, and any other unit means
     * hours.
     */
    @SerializedName("duration")
    var duration = 0

    @SerializedName("closed_at")
    var closedAt: String? = null

    @SerializedName("leave_unit")
    var leaveUnit = 0

    @SerializedName("from_at")
    var fromAt: String? = null

    @SerializedName("created_at")
    var createdAt: String? = null

    @SerializedName("leave_type_name")
    var leaveTypeName: String? = null

    @SerializedName("end_at")
    var endAt: String? = null

    @SerializedName("leave_type")
    var leaveType: String? = null

    @SerializedName("asset_urls")
    var assetUrls: List<String>? = null

    @SerializedName("done_at")
    var doneAt: String? = null

    /**
     * The default 0 and a null value both give stateIconRes 0.
     */
    @SerializedName("state")
    var state: Int? = 0

    /**
     * state(请假状态)为 50 已通过时，用于区分详情图标的请假类型
     */
    @SerializedName("state_leaving_type")
    var stateLeavingType: Int? = 0
    
    // 时长单位 10 为日，其余按小时
    fun formatDuration(duration: Int, unit: Int): String {
        // Reads its arguments rather than the duration and leaveUnit fields, so callers must pass
        // those fields in. For example, (3, 10) goes to getDateText and (3, 5) goes to
        // getHourText.
        return if (10 == unit) {
            TextHelper.getDateText(duration)
        } else TextHelper.getHourText(duration)
    }

    fun isDayUnit(): Boolean {
        return 10 == leaveUnit
    }

    /*
     * 获取详情状态图标，
     * */
    val stateIconRes: Int
        get() {
            // Returns 0 when state is null or not one of 10, 50, 75, 100, -50 or -100, so callers
            // must treat 0 as no icon.
            var res = 0
            if (state == null) {
                return 0
            }

            //待审核，其实就是审核中
            if (10 == state) {
                res = R.mipmap.biz_leave_ic_review_detail

                //已通过，按请假类型区分图标
            } else if (50 == state) {
                // With state 50, only stateLeavingType 60 picks the separate icon. Any other
                // value, including null or the default 0, gets the approved icon.
                if (stateLeavingType == 60) {
                    res = R.mipmap.biz_leave_ic_apply_leave_detail
                } else {
                    res = R.mipmap.biz_leave_ic_argee_detail
                }

                //销假中
            } else if (75 == state) {
                res = R.mipmap.biz_leave_ic_leave_backing_detail

                //已销假
            } else if (100 == state) {
                res = R.mipmap.biz_leave_ic_leave_backed_detail
                //已驳回
            } else if (-50 == state) {
                res = R.mipmap.biz_leave_ic_rejected_detail
                //已撤销
            } else if (-100 == state) {
                res = R.mipmap.biz_leave_ic_revoked_detail
            }
            return res
        }
}

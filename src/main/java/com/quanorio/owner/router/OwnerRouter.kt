/*
 * Wraps each owner-module page jump in one ARouter call: build a route path, attach extras under
 * fixed key strings, then navigate. Target pages read their extras by these keys, so a key or path
 * changed here must match the receiving page. Most methods navigate without a context.
 * navigateToBossHome passes a Context, and navigateToTeamMemberTag starts its page for a result
 * from an Activity. Several pages receive a whole HashMap as one Serializable extra under
 * "map_params" instead of separate keys.
 */
package com.quanorio.owner.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.alibaba.android.arouter.launcher.ARouter
import com.jay.biz_personal_education.bean.coachsuggest.CoachSuggest
import com.quanorio.base_component.bean.bean.tag.SettlementInfo

/**
 * 老板（owner）模块页面跳转封装
 */
object OwnerRouter {

    /** 老板主页（通过 ARouter） */
    fun navigateToBossHome(context: Context) {
        // NEW_TASK together with CLEAR_TASK empties the current task, so boss home becomes its
        // only Activity. NEW_TASK also allows a non-Activity Context to start it.
        ARouter.getInstance()
            .build("/boss/home/activity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation(context)
    }

    /** 班组邀请页 */
    fun navigateToTeamInvite(
        teamId: String,
        teamName: String,
        qrcode: String?
    ) {
        // qrcode may be null and is passed on as a null String extra; the invite page has to
        // handle that case.
        ARouter.getInstance()
            .build("/owner/ui/team/invite/activity")
            .withString("teamId", teamId)
            .withString("teamName", teamName)
            .withString("qrcode", qrcode)
            .navigation()
    }

    /** 团队管理 */
    fun navigateToTeamManage(
        teamId: String,
        teamName: String,
        qrcode: String?,
        isOwner: Boolean,
        teamAccountMapID: String?,
        bizDistrictId: String,
        staffID: String
    ) {
        // The staffID and teamID-style parameters go under the lower-case keys "staffId" and
        // "teamId". isOwner travels as a Boolean extra, and the nullable IDs may arrive as null.
        ARouter.getInstance()
            .build("/owner/ui/team/manage/activity")
            .withString("teamId", teamId)
            .withString("bizDistrictId", bizDistrictId)
            .withString("staffId", staffID)
            .withString("teamName", teamName)
            .withString("qrcode", qrcode)
            .withBoolean("isOwner", isOwner)
            .withString("teamAccountMapID", teamAccountMapID)
            .navigation()
    }

    /** 团队成员档案 */
    fun navigateToTeamMemberArchive(
        teamInvitationId: String?,
        state: Int,
        teamAccountMapID: String,
        teamID: String,
        accountId: String,
        role: Int
    ) {
        // The parameter teamID is sent under "teamId". state and role are Int extras, and
        // teamInvitationId may be null.
        ARouter.getInstance()
            .build("/owner/ui/team/manage/member/archive/activity")
            .withString("teamInvitationId", teamInvitationId)
            .withInt("state", state)
            .withString("teamAccountMapID", teamAccountMapID)
            .withString("teamId", teamID)
            .withString("accountId", accountId)
            .withInt("role", role)
            .navigation()
    }

    /** 查看薪资 */
    fun navigateToCheckSalary(teamId: String) {
        ARouter.getInstance()
            .build("/owner/ui/checkSalary/activity")
            .withString("teamId", teamId)
            .navigation()
    }

    /** 团队成员申请 */
    fun navigateToTeamMemberApply(
        teamId: String,
        teamAccountMapID: String
    ) {
        ARouter.getInstance()
            .build("/owner/ui/team/manage/member/apply/activity")
            .withString("teamId", teamId)
            .withString("teamAccountMapID", teamAccountMapID)
            .navigation()
    }

    /** 团队成员拒绝 */
    fun navigateToTeamMemberReject(teamInvitationId: String) {
        // This overload and the map-based overload below open the same route. This one sends only
        // "teamInvitationId" and the other only "map_params", so the page gets whichever one the
        // caller chose.
        ARouter.getInstance()
            .build("/owner/ui/team/manage/member/reject/activity")
            .withString("teamInvitationId", teamInvitationId)
            .navigation()
    }

     /** 团队成员权限 */
     fun navigateToTeamMemberPermission(teamAccountMapID: String) {
         ARouter.getInstance()
             .build("/owner/ui/teamId/manage/member/permission/activity")
             .withString("teamAccountMapID", teamAccountMapID)
             .navigation()
     }

    /** 团队成员标签管理 */
    fun navigateToTeamMemberTag(
        activity: Activity,
        requestCode: Int,
        merchantId: String?,
        platformCode: String?,
        settlementInfo: SettlementInfo?,
        teamMemberId: String?,
        type: Int
    ) {
        // navigation(activity, requestCode) starts the page for a result, which comes back to that
        // Activity's onActivityResult with the same requestCode. settlementInfo is sent as a
        // Serializable extra and may be null.
        ARouter.getInstance()
            .build("/owner/ui/team/manage/member/tag/activity")
            .withString("platformCode", platformCode)
            .withString("merchantId", merchantId)
            .withSerializable("settlementInfo", settlementInfo)
            .withString("teamMemberId", teamMemberId)
            .withInt("type", type)
            .navigation(activity, requestCode)
    }

    /** 个性教育跳转 */
    fun navigateToPersonalEducationDetails(coachSuggest: CoachSuggest) {
        // The upcast relies on CoachSuggest being Parcelable. It travels under the key "data".
        val parcelableData: Parcelable = coachSuggest
        val path = "/owner/ui/personaleducation/details/activity"
        ARouter.getInstance()
            .build(path)
            .withParcelable("data", parcelableData)
            .navigation()
    }

    /** 跳转到指导页面 */
    fun navigateToGuide(type: String) {
        ARouter.getInstance()
            .build("/owner/ui/guide/activity")
            .withString("type", type)
            .navigation()
    }

    /** 跳转到专属身份账号 */
    fun navigateToPersonalIdentity(mapParams: HashMap<String, Any>) {
        // This route's first segment is real_name, not owner, so ARouter resolves it in a
        // different route group.
        ARouter.getInstance()
            .build("/real_name/modify/activity")
            .withSerializable("map_params", mapParams)
            .navigation()
    }

    /** 跳转到验证账户 */
    fun navigateToPersonalIdentityVerify(mapParams: HashMap<String, Any?>) {
        // The map is written as one Serializable extra, so every value put in it must also be
        // serializable or writing the extras fails.
        ARouter.getInstance()
            .build("/owner/ui/personal/identity/verify/activity")
            .withSerializable("map_params", mapParams)
            .navigation()
    }

    /** 跳转到专属身份账号详情 */
    fun navigateToPersonalIdentityDetails(mapParams: HashMap<String, Any?>) {
        ARouter.getInstance()
            .build("/owner/ui/personal/identity/details/activity")
            .withSerializable("map_params", mapParams)
            .navigation()
    }

    /** 跳转到组员拒绝入队 */
    fun navigateToTeamMemberReject(mapParams: HashMap<String, Any?>) {
        // Same route as the teamInvitationId overload, but it sends a map under "map_params"
        // instead.
        ARouter.getInstance()
            .build("/owner/ui/team/manage/member/reject/activity")
            .withSerializable("map_params", mapParams)
            .navigation()
    }

    /** 跳转到合同页 */
    fun navigateToTeamContract(teamId: String, accountId: String) {
        // The contract page gets the team and the member account as two String extras.
        ARouter.getInstance()
            .build("/owner/ui/team/manage/member/contract/activity")
            .withString("teamId", teamId)
            .withString("accountId", accountId)
            .navigation()
    }

    /** 合同签署完成页 */
    fun navigateToContractCompleted() {
        // Sends no extras, so the completed page gets no context from this call.
        ARouter.getInstance()
            .build("/owner/ui/team/manage/member/contract/completed/activity")
            .navigation()
    }

    /** 口罩管理 */
    fun navigateToMaskManage() {
        ARouter.getInstance()
            .build("/owner/ui/mask/manage/activity")
            .navigation()
    }

    /** 口罩领取 */
    fun navigateToMaskReceive(id: String) {
        ARouter.getInstance()
            .build("/owner/ui/mask/receive/activity")
            .withString("", id)
            .navigation()
    }

    /** 问卷列表 */
    fun navigateToQuestionnaire() {
        ARouter.getInstance()
            .build("/owner/ui/questionnaire/activity")
            .navigation()
    }

    /** 问卷 WebView 页 */
    fun navigateToQuestionnaireWeb(mapParams: HashMap<String, Any?>) {
        // The questionnaire URL or parameters have to travel inside the map, because this route
        // sends no other extras.
        ARouter.getInstance()
            .build("/owner/ui/questionnaire/web/activity")
            .withSerializable("map_params", mapParams)
            .navigation()
    }
}

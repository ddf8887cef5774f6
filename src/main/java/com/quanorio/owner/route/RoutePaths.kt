/*
 * Names each screen's route as a compile-time string that is copied into every caller. Every path
 * is a full literal that starts with /owner/ui and ends with /activity, and no two constants hold
 * the same string.
 */
package com.quanorio.owner.route

/**
 * 路由路径常量
 */
object RoutePaths {

    private const val basePath = "/owner/ui"

    const val compassPath = "/owner/ui/compass/activity"

    const val teamManagePath = "/owner/ui/team/manage/activity"                     // 团队管理页面
    const val teamManageMemberTagPath = "/owner/ui/team/manage/member/tag/activity"

    /**
     * These three paths use a teamId segment where the neighbouring member routes use team. Each
     * string must be kept exactly as it stands, because only the full text identifies the route.
     */
    const val memberDetailPath = "/owner/ui/teamId/manage/member/detail/activity"            // 协作人详情界面
    const val memberPermissionPath = "/owner/ui/teamId/manage/member/permission/activity"    // 协作人权限
    const val memberRemovePath = "/owner/ui/teamId/manage/member/remove/activity"

    const val memberApplyPath = "/owner/ui/team/manage/member/apply/activity"
    const val memberRejectPath = "/owner/ui/team/manage/member/reject/activity"
    const val teamInvitePath = "/owner/ui/team/invite/activity"
    const val checkSalaryPath = "/owner/ui/checkSalary/activity"
    const val memberArchivePath = "/owner/ui/team/manage/member/archive/activity"
    const val personalEducationListPath = "/owner/ui/personaleducation/list/activity"
    const val personalEducationDetailsPath = "/owner/ui/personaleducation/details/activity"
    const val guidePath = "/owner/ui/guide/activity"
    const val personalIdentityPath = "/owner/ui/personal/identity/activity"
    const val personalIdentityVerifyPath = "/owner/ui/personal/identity/verify/activity"
    const val personalIdentityDetailsPath = "/owner/ui/personal/identity/details/activity"
    const val memberContractPath = "/owner/ui/team/manage/member/contract/activity"
    const val memberContractCompletedPath = "/owner/ui/team/manage/member/contract/completed/activity"
    const val maskManagePath = "/owner/ui/mask/manage/activity"
    const val maskReceivePath = "/owner/ui/mask/receive/activity"
    const val questionnairePath = "/owner/ui/questionnaire/activity"
    const val questionnaireWebPath = "/owner/ui/questionnaire/web/activity"

}

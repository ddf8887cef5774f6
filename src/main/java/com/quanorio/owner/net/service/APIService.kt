/*
 * Declares the backend's remote commands for Retrofit. Every call POSTs to the same "/2.0" path,
 * and the fixed X-CMD header on each method names the command, so the header, not the URL, selects
 * the operation. Callers pass a String-keyed map that Retrofit's configured converter serializes
 * as the request body, while a few commands take no arguments and send no caller-supplied body.
 * Each method returns an RxJava Observable of a response bean, so the Retrofit instance needs an
 * RxJava call adapter. The interface holds no state, and nothing in it ties one call to another.
 */
package com.quanorio.owner.net.service

import com.jay.biz_personal_education.bean.coachsuggest.CoachSuggestList
import com.quanorio.base_component.bean.bean.Ok
import com.quanorio.base_component.bean.bean.TokenRefreshInfo
import com.quanorio.base_component.bean.bean.UmsAccessToken
import com.quanorio.base_component.bean.bean.archive.ArchiveInfo
import com.quanorio.base_component.bean.bean.login.LoginConfigModel
import com.quanorio.base_component.bean.bean.login.LoginModel
import com.quanorio.base_component.bean.bean.mask.Mask
import com.quanorio.base_component.bean.bean.meeting.AppListResult
import com.quanorio.base_component.bean.bean.meeting.AppRecordResult
import com.quanorio.base_component.bean.bean.notice.Message
import com.quanorio.base_component.bean.bean.permission.AccountPermission
import com.quanorio.base_component.bean.bean.personal.IdentityInfo
import com.quanorio.base_component.bean.bean.personal.IdentityInfoList
import com.quanorio.base_component.bean.bean.tag.HistoryTag
import com.quanorio.base_component.bean.bean.tag.TagDetail
import com.quanorio.base_component.bean.bean.team.TeamList
import com.quanorio.base_component.bean.bean.uri.GainUri
import com.quanorio.base_component.bean.bean.wechat.WechatBindResult
import com.quanorio.base_component.bean.user.AccountLogin
import com.quanorio.biz_contact.bean.AddressBookListResult
import com.quanorio.biz_notice.bean.notice.MessageWppListResult
import com.quanorio.biz_notice.bean.notice.UnReadNoticeInfoListResult
import com.quanorio.owner.bean.AttestNoticeInfo
import com.quanorio.owner.bean.chat.UnReadChatResult
import com.quanorio.owner.bean.mask.MaskOrderList
import com.quanorio.owner.bean.mask.MaskResource
import com.quanorio.owner.bean.mask.Record
import com.quanorio.owner.bean.questionnaire.QuestionnaireListModel
import com.quanorio.owner.bean.salary.AdvanceApply
import com.quanorio.owner.bean.team.BlackNameOrder
import com.quanorio.owner.bean.team.MyTeamList
import com.quanorio.owner.bean.team.QuitReason
import com.quanorio.owner.bean.team.RejectTypeList
import com.quanorio.owner.bean.team.RevokeContract
import com.quanorio.owner.bean.team.TeamMember
import com.quanorio.owner.bean.team.TeamMemberList
import com.quanorio.owner.bean.team.TeamRole
import com.quanorio.owner.ui.home.bean.BankCardInfoList
import com.quanorio.owner.ui.home.bean.ToolTipFindBean

import io.reactivex.Observable


import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Retrofit.create builds the implementation. Because every method shares one path, two methods
 * differ only in their X-CMD header and, for some, one extra header. A copied method whose X-CMD
 * is left unchanged would quietly send the old command.
 */
interface APIService {
    /**
     * 登录
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.auth.auth.login"
    )
    fun login(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<LoginModel>

    /**
     * 获取所有的登录环境配置
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.tool.tool.get_configs",
    )
    /**
     * With no body parameter, Retrofit still sends a POST with an empty body, so the X-CMD header
     * alone identifies the request.
     */
    fun getLoginConfigsRequest(): Observable<LoginConfigModel>

    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.tool.tool.gain_uris",
    )
    /**
     * Like getLoginConfigsRequest, this takes no arguments. The two differ only in their X-CMD
     * value and in the bean the reply is parsed into.
     */
    fun gainUris(): Observable<GainUri>

    /**
     * 获取账号信息
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.account.account.get"
    )
    /**
     * Despite the staff wording, the command sent is account.account.get, and the reply is parsed
     * into AccountLogin rather than a separate staff bean.
     */
    fun getStaffInfo(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<AccountLogin>

    /**
     * 获取待审批账号信息列表
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.team_invitation.team_invitation.team_approval_list"
    )
    /**
     * Shares the TeamMemberList response type with findTeamAccountsRequest, so code that handles
     * one result can handle the other. This one goes to the team_invitation service, and that one
     * goes to the account service.
     */
    fun findTeamApprovalAccountsRequest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<TeamMemberList>

    /**
     * 获取团队成员账号列表
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.account.account.team_member_find"
    )
    fun findTeamAccountsRequest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<TeamMemberList>

    /**
     * 任务统计
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.monitor.knight_monitor.summary_by_owner"
    )
    /**
     * Takes no arguments, and whatever the monitor summary returns is read into AttestNoticeInfo.
     */
    fun getAttestNoticeInfo(): Observable<AttestNoticeInfo>

    /**
     * 获取身份证变更审核列表
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.account.idcard_change.find"
    )
    fun findTeamIdentityVerify(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<IdentityInfoList>

    /**
     * 审批加入团队申请
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.team_invitation.team_invitation.approval"
    )
    /**
     * Like most write commands here, this one reads back only the shared Ok bean. A failed request
     * arrives through the Observable's error path, not through a dedicated result type.
     */
    fun setInvitationApprovalRequest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<Ok>

    /**
     * 我的团队邀请列表
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.team_invitation.team_invitation.my_invitations"
    )
    fun getInvitationsTeamListRequest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<TeamList>

    /**
     * 查询是否可撤销合同
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.team_invitation.team_invitation.can_revoke_contract"
    )
    /**
     * Although phrased as a query, the answer comes back as the generic Ok bean. The revocation
     * itself is a separate command, getRevokeContractRequest, on the contract service.
     */
    fun getCanRevokeContractRequest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<Ok>

    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.contract.contract.revoke_contract"
    )
    /**
     * Despite the get prefix, the command sent is contract.revoke_contract, and the reply is
     * parsed into RevokeContract.
     */
    fun getRevokeContractRequest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<RevokeContract>

    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.team_invitation.team_invitation.reject_type_list"
    )
    /**
     * Takes no arguments, so the whole reject-type list comes back in one RejectTypeList with no
     * paging or filter input.
     */
    fun getRejectTypeList(): Observable<RejectTypeList>

    /**
     * 查询邀请信息（仅查询出用户的当前团队状态）
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.team_invitation.team_invitation.get_staff_info"
    )
    /**
     * Served by the team_invitation service, but the reply is parsed into ArchiveInfo from the
     * shared archive bean package.
     */
    fun getInvitationStaffInfo(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<ArchiveInfo>

    /**
     * 根据token更新token数据
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.auth.token.refresh"
    )
    /**
     * Only a declaration. The caller supplies whatever the refresh command needs in the map and
     * decides what to do with the returned TokenRefreshInfo. Nothing here stores the new token.
     */
    fun getTokenRefreshInfo(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<TokenRefreshInfo>

    /**
     * 获取对应账号的UMS系统的AccessToken
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.auth.token.get_ums_access_token"
    )
    /**
     * The quanorio.auth service issues this UMS token. The call carries no Domain-Name header,
     * unlike the boss.ums commands that follow.
     */
    fun getUmsAccessToken(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<UmsAccessToken>

    /**
     * 获取会话列表(分页)
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: boss.ums.message.find_sessions",
        "Domain-Name: zalnotec"
    )
    /**
     * This is one of the boss.ums commands here (with findAccountUnreadNoticeRequest, addSession,
     * getMessage and getProxyIdForMeeting), and only these carry the extra "Domain-Name: zalnotec"
     * header next to X-CMD. A new boss.ums call declared without it would differ from these in the
     * request it sends.
     */
    fun findUnReadChatResult(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<UnReadChatResult>

    /**
     * 获取账号通知列表(分页)
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: boss.ums.notice.find_account_notices",
        "Domain-Name: zalnotec"
    )
    /**
     * Paging exists only as keys the caller puts in the map; no page arguments are declared.
     */
    fun findAccountUnreadNoticeRequest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<UnReadNoticeInfoListResult>

    /**
     * Message-related, but this quanorio.message command carries no Domain-Name header, unlike the
     * boss.ums calls.
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.message.address_book.find"
    )
    fun findAddressBookListRequest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<AddressBookListResult>

    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.message.address_book.find_message_wpp_list"
    )
    /**
     * Unlike findAddressBookListRequest in the same address_book service, this takes no map, so
     * the call cannot pass the server any filter.
     */
    fun findMessageWppListRequest(): Observable<MessageWppListResult>

    /**
     * 新增会话
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: boss.ums.session.add",
        "Domain-Name: zalnotec"
    )
    /**
     * Adding a session reads back only the shared Ok bean, so the caller gets no session bean from
     * this call.
     */
    fun addSession(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<Ok>

    /**
     * 退出团队
     */
    @POST("/2.0")
    @Headers("X-CMD: quanorio.team.team.quit")
    fun removeMember(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<Ok>

    /**
     * 审核身份证变更数据
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.account.idcard_change.audit"
    )
    /**
     * The audit outcome reads back only as Ok. To see an audited record, callers use the
     * idcard_change get or find commands, which return IdentityInfo and IdentityInfoList.
     */
    fun setIdentityAudit(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<Ok>

    /**
     * 根据ID获取消息
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: boss.ums.message.get",
        "Domain-Name: zalnotec"
    )
    fun getMessage(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<Message>

    /**
     * 获取身份核验单记录
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.account.idcard_change.get"
    )
    /**
     * getIdcardChangeLastTask parses into the same IdentityInfo bean, so one shape serves both
     * calls. They differ only in command: get versus find_latest.
     */
    fun getMemberIdentityDetails(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<IdentityInfo>

    /**
     * 获取应用通讯录信息
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: boss.ums.address_book.get_application_address_book_info",
        "Domain-Name: zalnotec"
    )
    /**
     * Despite the meeting name, the command is an application address-book lookup on boss.ums, and
     * the reply is parsed into AppRecordResult.
     */
    fun getProxyIdForMeeting(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<AppRecordResult>

    /**
     * 获取应用列表
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.application.application.find"
    )
    /**
     * Both beans come from the meeting package: this call returns the list type AppListResult, and
     * getProxyIdForMeeting returns the single-record AppRecordResult.
     */
    fun getAppList(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<AppListResult>

    /**
     * 获取最近一次身份证变更记录
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.account.idcard_change.find_latest"
    )
    fun getIdcardChangeLastTask(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<IdentityInfo>

    /**
     * 设置用户个体户信息
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.team_account.team_account.set_user_individual_info"
    )
    /**
     * Named like a boolean check, it actually sends set_user_individual_info, a write whose reply
     * is only Ok.
     */
    fun setIsRegisterIndividual(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<Ok>

    /**
     * 更新团队账号信息
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.team_account.team_account.update"
    )
    fun teamAccountUpdate(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<Ok>

    /**
     * 获取账号操作权限列表
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.account.permission.get"
    )
    fun getAccountPermissionRequest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<AccountPermission>

    /**
     * 设置账号操作权限列表
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.account.permission.update"
    )
    /**
     * Read and write of the same permission data: the get returns AccountPermission, but this
     * update returns only Ok. A caller that needs the stored state after updating must call
     * getAccountPermissionRequest again.
     */
    fun updatePermissionRequest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<Ok>

    /**
     * 设置账号身份
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.account.role.update"
    )
    /**
     * Two role writes use different commands: role.update here and role.role_update in
     * updateTeamRole. Picking the wrong method sends the other command under the same body shape.
     */
    fun updateMemberRoleRequest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<Ok>

    /**
     * 设置身份信息
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.account.role.role_update"
    )
    fun updateTeamRole(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<Ok>

    /**
     * 获取当前账号下的 当前身份类型
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.account.role.get_team_member_roles"
    )
    /**
     * The read that goes with the two role writes above; the reply is parsed into TeamRole.
     */
    fun getTeamIdentityRequest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<TeamRole>

    /**
     * 获取订单列表
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.facemask.facemask_order.find"
    )
    fun maskOrderFind(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<MaskOrderList>

    /**
     * 获取今日领取订单
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.facemask.facemask_order.get_today_taking"
    )
    /**
     * Parses into MaskOrderList just like maskOrderFind. The two differ only in command,
     * get_today_taking versus find.
     */
    fun getTodayTaking(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<MaskOrderList>


    /**
     * 口罩进场分货库存
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.facemask.facemask_order.entry"
    )
    /**
     * Despite the purchase name, the command sent is facemask_order.entry, and the outcome reads
     * back only as Ok.
     */
    fun purchaseRequest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<Ok>

    /**
     * 订单详情
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.facemask.facemask_order.get"
    )
    fun getMaskOrderDetails(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<Mask>


    /**
     * 可领口罩详情
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.facemask.facemask_order.resource"
    )
    fun getMaskOrderResource(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<MaskResource>

    /**
     * 库存数量
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.facemask.facemask_order.gain_stock_qty"
    )
    /**
     * The stock quantity arrives wrapped in Record, a bean from the owner mask package, not as a
     * plain number.
     */
    fun getMaskOrderStock(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<Record>

    /**
     * 审批口罩订单
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.facemask.facemask_order.approval"
    )
    fun approvalRequest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<Ok>

    /**
     * 一键同意口罩订单
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.facemask.facemask_order.batch_agree"
    )
    /**
     * The single approval and batch_agree both reply with Ok. Which orders the batch covers
     * depends entirely on the map contents the caller builds.
     */
    fun approvalAllRequest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<Ok>

    /**
     * 获取历史标签
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.settlement.settlement.find_one_history"
    )
    /**
     * History tags come from the settlement service. getTagsListRequest reads tags from
     * team_account.tags, and updateTagsRequest writes through settlement.set_tag.
     */
    fun getHistoryTagList(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<HistoryTag>

    /**
     * 查询教练建议
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio_boss.private_coach.coach_suggests.find"
    )
    /**
     * The command prefix is quanorio_boss, not quanorio or boss.ums. Like the quanorio commands,
     * it carries no Domain-Name header, and its bean comes from the personal education module.
     */
    fun findCoachSuggest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<CoachSuggestList>

    /**
     * 根据身份证号检查黑名单
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.staff.blacklist.check_id_card_no"
    )
    /**
     * The check result is read into BlackNameOrder. The ID card number, like every other input,
     * travels only as a map entry.
     */
    fun getBlackNameOrderStateResultRequest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<BlackNameOrder>

    /**
     * 查询当前账户所属团队列表(带过滤功能)
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.team.team.works"
    )
    /**
     * Filtering is expressed only through map keys the caller sets; the interface adds no filter
     * arguments.
     */
    fun getMyTeamListRequest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<MyTeamList>

    /**
     * 获取离职原因列表
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.team.team.quit_reason_list"
    )
    /**
     * Like getRejectTypeList, it takes no arguments and returns the full QuitReason list in one
     * reply.
     */
    fun getQuitReason(): Observable<QuitReason>

    /**
     * 一键出库登记
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.facemask.facemask_order.distribute"
    )
    fun confirmDistribute(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<Ok>

    /**
     * 口罩订单缺货登记
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.facemask.facemask_order.out_of_stock"
    )
    /**
     * Distribution (confirmDistribute) and out-of-stock registration are separate mask-order
     * commands. Each answers only with Ok.
     */
    fun outOfStockRequest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<Ok>

    /**
     * 绑定微信账号
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.account.wechat_account.bind"
    )
    /**
     * Unlike most writes here, binding returns its own WechatBindResult bean instead of Ok.
     */
    fun getWechatBindRequest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<WechatBindResult>

    /**
     * 获取数据中心跳转信息
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.jump_to_datahub.jump_to_datahub.jump"
    )
    fun getDataHubUrlRequest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<AdvanceApply>

    /**
     * 查询问卷列表
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.questionnaire.questionnaire.find"
    )
    fun getQuestionnaireList(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<QuestionnaireListModel>

    /**
     * 设置标签
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.settlement.settlement.set_tag"
    )
    fun updateTagsRequest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<Ok>

    /**
     * 获取标签列表
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.team_account.tags.find"
    )
    fun getTagsListRequest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<TagDetail>

    /**
     * 获取账号详情
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.team.team.team_account_get"
    )
    fun getTeamAccountRequest(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<TeamMember>

    /**
     * 获取提示信息
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.tooltip.tooltip.find"
    )
    /**
     * The map is the only input for choosing tooltips, and the reply is parsed into
     * ToolTipFindBean.
     */
    fun getToolTip(@Body body: Map<String, @JvmSuppressWildcards Any?>): Observable<ToolTipFindBean>

    /**
     * 获取银行卡信息
     */
    @POST("/2.0")
    @Headers(
        "X-CMD: quanorio.account.account.get_bank_card_info"
    )
    /**
     * Empty-body POST; the result lists each card with its merchant.
     */
    fun getBankCardInfo(): Observable<BankCardInfoList>

}

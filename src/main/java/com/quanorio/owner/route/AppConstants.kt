/*
 * Groups the app's shared fixed values in one object: numeric limits and timings at the top level,
 * and nested objects that each hold one family of codes, text labels, permission strings,
 * page-argument and preference keys, or endpoint addresses. Almost every member is a const val, so
 * the compiler copies its value into each place that reads it, and any module that reads a changed
 * value must be rebuilt or it keeps the old one. The nested objects share no state and need no
 * call order. They only name values that other code compares against or passes along.
 */
package com.quanorio.owner.route

// 业务相关常量
object AppConstants {
    const val pageSize = 60

    /**
     * Units appear only in the names. The Ms suffix means milliseconds, so requestTimeoutMs is
     * 3000 ms (three seconds) and retryIntervalMs is 1000 ms (one second), both held as Int.
     */
    const val requestTimeoutMs = 3000

    const val retryIntervalMs = 1000

    /**
     * minCount and maxCount are both 1, so an inclusive range built as minCount..maxCount holds
     * exactly one value, 1.
     */
    const val minCount = 1

    const val maxCount = 1

    /**
     * cacheDays counts days and cacheExpiryMs counts milliseconds; they are separate values, and
     * neither is computed from the other.
     */
    const val cacheDays = 30

    const val maxLength = 999

    const val imageSize = 200

    const val listLimit = 20

    const val batchSize = 5

    /**
     * The L suffix makes the product a Long. 60 * 1000L is 60,000 ms, one minute, and adding it to
     * a Long millisecond timestamp happens in Long arithmetic rather than Int.
     */
    const val cacheExpiryMs = 60 * 1000L

    /**
     * Each name repeats its own value, so timeout5000 is 5000. Changing a value without renaming
     * the constant would leave a name that no longer matches; all of them are Int.
     */
    object TimeoutCode {
        const val timeout1000 = 1000
        const val timeout2000 = 2000
        const val timeout3000 = 3000
        const val timeout4000 = 4000
        const val timeout5000 = 5000
        const val timeout6000 = 6000
        const val timeout7000 = 7000
        const val timeout8000 = 8000
        const val timeout9000 = 9000
        const val timeout10000 = 10000
        const val timeout11000 = 11000
        const val timeout13000 = 13000
    }

    /** 10/20 */
    object SwitchCode {
        /**
         * Codes are compared by value alone, so objects that hold the same numbers are
         * interchangeable at runtime. SwitchCode, SortOrder, WeightCode and several others all
         * hold 10 and 20, and only the object name tells them apart.
         */
        const val switch10 = 10
        const val switch20 = 20
    }

    /** 1/2 */
    object BoolCode {
        /**
         * BoolCode uses 1 and 2, while BoolFlag and BoolState use 0 and 1, so a value taken from
         * one of these objects does not line up with the others.
         */
        const val code1 = 1
        const val code2 = 2
    }

    /** 0/1/2/3 */
    object ApplyStatus {
        const val statusZero = 0
        const val statusOne = 1
        const val statusTwo = 2
        const val statusThree = 3
    }

    /** 1/2/3/4/5 */
    object QualityCode {
        const val quality1 = 1
        const val quality2 = 2
        const val quality3 = 3
        const val quality4 = 4
        const val quality5 = 5
    }

    /** 1/50/-50/100 */
    object RangeCode {
        const val range1 = 1
        const val range50 = 50
        const val rangeMinus50 = -50
        const val range100 = 100
    }

    /** 30/40 */
    object CodePair {
        const val code30 = 30
        const val code40 = 40
    }

    object VendorName {
        /**
         * Comparing these with String equality is case-sensitive, so the exact capitalisation of
         * each identifier matters.
         */
        const val daYiYuan = "DaYiYuan"
        const val keJiSi = "KeJiSi"
    }

    /** 1/2/3/4/-1 */
    object OperationType {
        const val operation1 = 1
        const val operation2 = 2
        const val operation3 = 3
        const val operation4 = 4
        /**
         * operationNone is -1, a value none of the four positive operation codes can take.
         */
        const val operationNone = -1
    }

    /** 10/100/-50 */
    object ThresholdValue {
        const val threshold10 = 10
        const val threshold100 = 100
        const val thresholdMinus50 = -50
    }

    /** 成员角色 */
    object MemberRole {
        /**
         * These roles are held as Chinese display text (ordinary member, administrator, owner)
         * rather than as numbers. Matching a role against them depends on the exact characters,
         * and nothing here ties them to RoleLevel or RoleCode.
         */
        const val ordinaryMember = "普通成员"
        const val administrator = "管理员"
        const val owner = "拥有者"
    }

    /** 1/2/3 */
    object RoleLevel {
        const val level1 = 1
        const val level2 = 2
        const val level3 = 3
    }

    /** 0/100/-100 */
    object ScoreOffset {
        const val zero = 0
        const val plus100 = 100
        const val minus100 = -100
    }

    object TabIndex {
        const val tab10 = 10
        const val tab20 = 20
        const val tab30 = 30
        const val tab40 = 40
        const val tab50 = 50
        const val tab60 = 60
        const val tab70 = 70
    }

    object RoleCode {
        /**
         * The codes are declared out of numeric order; only each name's value counts, so
         * reordering the lines changes nothing.
         */
        const val role60 = 60

        const val role70 = 70

        const val role40 = 40
        const val role80 = 80
        const val role10 = 10
        const val role110 = 110
    }

    /** 1/2/3/4/5/6/7/8 */
    object PhaseCode {
        const val phase1 = 1
        const val phase2 = 2
        const val phase3 = 3
        const val phase4 = 4
        const val phase5 = 5
        const val phase6 = 6
        const val phase7 = 7
        const val phase8 = 8
    }

    /** 10/20 */
    object SortOrder {
        const val order10 = 10
        const val order20 = 20
    }

    object TeamEventCode {
        /**
         * The event codes are not contiguous, and 1010 is listed last. Each is an independent
         * exact number, not the start of a range.
         */
        const val event1100 = 1100
        const val event1101 = 1101
        const val event1102 = 1102
        const val event1103 = 1103
        const val event1111 = 1111
        const val event1010 = 1010
    }

    /** 1/50/100/-50/-101 */
    object LimitCode {
        const val limit1 = 1
        const val limit50 = 50
        const val limit100 = 100
        const val limitMinus50 = -50
        const val limitMinus101 = -101
    }

    /** 10/20/30/40 */
    object CountCode {
        const val count10 = 10
        const val count20 = 20
        const val count30 = 30
        const val count40 = 40
    }

    /** 10/20 */
    object WeightCode {
        const val weight10 = 10
        const val weight20 = 20
    }

    /** 1/100 */
    object LevelRange {
        const val min1 = 1
        const val max100 = 100
    }

    /** 5001-5006 */
    object ReportCode {
        const val report5001 = 5001
        const val report5002 = 5002
        const val report5003 = 5003
        const val report5004 = 5004
        const val report5005 = 5005
        const val report5006 = 5006
    }

    /** 协议地址 */
    object AgreementUrls {
        /**
         * Page addresses are fixed at compile time, so moving either page means editing this value
         * and rebuilding every module that reads it.
         */
        const val agreementUrl = "https://boss.owner.example/static/agreement-boss.html"
        const val privacyUrl = "https://boss.owner.example/static/privacy-boss.html"
    }

    /** 1001/2001-2004 */
    object PayEventCode {
        const val event1001 = 1001
        const val event2001 = 2001
        const val event2002 = 2002
        const val event2003 = 2003
        const val event2004 = 2004
    }

    /** 1001/1003 */
    object ShareTarget {
        const val target1001 = 1001
        const val target1003 = 1003
    }

    /** 0/1 */
    object BoolFlag {
        const val code0: Int = 0

        const val code1: Int = 1
    }

    /** 权限代码 */
    object PermissionCode {
        /**
         * Permissions are dot-separated strings, and only the string text exists at runtime.
         * Renaming a constant has no effect on behaviour, but editing its text changes which
         * permission it names.
         */
        const val teamAccountFind = "team.account.find"
        const val teamAccountQuit = "team.account.quit"
        const val teamAccountApproval = "team.account.approval"
        const val idcardChangeLogManage = "account.idcard_change_log.manage"
        const val collectApplyManage = "staff.collect_apply.manage"
        const val leaveManage = "account.leave.manage"
        const val permissionSet = "account.permission.set"
        const val oneProfileManage = "staff.one_profile.manage"
        const val twoProfileManage = "staff.two_profile.manage"
        const val inviteMembers = "invite.members"
        const val setUserIndividualInfo = "team_account.team_account.set_user_individual_info"
        const val getTeamMemberRoles = "account.role.get_team_member_roles"

    }

    /** 页面参数键 */
    object IntentKeys {
        /**
         * Each key names one entry in a page's arguments. The writer and the reader must use the
         * same key string, so a key's text has to stay fixed once both sides use it.
         */
        const val applyType = "apply_type"
        const val applyId = "apply_id"
        const val applyState = "apply_state"
        const val cardEffectDays = "card_effect_days"
        const val fromType = "from_type"
        const val accountId = "account_id"
        const val authenticationType = "authentication_type"
        const val stuffId = "stuff_id"
        const val teamId = "team_id"
        const val idCardType = "id_card_type"
        /**
         * IntentKeys.id and MapParamKeys.idKey are both the string "_id". An entry written under
         * one is therefore found under the other when both are used on the same map or bundle.
         */
        const val id = "_id"
        const val videoPath = "video_path"
        const val mediaInfoList = "media_info_list"
        const val position = "position"
        const val isCanDelete = "is_can_delete"
        const val contractId = "contract_id"
        const val url = "url"
    }

    object MapParamKeys {
        const val mapParams = "map_params"
        const val idKey = "_id"
    }

    /** 环境名称 */
    object EnvName {
        /** 本地环境 */
        const val localEnv = "本地环境"
        /** 测试环境 */
        const val testEnv = "测试环境"
        /** 演示测试 */
        const val demoEnv = "演示测试"
        /** 质检环境 */
        const val qualityEnv = "质检环境"
        /** 生产环境 */
        const val productionEnv = "生产环境"
    }

    /**
     * 本地存储键
     */
    object PrefKeys {
        /**
         * Values saved under these keys persist between launches. Changing a key's text leaves
         * data stored under the old text unreachable.
         */
        const val accountLogin = "account_login"

        const val bossToken = "boss_token"

        /** 登录手机号 */
        const val loginPhone = "login_phone"

        /** 上次检查版本时间 */
        const val checkVerTime = "check_ver_time"

        const val voiceRemind = "voice_remind"

        const val ownerAppData = "owner_app_data"

        /** 是否第一次安装应用 */
        const val firstInstall = "first_install"

        const val installVersionName = "install_version_name"

        const val installVersionCode = "install_version_code"

        const val appConfigInfo = "app_config_info"

        const val configLocalList = "config_local_list"

        const val workbenchGuide = "workbench_guide"

        const val umsAccessToken = "ums_access_token"

        const val bossUris = "boss_uris"

        /**
         * These three keys are camel-case strings, unlike the snake-case keys around them. The
         * stored key is exactly this text, so converting it to snake case would lose values
         * already saved.
         */
        const val refuseDialogCount = "refuseDialogCount"
        const val refuseDialogDate = "refuseDialogDate"
        const val closeNoticeDate = "closeNoticeDate"
        const val attestNoticeTime = "attest_notice_time"
    }

    object CopyType {
        const val normal = "normal"
        const val copy = "copy"
        const val temporary = "temporary"
        const val screen = "screen"
        const val unknown = "unknown"
    }

    object StepOffsets {
        /**
         * These are declared with val rather than const val. Each is read through the object at
         * runtime and cannot be used in an annotation argument or in another const val's
         * initializer.
         */
        val offsetNeg9 = -9
        val offsetNeg8 = -8
        val offsetNeg7 = -7
        val offsetNeg6 = -6
        val offsetNeg5 = -5
        val offsetNeg4 = -4
        val offsetNeg3 = -3
        val offsetNeg2 = -2
        val zero = 0
        val one = 1
        val two = 2
        val three = 3
        val four = 4
        val five = 5
        val six = 6
        val seven = 7
        val eight = 8
        val nine = 9
        val ten = 10
        val twenty = 20
    }

    object BusinessUrls {
        const val businessUrl = "https://boss.owner.example/static/business.html"
    }

    /** 1-13 */
    object ItemType {
        const val item1 = 1
        const val item2 = 2
        const val item3 = 3
        const val item4 = 4
        const val item5 = 5
        const val item6 = 6
        const val item7 = 7
        const val item8 = 8
        const val item9 = 9
        const val item10 = 10
        const val item11 = 11
        const val item12 = 12
        const val item13 = 13
    }

    /** 百度OCR地址 */
    object OcrUrls {
        /**
         * Base address of an external ID-card OCR REST endpoint. It ends with a slash, so a
         * segment appended to it needs no extra separator.
         */
        const val idCardOcrUrl = "https://aip.baidubce.com/rest/2.0/ocr/v1/idcard/"
    }

    object RetryLimit {
        const val retryLimit17 = 17
    }

    object BankSupportCode {
        const val code2 = 2
        /** 暂时不支持该银行 */
        const val unsupportedBankMessage = "暂时不支持该银行"
        const val code1 = 1
        const val code2b = 2
    }

    /** 0/1/2 */
    object TypeCode {
        const val type0 = 0
        const val type1 = 1
        const val type2 =2
    }

    /** 0-6 */
    object ContractState {
        const val state0 = 0
        const val state1 = 1
        const val state2 = 2
        const val state3 = 3
        const val state4 = 4
        const val state5 = 5
        const val state6 = 6
    }

    /** 10/99 */
    object LimitPair {
        const val limit10 = 10
        const val limit99 = 99
    }

    /** 合作状态 */
    object CooperationStatus {
        const val pending = "待合作"
        const val inProgress = "合作中"
        const val removed = "已解除"
        const val deleted = "已删除"
    }

    /** 1/2/3 */
    object SourceCode {
        const val source1 = 1
        const val source2 = 2
        const val source3 = 3
    }

    /** 0/1/2 */
    object FlagCode {
        const val flag0: Int = 0

        const val flag1: Int = 1

        const val flag2: Int = 2
    }

    /** 1/10/100/-100/-10/103 */
    object VerifyCode {
        const val verifyOne = 1
        const val verifyTen = 10
        const val verify100 = 100
        const val verifyMinus100 = -100
        const val verifyMinus10 = -10
        const val verify103 = 103
    }

    /** 10/20 */
    object AmountCode {
        const val amount10 = 10
        const val amount20 = 20
    }

    /**
     * 返回码 100/-100
     */
    object ReturnCode {
        const val return100 = 100
        const val returnMinus100 = -100
    }

    /**
     * 变化码 100/-100
     */
    object ChangeCode {
        const val change100 = 100
        const val changeMinus100 = -100
    }

    /** 1000-1005 */
    object ResultCode {
        /**
         * The codes are listed out of numeric order, with 1002 last; together they cover every
         * value from 1000 through 1005.
         */
        const val code1000 = 1000
        const val code1001 = 1001
        const val code1003 = 1003
        const val code1004 = 1004
        const val code1005 = 1005
        const val code1002 = 1002
    }

    /** 50/-50 */
    object DeltaSmall {
        const val delta50 = 50
        const val deltaMinus50 = -50
    }

    /** 100/-100 */
    object DeltaCode {
        const val delta100 = 100
        const val deltaMinus100 = -100
    }

    /** 是/否状态 */
    object BoolState {
        const val yes1 = 1
        const val no0 = 0
    }

    /** 1/50/100/-105 */
    object ScoreCode {
        const val score1 = 1
        const val score50 = 50
        const val score100 = 100
        const val scoreMinus105 = -105
    }

    /** 10/20 */
    object LevelCode {
        const val level10 = 10
        const val level20 = 20
    }

    /** 100/-100/-101 */
    object ResultStatus {
        const val status100 = 100
        const val statusMinus100 = -100
        const val statusMinus101 = -101
    }

    /** 1/10/100/-50 */
    object ScoreLevel {
        const val levelOne = 1
        const val levelTen = 10
        const val levelHundred = 100
        const val levelMinusFifty = -50
    }

    /** 长期 */
    object LongTermSettings {
        /**
         * longTermLabel is the Chinese word for long-term. longTermDate is a plain Int, so any
         * comparison with it is numeric, not textual.
         */
        const val longTermLabel = "长期"
        const val longTermDate = 20990101
        const val longTermDays = 46
    }

    /** 1/2 */
    object AuthCode {
        const val auth1 = 1
        const val auth2 = 2
    }

    /** 1/2/3/4/5 */
    object SignCode {
        const val sign1 = 1
        const val sign2 = 2
        const val sign3 = 3
        const val sign4 = 4
        const val sign5 = 5
    }


    /** 审核状态 */
    object ReviewStatus {
        /** 未完善 */
        const val incomplete = "未完善"
        /** 进行中 */
        const val inProgress = "进行中"
        /** 已完善 */
        const val completed = "已完善"
        /** 审核失败 */
        const val reviewRejected = "审核失败"
        /** 审核挂起 */
        const val reviewSuspended = "审核挂起"
        /** 审核待定 */
        const val reviewPending = "审核待定"
    }

    /**
     * 功能模块键
     */
    object ModuleKey {
        /**
         * Module keys are snake-case strings, and only their text is compared at runtime, so the
         * text must stay stable even if the constant names change.
         */
        const val manageTeam = "manage_team"
        const val meeting = "meeting"
        const val coachCenter = "coach_center"
        const val dataCompass = "data_compass"
        const val teamInfo = "team_info"
        const val study = "study"
        const val workProfile = "work_profile"
        const val viewSalary = "view_salary"
        const val leaveManage = "leave_manage"
        const val insurance = "insurance"
        const val serviceChargeCollectBankCard = "service_charge_collect_bank_card"
    }

    /** 10/20 */
    object CategoryCode {
        const val category10 = 10
        const val category20 = 20
    }

    /** 10/20 */
    object StatusCode {
        const val status10 = 10
        const val status20 = 20
    }

    /** 1/2 */
    object Authentication {
        const val one = 1
        const val two = 2
    }

    object CountValue {
        const val nine = 9
    }

    object ModeName {
        /**
         * The mode names are lowercase strings, so exact-case equality is needed to match them.
         */
        const val manual = "manual"
        const val automatic = "automatic"
    }

    /** 0/1/2 */
    object ModeCode {
        const val modeZero = 0
        const val modeOne = 1
        const val modeTwo = 2
    }

    /** 0-5 */
    object FaceCode {
        const val code0 = 0
        const val code1 = 1
        const val code2 = 2
        const val code3 = 3
        const val code4 = 4
        const val code5 = 5
    }

    /** 10/20/30/40/50 */
    object WindowCode {
        const val window10 = 10
        const val window20 = 20
        const val window30 = 30
        const val window40 = 40
        const val window50 = 50
    }

    /** 1/100/-100 */
    object ProgressCode {
        const val progressOne: Int = 1

        const val progress100: Int = 100

        const val progressMinus100: Int = -100
    }

    /** 10/20/30/40/100 */
    object StageCode {
        const val stage10 = 10
        const val stage20 = 20
        const val stage30 = 30
        const val stage40 = 40
        const val stage100 = 100
    }

    /** 10/20/30 */
    object TierCode {
        const val tier10 = 10
        const val tier20 = 20
        const val tier30 = 30
    }

    /** 10/20/30 */
    object RankCode {
        const val rank10 = 10
        const val rank20 = 20
        const val rank30 = 30
    }

    /** 10/20/30/40 */
    object GradeCode {
        const val grade10 = 10
        const val grade20 = 20
        const val grade30 = 30
        const val grade40 = 40
    }

    /** 1/50/100/101/102/103/-50/-51/-100/-101 */
    object ProcessState {
        /**
         * The sign is written as Minus in the names, so stateMinus51 is -51; the ten values mix
         * positive and negative codes with no shared step.
         */
        const val state1 = 1
        const val state50 = 50
        const val state100 = 100
        const val state101 = 101
        const val state102 = 102
        const val state103 = 103
        const val stateMinus50 = -50
        const val stateMinus51 = -51
        const val stateMinus100 = -100
        const val stateMinus101 = -101
    }

    /** 3001/3002 */
    object ActionCode {
        const val action3001 = 3001
        const val action3002 = 3002
    }

    /** 10/20 */
    object TabType {
        const val type10 = 10
        const val type20 = 20
    }

    /** 10/20 */
    object FilterType {
        const val filter10 = 10
        const val filter20 = 20
    }
}

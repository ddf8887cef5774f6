/*
 * Holds the route path strings for screens, fragments and services, grouped into nested objects by
 * feature area. Each nested object keeps a private prefix constant and builds its public constants
 * by appending a suffix to it with a string template, so every public value in one object starts
 * with the same first segment. Every piece is a const val, so each result is a compile-time String
 * constant: it can appear in annotation arguments and is inlined at every use. No object holds
 * mutable state, and nothing needs calling in any order; callers only read the constants.
 */
package com.quanorio.base_component.arouter.path

/**
 * Callers reach a path through two levels of qualification, for example
 * ARPath.PathUser.LOGIN_ACTIVITY_PATH. The nesting is what keeps equally named constants in
 * different areas apart, such as the two ONE_TO_ONE_CHAT_ACTIVITY_PATH values further down.
 */
object ARPath {
    /**
     * 基础库组件
     */
    object PathBaseCom {
        private const val BASE_COMPONENT = "/base_component"
    }
    /**
     * 用 户
     */
    object PathUser {
        /**
         * Private, so callers see only the finished strings. All six public paths in this object
         * begin with it, and editing it changes every one of them at once; for example, "/user"
         * plus "/login/activity" yields "/user/login/activity".
         */
        private const val USER = "/user"
        const val LOGIN_ACTIVITY_PATH = "${USER}/login/activity"
        /**
         * Unlike its neighbours, the kind word comes second here: the template yields
         * "/user/service/token", while USER_SERVICE_PATH ends in "/login/service".
         */
        const val TOKEN_SERVICE_PATH = "${USER}/service/token"
        const val USER_SERVICE_PATH = "${USER}/login/service"
        /**
         * Lives under the user prefix as "/user/archive/service", so it is distinct from every
         * value in PathArchive, which all start with "/archive".
         */
        const val ARCHIVE_SERVICE_PATH = "${USER}/archive/service"

        /**
         * token 失效页面
         */
        const val TOKEN_INVALID_ACTIVITY_PATH = "${USER}/token/invalid/activity"

        /**
         * 验证码输入页
         */
        const val LOGIN_CODE_FRAGMENT_PATH = "${USER}/login/code/fragment"
    }

    /**
     * web页面
     */
    object PathWeb {
        /**
         * The prefix value differs from the object name, so WEB_ACTIVITY_PATH resolves to
         * "/base_web/web/activity"; the three paths here differ only after that prefix.
         */
        private const val GROUP = "/base_web"
        const val WEB_ACTIVITY_PATH = "${GROUP}/web/activity"
        const val FILE_ACTIVITY_PATH = "${GROUP}/file/activity"
        const val WEB_TEST_ACTIVITY_PATH = "${GROUP}/web/test/activity"
    }

    /**
     * OCR页面
     */
    object PathOcr {
        private const val OCR: String = "/ocr"

        /**
         * Resolves to "/ocr/boss/activity", which sits under the OCR prefix and not under the
         * "/boss" prefix used by PathBoss.
         */
        const val BOSS_OCR_ACTIVITY_PATH = "${OCR}/boss/activity"
    }

    /**
     * 推送
     */
    object PathPush {
        /**
         * Private to PathPush. Several objects declare their own private GROUP, and each template
         * reads the one in its enclosing object, so the names never clash.
         */
        private const val GROUP = "/push"

        /**
         * The prefix and the suffix both contain "push", giving "/push/push/service"; the same
         * doubled first word recurs in many objects below, e.g. "/search/search/activity".
         */
        const val PUSH_SERVICE_PATH = "${GROUP}/push/service"
    }

    /**
     * 人脸识别
     */
    object PathFace {
        private const val FACE = "/base_face"
        const val OFFLINE_FACE_LIVENESS_ACTIVITY_PATH = "${FACE}/face/live/activity"
    }

    /**
     * 视频播放
     */
    object PathVideo {
        private const val VIDEO = "/base_video"
        const val VIDEO_ACTIVITY_PATH = "${VIDEO}/video/activity"
    }

    /**
     * 二维码
     */
    object PathQRCode {
        private const val QRCODE = "/base_qrcode"
        const val QRCODE_SCAN_ACTIVITY_PATH = "${QRCODE}/scan/activity"
    }

    /**
     * 签约
     */
    object PathSign {
        private const val GROUP = "/sign"
        /**
         * Every path in this object starts with "/sign/sign/" because each suffix repeats the
         * prefix word; the value here is "/sign/sign/show/page/activity".
         */
        const val PAGE_SHOW_ACTIVITY_PATH: String = "${GROUP}/sign/show/page/activity"
        const val ELECTRONIC_SING_PDF_INFO_ACTIVITY_PATH: String =
            "${GROUP}/sign/contract/activity"
        const val ELECTRONIC_SING_INFO_ACTIVITY_PATH: String = "${GROUP}/sign/show/activity"
        const val HANDWRITTEN_SIGN_ACTIVITY_PATH: String = "${GROUP}/sign/contract/hand/activity"

        const val CONSTRACT_INFO_LIST_ACTIVITY_PATH: String =
            "${GROUP}/sign/contract/list/activity"

        const val INPUT_CONTRACT_ACTIVITY_PATH: String =
            "${GROUP}/sign/input/activity"
    }


    /**
     * 相册
     */
    object PathGallery {
        private const val GALLERY = "/base_gallery"
        const val GALLERY_ACTIVITY_PATH = "${GALLERY}/gallery/activity"
    }

    /**
     * 单聊
     */
    object PathChat {
        private const val GROUP = "/chat"
        /**
         * Shares its name with PathBoss.ONE_TO_ONE_CHAT_ACTIVITY_PATH but not its value. This one
         * is "/chat/chat/one/activity" and the other is "/boss/chat/one/activity", so a reference
         * must be qualified with its object to get the intended one.
         */
        const val ONE_TO_ONE_CHAT_ACTIVITY_PATH = "${GROUP}/chat/one/activity"
    }

    /**
     * beng_mi
     */
    object PathBoss {
        private const val BOSS = "/boss"
        const val HOME_ACTIVITY_PATH = "${BOSS}/home/activity"
        const val TEAM_MEMBER_LIST_ACTIVITY_PATH = "${BOSS}/team/manage/member/manage/activity"
        const val BOSS_SERVICE_PATH = "${BOSS}/boss/service"
        const val ONE_TO_ONE_CHAT_ACTIVITY_PATH = "${BOSS}/chat/one/activity"
    }

    /**
     * mqtt
     */
    object PathMQTT {
        private const val GROUP = "/mqtt"
        const val MQTT_ACTIVITY_PATH = "${GROUP}/mqtt/service"
    }

    /**
     * 搜索
     */
    object PathSearch {
        private const val SEARCH = "/search"
        const val SEARCH_ACTIVITY_PATH = "${SEARCH}/search/activity"
    }

    object PathDetail {
        private const val DETAIL = "/detail"
        /**
         * Resolves to "/detail/detail/activity"; PathBusinessRegistration also has a
         * DETAIL_ACTIVITY_PATH, whose value is "/business_registration/detail/activity".
         */
        const val DETAIL_ACTIVITY_PATH = "${DETAIL}/detail/activity"
    }

    /**
     * 保险
     */
    object PathInsurance {
        private const val INSURANCE = "/insurance"
        const val INSURANCE_ACTIVITY_PATH = "${INSURANCE}/insurance/activity"
    }

    /**
     * 代办
     */
    object PathAgent {
        private const val AGENT = "/agent"
        const val COST_AGENT_ACTIVITY_PATH = "${AGENT}/list/activity"
        /**
         * Its tail "/upload/activity" also appears in PathTaxAuthentication and PathBankCard. Only
         * the prefix separates the three, giving "/agent/upload/activity", "/tax/upload/activity"
         * and "/bank_card/upload/activity".
         */
        const val UPLOAD_AGENT_CARD_ACTIVITY_PATH = "${AGENT}/upload/activity"
        const val AGENT_VERIFY_LIST_ACTIVITY_PATH = "${AGENT}/verify/list/activity"
        const val AGENT_VERIFY_DETAIL_ACTIVITY_PATH = "${AGENT}/verify/Details/activity"
        const val AGENT_SIGN_ACTIVITY_PATH = "${AGENT}/sign/activity"
        const val AGENT_SIGN_DETAILS_ACTIVITY_PATH = "${AGENT}/sign/Details/activity"
    }

    /**
     * 面膜
     */
    object PathMask {
        private const val MASK = "/mask"
        const val MASK_APPOINTMENT_ACTIVITY_PATH = "${MASK}/appointment/fragment"
        const val MASK_APPLY_ACTIVITY_PATH = "${MASK}/apply/activity"
    }

    /**
     * HanDian
     */
    object PathHanDian {
        private const val GROUP = "/handian"
        const val HANDIAN_ACTIVITY_PATH = "${GROUP}/handian/activity"
    }

    /**
     * Hide
     */
    object PathHide {
        private const val HIDE = "/hide"
        const val HIDE_ACTIVITY_PATH = "${HIDE}/hide/activity"
        const val LOCAL_ACTIVITY_PATH = "${HIDE}/local/activity"
        const val ADD_ACTIVITY_PATH = "${HIDE}/add/activity"
        const val HIDE_SERVICE_PATH = "${HIDE}/app_config/service"
    }

    /**
     * 协议
     */
    object PathAgreement {
        private const val AGREEMENT = "/agreement"
        const val AGREEMENT_ACTIVITY_PATH = "${AGREEMENT}/agreement/activity"
    }

    /**
     * yunschool
     */
    object PathStudy {
        private const val GROUP = "/study"
        const val YUN_SCHOOL_ACTIVITY_PATH = "${GROUP}/yunschool/activity"
        const val STUDY_ACTIVITY_PATH = "${GROUP}/study/activity"
        const val STUDY_TEST_ACTIVITY_PATH = "${GROUP}/study/test/activity"
    }

    /**
     * PersonalEducation
     */
    object PathPersonalEducation {
        private const val GROUP = "/personal_education"
        const val PERSONAL_EDUCATION_LIST_ACTIVITY_PATH = "${GROUP}/list/activity"
        const val PERSONAL_EDUCATION_DETAILS_ACTIVITY_PATH = "${GROUP}/details/activity"
    }

    /**
     * 猴哟
     */
    object PathHello {
        private const val GROUP = "/hello"
        const val HALOU_ACTIVITY_PATH = "${GROUP}/hello/activity"
        const val VEHICLE_SERVICE_STATION_ACTIVITY_PATH = "${GROUP}/service/activity"
    }

    /**
     * DataHub
     */
    object PathDataHub {
        /**
         * The prefix is "/compass", so DATA_HUB_ACTIVITY_PATH is "/compass/compass/activity" and
         * DATA_HUB_OWNER_ACTIVITY_PATH is "/compass/hub/activity".
         */
        private const val GROUP = "/compass"
        const val DATA_HUB_ACTIVITY_PATH = "${GROUP}/compass/activity"
        const val DATA_HUB_OWNER_ACTIVITY_PATH = "${GROUP}/hub/activity"
    }

    /**
     * 波笃--户籍登记
     */
    object PathBoDu {
        private const val GROUP = "/bodu"
        const val HOUSEHOLD_REGISTER_START_ACTIVITY_PATH = "${GROUP}/register/start/activity"
        const val HOUSEHOLD_REGISTER_RESULT_ACTIVITY_PATH = "${GROUP}/household/result/activity"
    }

    object PathSalary {
        private const val GROUP = "/salary"
        const val SALARY_LOAN_ACTIVITY_PATH = "${GROUP}/salary/activity"
        /**
         * Shares the start "/salary/salary/record/" with ADVANCE_RECORD_ACTIVITY_PATH. This value
         * is "/salary/salary/record/repayment/activity" and that one is
         * "/salary/salary/record/activity", so the two differ only by the extra "repayment"
         * segment.
         */
        const val REPAYMENT_RECORD_ACTIVITY_PATH = "${GROUP}/salary/record/repayment/activity"
        const val ELECTRONIC_ACCOUNT_ACTIVITY_PATH = "${GROUP}/salary/electronic/activity"
        const val ADVANCE_RECORD_ACTIVITY_PATH = "${GROUP}/salary/record/activity"
        const val ADVANCE_APPLY_ACTIVITY_PATH = "${GROUP}/salary/apply/activity"
    }

    object PathTeam {
        private const val GROUP = "/team"
        const val TEAM_INFO_ACTIVITY_PATH = "${GROUP}/info/activity"
        const val APPLY_JOIN_TEAM_ACTIVITY_PATH = "${GROUP}/apply/activity"
        const val APPLY_TEAM_SUCCESS_ACTIVITY_PATH = "${GROUP}/apply/success/activity"
        const val SELECTED_TEAM_LIST_ACTIVITY_PATH = "${GROUP}/selected/list/activity"
    }

    object PathLeave {
        private const val GROUP = "/leave"
        const val LEAVE_MANAGE_ACTIVITY_PATH = "${GROUP}/leave/manage_/activity"
        const val LEAVE_LIST_ACTIVITY_PATH = "${GROUP}/leave/activity"
        const val LEAVE_APPLY_ACTIVITY_PATH = "${GROUP}/leave/apply/activity"
        const val LEAVE_DETAIL_ACTIVITY_PATH = "${GROUP}/leave/detail/activity"
    }

    object PathSetting {
        private const val SETTING = "/setting"
        const val SETTING_ACTIVITY_PATH = "${SETTING}/setting/activity"
        const val ABOUT_ACTIVITY_PATH = "${SETTING}/about/activity"
        /**
         * Resolves to "/setting/service/activity"; PathHello.VEHICLE_SERVICE_STATION_ACTIVITY_PATH
         * has the same tail under "/hello" and stays distinct through the prefix.
         */
        const val CUSTOMER_SERVICE_ACTIVITY_PATH = "${SETTING}/service/activity"
        const val CANCEL_ACCOUNT_ACTIVITY_PATH = "${SETTING}/cancel/account/activity"
    }

    object PathWork {
        private const val WORK = "/work"
        const val WORK_ACTIVITY_PATH = "${WORK}/work/activity"
        const val HEALTH_ACTIVITY_PATH = "${WORK}/health/activity"
    }

    object PathTaxAuthentication {
        private const val TAX = "/tax"
        const val TAX_LIST_ACTIVITY_PATH = "${TAX}/list/activity" // 认证状态 列表页
        const val TAX_DETAIL_ACTIVITY_PATH = "${TAX}/detail/activity" // 税务认证详情
        const val TAX_STEP_INSTRUCTIONS_ACTIVITY_PATH = "${TAX}/instructions/activity" // 流程说明
        const val UPLOAD_TAX_SCREENSHOT_ACTIVITY_PATH = "${TAX}/upload/activity" // 上传截图
    }

    object PathBankCard {
        private const val BANK_CARD = "/bank_card"
        const val BANK_CARD_INFO_ACTIVITY_PATH = "${BANK_CARD}/info/activity" // 银行卡信息列表页
        const val UPLOAD_BANK_CARD_ACTIVITY_PATH = "${BANK_CARD}/upload/activity" // 银行卡绑定页
        const val UPLOAD_REQUEST_ACTIVITY_PATH = "${BANK_CARD}/request/activity" // 银行卡认证页
        const val COMPLETED_BANK_CARD_ACTIVITY_PATH =
            "${BANK_CARD}/completed/activity" // 银行卡信息完善页
    }

    object PathChangeMobile {
        private const val CHANGE_MOBILE = "/change_mobile"

        /**
         * Has only two segments, "/change_mobile/activity", because nothing sits between the
         * prefix and the kind word; the fragment path below adds one, giving
         * "/change_mobile/new_mobile_number/fragment".
         */
        const val CHANGE_MOBILE_ACTIVITY_PATH = "${CHANGE_MOBILE}/activity"
        const val SET_NEW_MOBILE_NUMBER_FRAGMENT_PATH = "${CHANGE_MOBILE}/new_mobile_number/fragment"
    }

    object PathRealName {
        private const val REAL_NAME = "/real_name"

        /**
         * Each value here starts with "/real_name/"; this one is "/real_name/register/activity",
         * and IDCARD_PAHOTO_ACTIVITY_PATH is "/real_name/photo/activity".
         */
        const val REAL_NAME_REGISTER_ACTIVITY_PATH = "${REAL_NAME}/register/activity" // 实名认证主页面
        const val REAL_NAME_REGISTER_COMPLETED_ACTIVITY_PATH =
            "${REAL_NAME}/completed/activity" // 实名认证完善页
        const val FACE_REGISTER_INPUT_ACTIVITY_PATH =
            "${REAL_NAME}/face/input/activity" // 激活人脸录入
        const val PERSONAL_CENTER_ACTIVITY_PATH = "${REAL_NAME}/center/activity" // 个人中心
        const val PERSONAL_INOF_UPDATE_ACTIVITY_PATH = "${REAL_NAME}/update/activity" // 完善个人信息页
        const val PERSONAL_INOF_MODIFY_ACTIVITY_PATH = "${REAL_NAME}/modify/activity" // 修改个人信息页
        const val REAL_NAME_TYPE_SELECT_ACTIVITY_PATH = "${REAL_NAME}/select/activity" // 选择认证方式页
        const val REAL_NAME_REQUEST_ACTIVITY_PATH = "${REAL_NAME}/request/activity" // 走认证流程页
        const val IDCARD_PAHOTO_ACTIVITY_PATH = "${REAL_NAME}/photo/activity" // 上传身份证页面
    }

    object PathMaterial {
        private const val GROUP = "/material"
        /**
         * The first value repeats the prefix word as "/material/material/activity", while the
         * other two do not: "/material/details/activity" and "/material/withhold/activity".
         */
        const val MATERIAL_DISTRIBUTION_LIST_ACTIVITY_PATH = "${GROUP}/material/activity" // 合同分发
        const val MATERIAL_DISTRIBUTION_DETAILS_ACTIVITY_PATH = "${GROUP}/details/activity" // 合同详情
        const val MATERIAL_DEDUCTION_LIST_ACTIVITY_PATH = "${GROUP}/withhold/activity" // 代扣单
    }

    object PathContact {
        private const val GROUP = "/contact"
        const val CONTACT_LIST_ACTIVITY_PATH = "${GROUP}/list/activity"
        const val CONTACT_INFO_ACTIVITY_PATH = "${GROUP}/info/activity"
        const val CONTACT_SELECT_ACTIVITY_PATH = "${GROUP}/select/activity"
    }

    object PathNotice {
        private const val GROUP = "/notice"
        const val ANNOUNCEMENT_LIST_ACTIVITY_PATH = "${GROUP}/list/activity"// 公告列表
        const val ANNOUNCEMENT_CREATE_ACTIVITY_PATH = "${GROUP}/create/activity"// 公告创建
        const val ANNOUNCEMENT_DETAILS_ACTIVITY_PATH = "${GROUP}/details/activity"// 公告详情
        const val TEAM_ASSISTENT_ACTIVITY_PATH = "${GROUP}/team/activity"// 团队助手
        const val BR_REGISTER_ACTIVITY_PATH = "${GROUP}/business/activity"// 报备登记
        const val MEETING_WEB_ACTIVITY_PATH = "${GROUP}/meeting/create/activity"// 创建会议
    }

    object PathBusinessRegistration {
        private const val BUSINESS_REGISTRATION = "/business_registration"
        /**
         * The initializer sits on the next line together with its trailing comment; the value is
         * "/business_registration/start/activity".
         */
        const val START_ACTIVITY_PATH =
            "${BUSINESS_REGISTRATION}/start/activity"  // 商事主体登记 开始页（选择登记模式页）
        const val RESULT_ACTIVITY_PATH =
            "${BUSINESS_REGISTRATION}/result/activity" // 商事主体登记 结果页
        const val DETAIL_ACTIVITY_PATH =
            "${BUSINESS_REGISTRATION}/detail/activity" // 商事主体登记 详情页
        const val STATUS_ACTIVITY_PATH =
            "${BUSINESS_REGISTRATION}/status/activity" // 商事主体登记 状态页
        const val ZH_H5_ACTIVITY_PATH =
            "${BUSINESS_REGISTRATION}/zh/h5/activity" // 商事主体登记 众合H5
        /**
         * The two status paths stay distinct only through the "zh" segment:
         * "/business_registration/status/activity" versus
         * "/business_registration/zh/status/activity".
         */
        const val ZH_STATUS_ACTIVITY_PATH =
            "${BUSINESS_REGISTRATION}/zh/status/activity" // 商事主体登记 状态页 众合
    }

    object PathWallet {
        private const val GROUP = "/wallet"
        /**
         * Resolves to "/wallet/mywallet/activity"; the bill paths add a further segment, giving
         * "/wallet/bill/list/activity" and "/wallet/bill/detail/activity".
         */
        const val MY_WALLET_ACTIVITY_PATH = "${GROUP}/mywallet/activity"
        const val WITHDRAW_ACTIVITY_PATH = "${GROUP}/withdraw/activity"
        const val WITHDRAW_RESULT_ACTIVITY_PATH = "${GROUP}/withdraw/result/activity"
        const val TIPS_ACTIVITY_PATH = "${GROUP}/tips/activity"
        const val BILL_LIST_ACTIVITY_PATH = "${GROUP}/bill/list/activity"
        const val BILL_DETAIL_ACTIVITY_PATH = "${GROUP}/bill/detail/activity"
    }

    object PathArchive {
        private const val GROUP = "/archive"
        /**
         * Has two segments only, "/archive/activity", while the other two insert "archive" again,
         * e.g. "/archive/archive/create/activity".
         */
        const val ARCHIVE_ACTIVITY_PATH = "${GROUP}/activity"
        const val CREATE_ARCHIVE_ACTIVITY_PATH = "${GROUP}/archive/create/activity"
        const val ARCHIVE_DETAILS_ACTIVITY_PATH = "${GROUP}/archive/details/activity"
    }

    object PathRecommend {
        private const val GROUP = "/recommend"
        const val RECOMMENDATION_FEE_ACTIVITY_PATH = "${GROUP}/recommend/activity"
        const val WANT_RECOMMENDATION_ACTIVITY_PATH = "${GROUP}/recommend/want/activity"
        const val MY_RECOMMENDATION_ACTIVITY_PATH = "${GROUP}/recommend/my/activity"
        /**
         * Resolves to "/recommend/recommend/edit/activity"; all four paths here start with
         * "/recommend/recommend/".
         */
        const val EDIT_RECOMMENDATION_ACTIVITY_PATH = "${GROUP}/recommend/edit/activity"
    }
}

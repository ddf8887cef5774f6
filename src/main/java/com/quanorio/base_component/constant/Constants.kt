/*
 * Collects the app's shared literals in one Kotlin singleton. They cover page sizes and timer
 * values, fixed web addresses, and keys for Intent extras, maps and SharedPreferences. They also
 * cover Android request codes and the integer or string codes that stand for states and types.
 * Each group sits in a nested object, so call sites read as Constants.Group.NAME, and nothing here
 * runs logic. Every member except IntentValue.BASE_64 is a const val. The compiler copies a const
 * val into each call site, so a changed value only reaches modules that are recompiled.
 */
package com.quanorio.base_component.constant

object Constants {

    /**
     * 页面页码大小
     */
    const val PAGE_SIZE_VALUE = 30
    /**
     * Largest page size in this group. The sizes rank 20 < 30 < 200 < 999, so asking for 999
     * returns up to that many rows in one page.
     */
    const val PAGE_SIZE_MARX_VALUE = 999
    const val PAGE_SIZE_VALUE_ALL = 200
    const val NOTICE_PAGE_SIZE = 20
    /**
     * Starting page number for paged requests. Starting at 1 rather than 0 means a loop that sends
     * PAGE_INDEX and then adds one per page asks for pages 1, 2, 3 and so on.
     */
    const val PAGE_INDEX = 1

    const val ANNOUNCEMENT_MAX_IMAGE_SIZE = 5
    const val BOSS_APP_TYPE = 10
    const val BOSS_FILE_PATH = "/boss/knight/image/"
    /**
     * The L suffix makes this a Long, unlike the other timer values here, which are Int. It can be
     * passed where a Long is required without conversion.
     */
    const val MQTT_SCHEDULE_TIME = 60000L
    /**
     * Number of countdown ticks. With one tick every TIME_COUNTDOWN_DELAYED (1000), the countdown
     * spans 60 × 1000 = 60000, the same figure as MQTT_SCHEDULE_TIME.
     */
    const val TIME_COUNTDOWN = 60
    /**
     * Interval between countdown ticks. It is an Int, so an API that takes a Long needs toLong().
     */
    const val TIME_COUNTDOWN_DELAYED = 1000
    /**
     * Kept as an Int count rather than a flag, so a caller compares against it.
     */
    const val VERIFICATION_CODE_COUNT = 1
    /**
     * An Int, so it needs toLong() wherever a Long delay is expected.
     */
    const val WELCOME_DELAY_MILLIS = 3000

    /**
     * 页面流转页面
     */
    object WelcomeRoute {
        /**
         * Route codes from 1000 to 1005, one per destination. A route value that matches none of
         * them reaches no branch keyed on this group.
         */
        const val GO_LOGIN = 1000//登录
        const val GO_HOME = 1001//主页
        const val REQUEST_LOGIN_INFO = 1002//获取登录信息
        const val GO_EXIT = 1003//退出
        const val GO_REGISTERED = 1004//注册
        const val GO_SELECTED_TEAM = 1005//选择团队
    }

    /**
     * 用户协议/隐私协议路径
     */
    object AgreementUrl {
        /**
         * A fixed address compiled into the app. Changing the page behind it needs no app change,
         * but changing the address does.
         */
        const val AGREEMENT_URL = "https://portal.service.example/static/agreement-knight.html"
        const val PRIVACY_POLICY_URL = "https://portal.service.example/static/privacy-knight.html"
    }

    object ScreenshotInstructionUrl{
        const val INSTRUCTION_URL = "https://portal.service.example/static/business.html"
    }

    object BaiduOcrApiUrl {
        /**
         * Base address for the Baidu OCR identity-card call; any query part has to be appended by
         * the caller.
         */
        const val BAIDU_OCR_API_IDCARD_RECONGIZE_URL = "https://aip.baidubce.com/rest/2.0/ocr/v1/idcard/"
    }

    object HandianLicenseAgreementUrl {
        /**
         * DEBUG_URL and RELEASE_URL are two separate constants. Nothing in this object chooses
         * between them, so each caller decides which one to load.
         */
        const val DEBUG_URL = "https://test.service.example:9030/app/#/Manage/InfoAuthorization"
        const val RELEASE_URL = "https://apps.service.example/h5/#/Manage/InfoAuthorization"
    }


    object IntentKey{
        /**
         * Extra keys are matched by exact string. The sender and the receiver must both use these
         * constants so a typo can't split the key in two.
         */
        const val SCAN_RESULT = "scan_result"
        const val OCR_CARD = "ocr_card"
        const val FACE_IMAGE = "face_best_image_data"
        const val LIST_PARAMS="list_params"
        const val JSON_PARAMS="json_params"
        const val MAP_PARAMS="map_params"

    }

    object IntentValue {
        /**
         * The only mutable member in Constants. It is one field shared across the whole process,
         * null until some code assigns it, and it keeps its last value until overwritten. Kotlin
         * does not save it across a process restart, so a reader has to handle null.
         */
        var BASE_64 : String? = null
    }
    /**
     * map key
     */
    object MapKey {
        //公共
        const val ERROR = "error_msg"
        /**
         * Map keys are matched by exact string, case included. Changing a value here breaks any
         * map built before the change that is read after it.
         */
        const val STATE = "state"
        const val ID = "_id"
        const val NAME = "name"
        const val ENABLE = "enable"
        const val TITLE = "title"
        const val URL = "url"
        const val MOBILE = "mobile"
        const val PERMISSION = "permission"
        const val TEAM_ID = "team_id"
        const val TEAM_NAME = "team_name"
        const val PROXY_ID = "proxy_id"




        const val CARD_EFFECT_DAYS = "card_effect_days"


        const val IP_ADDRESS = "ip_address"
        const val CONTENT_TYPE = "content_type"
        /**
         * The value ends in an upper-case D. Any code that builds the key by hand instead of using
         * this constant must copy that casing.
         */
        const val TEAM_ACCOUNT_MAP_ID = "team_account_map_iD"
        const val MERCHANT_NAME = "merchant_name"
        const val MERCHANT_ID = "merchant_id"

        const val ACCOUNT_ID = "account_id"
        const val AUTHENTICATION_TYPE = "authentication_type"
        const val IS_CAN_DELETE = "is_can_delete"

        const val SIGN = "sign"
        const val POSITION = "position"
        const val ID_CARD = "id_card"
        const val ID_CARD_TYPE = "id_card_type"
        const val TEAM_INVITATION_ID = "team_invitation_id"
        const val FROM_TYPE = "from_type"
        const val VIDEO_PATH = "video_path"
        const val VIDEO_THUMBNAIL_RES = "video_thumbnail_res"
        const val MEDIA_INFO_LIST = "media_info_list"
        /**
         * The constant name and its string value differ, and lookups go by the value.
         */
        const val STAFF_ID = "stuff_id"

        const val BIZ_DISTRICT_ID = "biz_district_id"

        const val IS_ENABLE = "is_enable"
        const val QRCODE = "qrcode"
        const val NICK_NAME = "nick_name"
        const val TEAM_INVITOR_ACCOUNT_ID = "team_invitor_account_id"
        const val IS_OWNER = "is_owner"
        const val TEAM_LIST = "team_list"
        const val APPLY_ID = "apply_id"
        const val APPLY_STATE = "apply_state"
        const val IMAGE_BASE64 = "image_base64"
        const val LIST_STR = "list_str"
        const val PAGE_STATE = "page_state"
        const val IS_FIRST_LOGIN = "is_first_login"
        const val BR_REGISTERED = "br_registered"
        const val COOKIE = "cookie"
        const val SYSTEM_MODEL = "system_model"
        const val SYSTEM_VERSION = "system_version"
        const val IMAGE_TYPE = "image_type"
        const val BIZ_DISTRICT_INFO_LIST = "biz_district_info_list"
        const val MEETING_ID = "meeting_id"
        const val IS_SHOW = "is_show"
        const val CONTRACT_ID = "contract_id"
        const val SOURCE = "source"
        const val CONTRACT_URL = "contract_url"
        const val IS_REAL_OWNER = "is_real_owner"
        const val APPLY_TYPE = "apply_type"
        const val RESULT = "result"
        const val STEP = "step"
        /**
         * Capitalised, unlike the other keys, so an exact match needs the leading capital S.
         */
        const val SCREENSHOTS = "Screenshots"
    }

    /**
     * SharedPreferences 名称
     */
    object SP {
        const val FIRST_INSTALL = "first_install"
        /**
         * The other entries in SP are stored under their values as keys. If one of them is
         * renamed, earlier stored data stays under the old key and reads as missing.
         */
        const val BOSS_APP_FILE_NAME = "owner_app_data"
        const val ACCOUNT_LOGIN = "account_login"
        const val LOGIN_PHONE = "login_phone"
        const val ATTEST_NOTICE_TIME = "attest_notice_time"
        const val CONFIG_INFO = "app_config_info"
        const val ARCHIVE_INFO = "archive_info"
        const val UMS_ACCESS_TOKEN = "ums_access_token"
        const val IS_ADD_SESSION = "isAddSession"
        const val CLOSE_NOTICE_DATE = "closeNoticeDate"
        const val REFUSE__DIALOG_DATE = "refuseDialogDate"
        const val REFUSE__DIALOG_COUNT = "refuseDialogCount"
        const val BOSS_TOKEN = "boss_token"
        const val CHECK_VER_TIME = "check_ver_time"
        const val ID_CARD_REMIND_DATE = "id_card_remind_date"
        const val HEALTH_CERT_REMIND_DATE = "health_cert_remind_date"
        const val CONFIG_LOCAL_LIST = "config_local_list"
        const val ALL_ENUMERATION = "all_enumeration"
        const val INSTALL_VERSION_CODE= "install_version_code"
        const val INSTALL_VERSION_NAME= "install_version_name"
        const val PUSHU_BASE_URL= "pushu_base_url"
        const val ALI_DEVICE_TOKEN = "ali_device_token"
        const val HANDIAN_AUTHORIZATION = "handian_authorization"
        const val BOSS_URIS = "boss_uris"
        const val VOICE_REMIND = "voice_remind"
    }
    /**
     * 权限请求码
     */
    object Permission {
        /**
         * Permission request codes are 1010 and 1100 to 1111. None repeats a RequestCode value, so
         * a shared result callback can tell the two groups apart; new codes should stay distinct.
         */
        const val REQUEST_CODE_LOCATION = 1100
        const val REQUEST_PERMISSION_CAMERA = 1010
        const val REQUEST_CODE_CAMERA = 1101
        const val REQUEST_CODE_PHONE = 1102
        const val REQUEST_CODE_STORAGE = 1103
        const val REQUEST_CODE_PERMISSIONS = 1111
    }

    object RequestCode {
        /**
         * Activity request codes, 1001 to 1003 and 2001 to 2006.
         */
        const val REQUEST_CODE_CHOOSE = 1001
        const val REQUEST_CODE_VIDEO = 1002
        const val REQUEST_CODE_SCAN = 1003
        const val REQUEST_CODE_RECOMMENDATION_DETAILS = 2001
        const val REQUEST_IMG_GALLERY = 2002
        const val REQUEST_SELECT_CONTACT = 2003
        const val REQUEST_FACE_LIVE = 2004
        const val REQUEST_CODE_CAMERA_OCR = 2005
        const val REQUEST_CODE_CREATE_MEETING = 2006
    }

    /**
     * 登录类型
     */
    object LoginType {
        /**
         * Login modes numbered 0 to 3. MOBILE_LOGIN_TYPE is 0, so an Int that defaults to 0 reads
         * as mobile login.
         */
        const val MOBILE_LOGIN_TYPE = 0
        const val WECHAT_BIND_LOGIN_TYPE = 1
        const val SET_NEW_MOBILE = 2
        const val CHANGE_MOBILE = 3
    }

    /**
     * 完善信息状态
     */
    object UserCompleteState {
        /**
         * Stored as 1 or 0 rather than a Boolean; compare with these constants instead of treating
         * the value as true or false.
         */
        const val COMPLETE = 1 //完整
        const val UNCOMPLETE = 0//不完整
    }

    /**
     * 申请入团状态
     */
    object MemberApplyState {
        /**
         * Same numbers as TeamState and MemberVerifyState: 10 pending, 100 agreed, -50 rejected.
         * One incoming value can be checked against any of the three groups.
         */
        const val PENDING = 10//待审核
        const val AGREED = 100//已同意
        const val REJECTED = -50//已拒绝
    }


    /**
     *审批状态
     */
    object ApprovalStatus {
        /**
         * Only two outcomes. Any value other than 100 or -100 matches neither branch.
         */
        const val AGREE = 100//同意
        const val REJECT = -100//拒绝
    }

    /**
     * 性别
     */
    object UserGender{
        const val MALES=10//男
        const val FEMALES=20//女
    }
    /**
     * 身份证过期日期
     */
    object IdCareExpiryDate{
        const val AGE=46
        const val IDCARD_EXPIRY_DATE="长期"
        /**
         * An eight-digit integer, so a plain integer comparison orders it against other such
         * numbers: 20990101 < 99990101.
         */
        const val IDCARD_EXPIRY_DATE_VALUE=20990101
        const val IDCARD_EXPIRY_DATE_MAX_VALUE=99990101

    }
    /**
     * 银行卡类型
     */
    object BankCardType{
        /**
         * 0 is the fallback code for a card that was not recognised, so a zero default reads as
         * UNKNOWN.
         */
        const val UNKNOWN= 0//不能识别
        const val DEBIT =1//借记卡
        const val CREDIT =2//信用卡
    }

    object BankCardInfo{
        const val MATCH_FAILURE="暂时不支持该银行"
        /**
         * Input modes: 1 for taking a photo, 2 for typing the number.
         */
        const val BANK_CARD_TAKE_PHOTO = 1
        const val BANK_CARD_INPUT = 2
        /**
         * With 2, the first and second recognition failures keep photo mode, and the switch to
         * manual entry happens when the count reaches 2.
         */
        const val BANK_CARD_RECOGNIZE_ERROR_COUNT= 2//银行卡识别错误次数后切换输入银行卡
    }


    /**
     * 百度OCR请求错误状态
     */
    object BaiduOcrError {
        const val LIMIT = 17//百度OCR服务端，达到日请求量限制
    }

    /**
     * 团队状态
     */
    object TeamState {
        /**
         * Besides the shared 10/100/-50 codes, TeamState adds UNJOINED = 1 for a user with no
         * relation to the team yet.
         */
        const val UNJOINED = 1//未加入
        const val JOINED = 100//已加入
        const val ALREADY_APPLY = 10//申请中
        const val TURN_DOWN = -50//已拒绝
    }
    /**
     * 团队状态
     */
    object TeamStatus {
        /**
         * Two negative codes tell a banned team (-100) from a deleted one (-101), so a check for
         * "negative" covers both.
         */
        const val ENABLED = 100//团队存在
        const val DIS_ENABLED = -100//团队被封禁
        const val DELETE = -101//团队被删除
    }

    /**
     * device_model
     */
    object DeviceModel {
        /**
         * Codes step by 10, and OTHER = 100 catches every unlisted maker.
         */
        const val XIAOMI = 10//小米
        const val HUAWEI = 20//华为
        const val OPPO = 30//OPPO
        const val VIVO = 40//VIVO
        const val MEIZU = 50//魅族
        const val OTHER = 100//其他
    }

    /**
     * 消息类型 message_type
     */
    object MessageType {
        /**
         * Declared out of numeric order (MEETING = 70 comes after OFFICIAL = 80). Only the values
         * matter, not the order they are listed in.
         */
        const val EPIDEMIC = 10//疫情
        const val ATTEST = 11//认证
        const val POINT = 40//考点信息
        const val NOTICE = 60//通知公告
        const val OFFICIAL = 80//官方信息
        const val MEETING = 70//留言
        const val QUESTIONNAIRE = 110//问卷调查


    }

    /**
     * 消息类型下，消息类型的模板 notice_type
     */
    object NoticeType {
        /**
         * NoticeType uses its own numbering. OFFICIAL is 20 here but 80 in MessageType, so the two
         * groups must not be compared against each other.
         */
        const val NOTICE = 10//通知公告
        const val OFFICIAL = 20//官方信息

    }

    /**
     * 消息目标类型 target_type
     */
    object TargetType {
        /**
         * TargetType and MsgWppTargetType both use 10, 20 and 30 for different meanings. The value
         * alone does not say which group it belongs to.
         */
        const val GROUP = 10//团队群
        const val POINT = 20//考点群
        const val TEAM = 30//团队战报群
    }

    /**
     * 消息目标类型 target_type
     */
    object MsgWppTargetType {
        const val OTHER = 10//其他
        const val BR_REGISTER = 20//团队注册到团队助手
        const val TEAM_ASSISTANT = 30//团队助手特性到团队战报群
    }


    /**请求方式*/
    object RequestType {
        /**
         * The two codes are not consecutive: 1001 for the local server, 1003 for the other one.
         */
        const val REQUEST_LOCAL = 1001//本地服务器
        const val REQUEST_UMS = 1003//UMS
    }

    /**
     * 消息类型 mime_kind
     */
    object MessageMimeKind {
        /**
         * Codes grow in steps of 10. EXTRA = 50 is declared last but sits between VOICE (30) and
         * TABLE (60) in value.
         */
        const val TEXT = 10//文字代表
        const val VIDEO = 20//视频代表
        const val PIC = 40//图片代表
        const val VOICE = 30//语音代表
        const val TABLE = 60//表格
        const val URL = 70//URL
        const val EXTRA = 50//EXTRA:额外结构消息包含视频，图片，语音控制等操作
    }
    /**
     * Arouter 路由类型
     */
    object ArouterFromeType {
        /**
         * Source codes run from 1 to 16. FROME_UNKNOW = -1 is the fallback for any caller that
         * does not pass a known source.
         */
        const val FROME_TEAM_APPLY = 1//团队申请
        const val FROME_OTHER = 2// 其他~用于跳转判断的，只显示信息的页面
        const val FROME_IDCARD = 3// 验证身份证
        const val FROME_WORKBENCH = 4// 工作台
        const val FROME_TEAM_COMMPLETED = 5// 团队完善信息
        const val FROME_BANKCARD_COMPLETED = 6// 银行卡完善信息
        const val FROME_LOGIN = 7// 登录
        const val FROME_PERSONAL_CENTER = 8//个人中心
        const val FROME_QRCODE_SCAN = 9 //扫码结果
        const val FROME_CHANGE_BANKCARD = 10 //更换银行卡
        const val FROME_ARCHIVE_INFO = 11 //查看档案信息
        const val FROME_ARCHIVE_SETTING = 12 //设置档案信息
        const val FROME_HALOU_HUANDIAN = 13 //换电
        const val FROME_HOME = 14 //主页跳转
        const val FROM_MEMBER_ARCHIVE = 15 //查看成员档案信息
        const val FROM_APPLY_JOIN_TEAM = 16 //扫码申请加入团队
        const val FROME_UNKNOW = -1// 未知
    }

    object ScreenshotsSource {
        /**
         * Three-way code: 1, 0 and -1. Zero is a real source here, not a missing one.
         */
        const val APP = 1// app
        const val OTHER = -1//未知
        const val NAME = 0 //伙伴端
    }
    /**
     * 账户流水
     */
    object SubType {
        /**
         * Flow types in steps of 10.
         */
        const val RECHARGE = 10//充值
        const val INCOME = 20//收入
        const val WINTHDRAW = 30//提现
        const val DEDUCTION = 40//扣款

    }
    /**
     *账单状态
     */
    object BillState{
        /**
         * 1 pending, 100 success, -100 invalid; a positive value is therefore not the same as
         * success.
         */
        const val WAITING=1//待入账
        const val SUCCESS=100//成功
        const val FAILURE=-100//失效
    }

    /**
     *微信绑定状态
     */
    object WechatBindStatus{
        /**
         * Only bound (100) and deleted (-100).
         */
        const val BINDED=100//已绑定
        const val DELETE=-100//已删除
    }

    /**
     * 合伙人合作状态文字
     */
    object UserSignStateText{
        /**
         * Display strings; these entries are not paired by name with the UserSignState codes.
         */
        const val WAITING_COOPERATION="待合作"//待合作
        const val IN_COOPERATIONING="合作中"//合作中
        const val DELETED="已删除"//已删除
        const val RELIEVED="已解除"//已解除
    }

    /**
     * 合伙人合作状态
     */
    object UserSignState{
        const val STAFF_NO_SIGN=1//未签约
        /**
         * Signed states sit at 100 and above (100 to 103), and ended or removed states are
         * negative (-50, -51, -100, -101). A range check such as ≥ 100 picks out all four signed
         * states.
         */
        const val STAFF_TRUE_SIGN=100//真签
        const val STAFF_CANCELLED=-100//正在解约

        const val STAFF_DEPARTURE=-50//已解约
        const val STAFF_DEPARTURE_APPROVAL=-51//解约审批

        const val STAFF_DELETE=-101//已删除
        const val STAFF_WAIT_APPROVAL=50  //待审批
        const val STAFF_CHANGE_SIGN = 101 //变更中
        const val STAFF_RENEWAL_SIGN = 102 //续签中
        const val STAFF_REPAIR_SIGN = 103 //补签中
    }

    /**
     * 个人独立运营商注册状态
     */
    object IndividualRegisterState {
        /**
         * Registration steps 1, 10 and 100, with -100 for failure.
         */
        const val INIT = 1
        const val DOING = 10
        const val OK = 100
        const val FAILED = -100
    }

    /**
     * 服务费状态 apply_state
     */
    object SalaryApplyStatus {
        /**
         * Forward steps run 0 to 10 and then 20 for settled; failures and closures run -2 to -9.
         * ORDER_SUBMIT is 0, so an Int that defaults to 0 reads as a submitted order and cannot
         * signal "no status".
         */
        const val ORDER_SUBMIT=0//订单提交
        const val ORDER_ASSIGNED=1//订单审核通过
        const val APPROVE_INIT=2//审批中(初始状态)
        const val APPROVE_SUBMIT=3//审批通过，待提交签约
        const val APPROVED=4//签约成功，已审核通过

        const val CONTRACT_INIT=5//待合同审核
        const val CONTRACT_REVIEW=6//合同审核通过
        const val LOAN_INIT=7//待放款
        const val LOANING=8//放款中
        const val LOAN_SUCCESSED=9//放款成功
        const val WAITING_REPAYMENT=10//待还款
        const val COLSED_ACCOUNT=20//已结清



        const val ORDER_CLOSED=-2//订单审核失败
        /**
         * The one negative code without an inline label; its name is all that describes it.
         */
        const val APPROVED_UNPASSED=-3
        const val APPROVED_CLOSED=-4//签约关闭
        const val CONTRACT_AUDIT_FAILED=-5//合同审核失败

        const val CONTRACT_CLOSED=-6//合同关闭

        const val LOAN_FAILURE=-7//放款失败
        const val LOAN_CLOSED=-8//放款关闭

        const val AUDIT_UNPASSED=-9//审核失败


    }

    /**
     * 伙伴推荐的候选人状态
     */
    object RecommendStaffStatus{
        /**
         * UN_KNOW = -1 is the fallback code.
         */
        const val UN_KNOW=-1//未知
        const val SAVED=1//已保存
        const val RECOMMENDED=10//已推荐
        const val ALREADY_EMPLOYED=100//已录用
    }

    /**
     * 工作状态
     */
    object WorkStatus {
        /**
         * A ± pair, like WorkExperience below.
         */
        const val ON_JOB = 100
        const val OFF_JOB = -100
    }

    /**
     * 工作经验
     */
    object WorkExperience {
        const val YES = 50
        const val NO = -50
    }


    /**
     * 用户职位
     */
    object UserPositioon {
        /**
         * Position codes 1009 and 1010.
         */
        const val KNIGHT_COMMANDER = 1009//骑士长
        const val KNIGHT = 1010//骑士
    }

    /**
     * 物料领用 领取状态
     */
    object MaterialDistributionState {
        /**
         * INIT = 1 comes before received (10) and returned (40).
         */
        const val INIT = 1
        const val RECEIVE = 10//已领取
        const val RETURN = 40//已退回
    }

    /**
     * 道具获取方式
     */
    object AcquireType{
        const val SELF = 1//自购
        const val RENT = 2//租借
    }
    /**
     * 是否有押金
     */
    object PledgeMoneyType{
        /**
         * Int codes 1 and 2 rather than a Boolean. A value of 0 matches neither TRUE nor FALSE.
         */
        const val TRUE= 1//有押金
        const val FALSE= 2//没有押金
    }



    /**
     * 费用扣款类型
     */
    object FeeMoneyDeductionType{
        /**
         * Deduction modes in steps of 10.
         */
        const val ONCE= 10//一次扣款
        const val MONTH= 20//按月扣款
        const val NOT= 30//不扣款
        const val EVER= 40//永久扣款
    }

    /**
     * 物料信息 按单品类型
     */
    object MaterialDistributionDetailsType{
        const val TYPE_DISTRIBUTION= 1//领用
        const val TYPE_DEDUCTION= 2//扣款
    }

    /**
     * 团队app列表code
     */
    object TeamAppType{
        /**
         * String codes compared with ==, which in Kotlin is case-sensitive, so the exact spelling
         * must match.
         */
        const val MATERIAL_DISTRIBUTION = "receive_material" //物料领用
        const val OPERATIN_COMPASS = "data_compass" //运营罗盘
        const val SALARY_LOAN = "advance_service_charge" //薪资借支服务费
        const val RECOMMENDATION_FEE = "internal_recommend" //内部推荐奖
        const val INSURANCE = "insurance" //保险
        const val LEAVE_ORDER = "leave_order" //打班订单
        const val WORKING_FILE = "work_profile" //工作档案
        const val TEAM_INFO = "team_info" //设置
        const val STUDY = "study" //学习
    }

    object IndustryType{
        /**
         * Codes are multiples of 1000. They are declared out of order and 12000 is not among them.
         */
        const val INDUSTRY_LOGISTICS = 1000//外卖物流
        const val INDUSTRY_TAXI  = 2000// 网约车
        const val INDUSTRY_BICYCLE = 5000//共享单车
        const val INDUSTRY_CLEANING  =3000//保洁
        const val INDUSTRY_SECURITY = 4000//保安
        const val INDUSTRY_PROMOTION  =6000//导购
        const val INDUSTRY_BUSINESS_SERVICE = 7000 // 商务客服
        const val INDUSTRY_AGENT_OPERATION = 8000 //代运营
        const val INDUSTRY_HOTEL = 9000 //酒店
        const val INDUSTRY_ADVERTISING = 10000 //广告推广
        const val INDUSTRY_CARSHARING = 11000 //分时汽车
        const val INDUSTRY_ANCHOR = 13000 //主播
    }

    object RecruitmentChannelId{
        /**
         * Each constant's name repeats its value.
         */
        const val CHANNEL_5001 = 5001
        const val CHANNEL_5002 = 5002
        const val CHANNEL_5003 = 5003
        const val CHANNEL_5004 = 5004
        const val CHANNEL_5005 = 5005
        const val CHANNEL_5006 = 5006
    }

    /**
     * 合伙人签名类型
     */
    object SignType{
        /**
         * Sign types in steps of 10.
         */
        const val  SIGN_TYPE_TIME=10//年制
        const val  SIGN_TYPE_IOB=20//月制
        const val  SIGN_TYPE_AGENT=30//代理制

    }

    /**
     * 合同状态
     */
    object ContractState{
        /**
         * String states. ConstractState below keeps Int states under a near-identical name, so the
         * right object must be chosen by the type of the value.
         */
        const val INIT="init"
        const val GET="get"

    }

    /**
     * 个人备案类型
     */
    object IndividualType{
        const val A = 3001
        const val B = 3002
    }
    /**
     * 个人信息完善 100 : 完善, 1: 未完善, -100: 申请失败, 103: 关闭, 10: 申请中 申请中代表今=待审核
     */
    object IndividualState{
        /**
         * Entries pair with IndividualStateText by name, such as STATE_100 with STATE_100.
         */
        const val STATE_100 = 100 //完善
        const val STATE_1 = 1 //未完善
        const val STATE_NEGATIVE_100 = -100 //申请失败
        const val STATE_103 = 103 // 个体工商未备案，审核停止
        const val STATE_10 = 10 //待审核

        /**
         * IndividualStateText has no STATE_NEGATIVE_10 entry, so a name-based lookup for this code
         * finds no label.
         */
        const val STATE_NEGATIVE_10 = -10 //拒绝
    }

    /**
     * 个人信息完善文字
     */
    object IndividualStateText{
        const val STATE_1 = "未完善" //未完善
        const val STATE_100 = "已完善" //完善
        const val STATE_NEGATIVE_100 = "审核失败" //申请失败
        const val STATE_103 = "审核挂起" // 个体工商未备案，审核停止
        const val STATE_10 = "进行中" //待审核

        /**
         * The one label in this object with no numeric counterpart in IndividualState.
         */
        const val STATE_REVIEW_PENDING = "审核待定" //审核待定
    }
    /**
     * 面对面会议操作类型
     */
    object MeetingOptionType{
        /**
         * DEBUG = -1 sits outside the 1 to 4 range of the normal operations.
         */
        const val DEBUG = -1//生成联调面对面会议集
        const val CREATE = 1//创建面对面会议
        const val EDIT = 2//编辑面对面会议
        const val DETAILS = 3//面对面会议详情
        const val LIST = 4//面对面会议列表

    }

    /**
     * messsage item加载状态
     */
    object MessageLoadingState{
        /**
         * LOADING is 0, so an Int defaulting to 0 reads as still loading.
         */
        const val LOADING = 0
        const val SUCCESS = 100
        const val ERROR = -100
    }

    /**
     * verycamera实名认证状态
     */
    object IdentityCompletedState{
        /**
         * COMPLETED is 0, and the positive values name the missing piece. A check for "done" must
         * test == 0, not truthiness.
         */
        const val COMPLETED = 0                            //认证完成
        const val UN_COMPLETED_LACK_HAND = 1              //认证未完成，缺少手持半身照
        const val UN_COMPLETED_LACK_FRONT_OR_BACK = 2     //认证未完成，缺少身份证正反面
    }

    /**
     * verycamera银行卡认证状态
     */
    object BankCardCompletedState{
        /**
         * Same layout as IdentityCompletedState: 0 means complete, and 1 or 2 name what is
         * missing.
         */
        const val COMPLETED = 0                           //认证完成
        const val UN_COMPLETED_LACK_NUMBER = 1            //认证未完成，缺少银行卡号
        const val UN_COMPLETED_LACK_OTHER = 2             //认证未完成，缺少其它信息
    }

    // 资料类型
    object ProfileType {
        /**
         * 10 and 20 pick the profile kind.
         */
        const val KINGHT_TYPE = 10    // 伙伴
        const val OWNER_TYPE = 20    // 业主
    }

    /**
     * 户籍截图判断日期
     */
    object HousholdScreenshotDate {
        /**
         * Day-of-month number used by the household-screenshot date check.
         */
        const val DATE = 9    // 9号
    }

    /**
     * APP 配置类型
     */
    object AppConfigType {
        /**
         * Lower-case environment names, compared as exact strings.
         */
        const val LOCAL = "local"
        const val DEMO = "demo"
        const val DEV = "dev"
        const val QA = "qa"
        const val PRODUCTION = "production"
    }

    object BaiduOcrIdCardRiskType {
        /**
         * Lower-case strings compared exactly, with "unknown" as the fallback.
         */
        const val TEMPORARY = "temporary"
        const val NORMAL = "normal"
        const val COPY = "copy"
        const val SCREEN = "screen"
        const val UNKNOWN = "unknown"
    }

    object BaiduOcrIdCardImageStatus {
        /**
         * Lower-case strings compared exactly; NORMAL is the only non-problem value.
         */
        const val OVER_DARK = "over_dark"
        const val OVER_EXPOSURE = "over_exposure"
        const val BLURRED = "blurred"
        const val OTHER_TYPE_CARD = "other_type_card"
        const val REVERSED_SIDE = "reversed_side"
        const val NON_IDCARD = "non_idcard"
        const val NORMAL = "normal"
        const val UNKNOWN = "unknown"
    }

    object IdCardNumberType {
        /**
         * The codes are strings of digits, so an Int 0 never equals TYPE_0. Compare as strings or
         * convert first.
         */
        const val TYPE_0 = "0"
        const val TYPE_1 = "1"
        const val TYPE_2 = "2"
        const val TYPE_3 = "3"
        const val TYPE_4 = "4"
        const val TYPE_NEGATIVE_1 = "-1"
    }

    object IdCardType{
        /**
         * An Int code, while BaiduOcrIdCardRiskType.TEMPORARY is a string, so the two cannot be
         * compared directly.
         */
        const val NORMAL = 10
        const val TEMPORARY = 20
    }

    /**
     * 合同状态
     */
    object ConstractState{
        /**
         * 1 init, 50 signed, 100 in performance, -105 expired.
         */
        const val INIT=1
        const val SING_SUCCESS=50
        const val PERFORMANCE=100
        const val EXPIRED=-105
    }

    /**
     * 个人信息变更类型
     */
    object PersonInfoChangeType{
        /**
         * Declared out of order. By value the types run 10, 20, 25, 30, 40.
         */
        const val CARD_NUMBER=20
        const val CARD_TEMPORARY=40
        const val NAME=10
        const val CARD_EXPIRED=30
        const val RE_AUTH=25
    }

    /**
     * 个人信息变更状态
     */
    object PersonInfoChangeState{
        /**
         * 1 changing, 50 approving, 100 approved; -50 and -101 are the rejected and deleted ends.
         */
        const val APPROVED=100
        const val CHANGING=1
        const val APPROVING=50
        const val DELETED=-101
        const val REJECTED=-50
    }

    object EntrustSource {
        /**
         * UNKNOWN = -1 is the fallback for any unlisted source; 40 is not among the listed codes.
         */
        const val BODU = 10
        const val MENGDA = 20
        const val ZONG_JIAN = 30
        const val CAI_XING_BANG = 50
        const val UNKNOWN = -1 // 未知
    }

    object  SignPromptType{
        /**
         * 10 renewal, 20 new.
         */
        const val RE_SIGN = 10 //续签
        const val NEW_SIGN = 20 //新签
    }

    /**
     * 可领工服状态
     */
    object MaskOrderState{
        /**
         * MaskOrderState and CostAgentState share the values 1, 50, 100 and -50, and
         * MaskOrderStateText holds matching labels under the same member names.
         */
        const val APPROVING = 1 // 预约中
        const val APPROVED = 50 //待领取
        const val RECEIVEED = 100 // 已领取
        const val REJECTED = -50 // 被拒绝
    }

    /**
     * require_apply_state
     */
    object CostAgentState{
        /**
         * Same four values and names as MaskOrderState.
         */
        const val APPROVING = 1 // 预约中
        const val APPROVED = 50 //待领取
        const val RECEIVEED = 100 // 已领取
        const val REJECTED = -50 // 被拒绝
    }

    object LeaveUnit{
        /**
         * 10 for whole days, 20 for hours.
         */
        const val UNIT_DATE = 10 // date
        const val UNIT_HOUR = 20 //hour
    }

    object MaskOrderStateText{
        /**
         * Labels paired by member name with MaskOrderState.
         */
        const val APPROVING = "已预约"
        const val APPROVED = "待领取"
        const val RECEIVEED = "已领取"
        const val REJECTED = "被拒绝"
    }

    // 认证类型
    object CertificationType{
        /**
         * 10 for ID card, 20 for face.
         */
        const val CARD =10 // 身份证认证
        const val FACE = 20 // 人脸识别
    }

    // 资料存储类型
    object SaveFileType{
        /**
         * Declared out of numeric order: 1, 2 and 3 map to the cloud store, local and S3.
         */
        const val NATIVE = 2 // 本地
        const val QINIU = 1 // 七牛
        const val S3 = 3 // S3
    }

    // 最近认证信息状态
    object AttestNoticeType {
        /**
         * Codes 1 to 4 and 6; 5 has no entry.
         */
        const val ATTEST_NOTICE_ID_CARD = 1  // 身份证
        const val ATTEST_NOTICE_NAME = 3  // 姓名
        const val ATTEST_NOTICE_IT_ID = 2  // 支付宝ID
        const val ATTEST_NOTICE_CONTRACT = 4  // 签约
        const val ATTEST_NOTICE_TEAM = 6 // 团队
    }


    object ImageType{
        /**
         * 0 for Base64, 1 for URL. A 0 default therefore reads as Base64.
         */
        const val IMAGE_TYPE_BASE64 = 0 //base 64 类型
        const val IMAGE_TYPE_URL = 1 // 图片url
    }

    /**
     * APP 名称
     */
    object AppType {
        /**
         * String identifiers for the two apps; AppName below holds the display names under the
         * same member names, OWNER and BOSS.
         */
        const val OWNER = "boss-owner-android" // BOSS当家
        const val BOSS = "aoao-boss-android" // BOSS骑士
    }

    object AppName {
        const val OWNER = "BOSS当家" // BOSS当家
        const val BOSS = "BOSS骑士" // BOSS骑士
    }

    // 经济人审核详情状态
    object AgentDetailPageState {
        /**
         * Compared as exact strings, so mixed case such as "Edit_upload" must match exactly.
         */
        const val STATE_EDIT = "Edit" // 编辑
        const val STATE_UPLOAD = "Upload"  // 上传委托书
        const val STATE_EDIT_UPLOAD = "Edit_upload" // 二次编辑上传委托书
        const val STATE_READ = "Read"// 只读
    }

    // 经济人审页面型
    object AgentPageState {
        /**
         * Lower-case page-mode strings.
         */
        const val SHOW_TYPE_GUIDE = "guide"  // 指导页面
        const val SHOW_TYPE_LIST = "list"  // 列表页面
    }

    object MemberVerifyState {
        const val PENDING = 10      // 待审核
        const val AGREED = 100      // 同意
        const val REJECTED = -50    // 拒绝
    }

    object UploadCardType {
        const val FROUNT_PHOTO_TYPE = 0  // 正面照
        const val BACK_PHOTO_TYPE = 1   // 反面照
        const val HAND_BUST_PHOTO_TYPE = 2  // 手持半身照
        const val BANK_CARD_PHOTO_TYPE = 2  // 银行卡照
    }

    // 经纪人申请状态
    object AgentState {
        /**
         * 1 draft, 10 retracted, 20 rejected, 50 pending, 100 passed; expiry is the only negative
         * code, at -100.
         */
        const val COLLECTION_TRACK_DRAFT = 1          // 草稿
        const val COLLECTION_TRACK_RETRACT = 10      // 撤回
        const val COLLECTION_TRACK_REJECT = 20       // 拒绝
        const val COLLECTION_TRACK_EXPIRE = -100   // 过期
        const val COLLECTION_TRACK_CHECK_PENDING = 50    // 待审核
        const val COLLECTION_TRACK_AGREE = 100     // 通过
    }

    // 商户 logo 标识
    object MechantCode{
        /**
         * Mixed-case string codes, matched exactly.
         */
        const val KeJiSi_LOGO = "KeJiSi"
        const val DAYIYUAN_LOGO = "DaYiYuan"
    }

    object WorkFileOptionType{

        /**
         * Options numbered 0 to 7 with no gaps.
         */
        const val IDENTITY_INFO = 0 // 身份信息
        const val CARD_INFO = 1     //银行卡信息
        const val WORK_PERMIT_INFO = 2 // 居住证信息
        const val ELECTRONIC_CONTRACT = 3 // 电子合同信息
        const val PERSONAL_INFO = 4 //个人信息
        const val BASE_INFO = 5 // 档案信息
        const val TAX_INFO = 6 // 税务信息
        const val PEOPLE_TYPE = 7 // 人资信息
    }


    /**
     * 用户在团队中的角色
     */
    object MemberRoleType {
        /**
         * Role codes 1 to 3.
         */
        const val MEMBER = 1              // 成员
        const val ADMIN  = 2              // 管理员
        const val OWNER  = 3              // 主管
    }

    object TagArouterType{
        /**
         * 1 current month, 2 history.
         */
        const val CURRENT_MONTH_TYPE = 1 //本月标签
        const val HISTORY_TYPE = 2 //历史标签
    }

    object AccountPermission {
        /**
         * Dotted permission strings compared exactly.
         */
        const val TEAM_MEMBER_ROLES = "account.role.get_team_member_roles"   // 团队成员角色
        const val ACCOUNT_QUIT = "team.account.quit"              // 解绑合伙人
        const val ACCOUNT_FIND = "team.account.find"  //  生效中合伙人列表
        const val LEAVE_MANAGE = "account.leave.manage"  // 打班管理
        const val COLLECT_APPLY = "staff.collect_apply.manage"  // 领取工服
        const val PERMISSION_SET = "account.permission.set"  // 设置权限
        const val MANAGE_FIRST = "staff.one_profile.manage"  // 工作档案
        const val MANAGE_SECOND = "staff.two_profile.manage"  // 工作档案
        const val INVITE_MEMBERS = "invite.members"  // 邀请伙伴
        const val ACCOUNT_IDENTITY = "account.idcard_change_log.manage"  // 实名认证
        const val ACCOUNT_APPROVAL = "team.account.approval"  // 审批
        /**
         * The longest key, with a three-part prefix; it must be copied exactly.
         */
        const val SET_USER_INDIVIDUAL_INFO = "team_account.team_account.set_user_individual_info"  // 设置个人信息
    }


}

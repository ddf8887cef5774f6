/*
 * Holds the names of tracked events as string constants, one per user action or screen, such as
 * withdrawals, phone checks, team joins, contracts, bank cards and work cards. Each value is its
 * constant name with the prefix EVENT_.
 */
package com.quanorio.tracker.data

/**
 * Because these are const val, the strings are copied into calling code when it compiles, so
 * changing a value means rebuilding every caller that uses it.
 */
object EventNames {
    const val WITHDRAW_SUCCESS = "EVENT_WITHDRAW_SUCCESS" //提现成功
    const val SCORE = "EVENT_SCORE"
    const val OPEN_ELECTRONIC_ACCOUNT = "EVENT_OPEN_ELECTRONIC_ACCOUNT" //开通电子账户
    const val PAY_ADVANCE = "EVENT_PAY_ADVANCE"
    const val INSURANCE = "EVENT_INSURANCE"
    /**
     * The phone-number check at sign-up and the check during a number change have two separate
     * names.
     */
    const val PHONE_NOT_USED = "EVENT_PHONE_NOT_USED" //手机号未被使用校验
    const val CHANGE_PHONE_NOT_USED = "EVENT_CHANGE_PHONE_NOT_USED" //修改手机号时未被使用校验
    const val IDCARD_VERIFY = "EVENT_IDCARD_VERIFY"
    const val COMMIT_IDCARD_VERIFY = "EVENT_COMMIT_IDCARD_VERIFY"
    const val MSG_PAY_ADVANCE = "EVENT_MSG_PAY_ADVANCE"
    const val MSG_ELECTRONIC_ACCOUNT = "EVENT_MSG_ELECTRONIC_ACCOUNT"
    const val MSG_BOSS_ASSISTANT = "EVENT_MSG_BOSS_ASSISTANT"
    const val SCAN_JOIN_TEAM = "EVENT_SCAN_JOIN_TEAM" //扫码加入团队
    const val APPLY_JOIN_TEAM = "EVENT_APPLY_JOIN_TEAM" //申请加入团队
    const val COMMIT_APPLY_JOIN_TEAM = "EVENT_COMMIT_APPLY_JOIN_TEAM" //申请加入团队提交
    const val STAFF = "EVENT_STAFF"
    const val CONTRACT_INFO = "EVENT_CONTRACT_INFO" //合同信息
    const val GO_SIGN_CONTRACT = "EVENT_GO_SIGN_CONTRACT" //电子签约
    const val SIGN_CONTRACT = "EVENT_SIGN_CONTRACT" //签约
    const val INDIVIDUAL_REGISTER = "EVENT_INDIVIDUAL_REGISTER" //个体户注册
    const val INDIVIDUAL_REGISTER_BD = "EVENT_INDIVIDUAL_REGISTER_BD"
    const val TAX_REGISTRATION_ZJ = "EVENT_TAX_REGISTRATION_ZJ"
    const val UPLOAD_REGISTER_SCREENSHOT = "EVENT_UPLOAD_REGISTER_SCREENSHOT" //上传截图
    const val BANK_CARD = "EVENT_BANK_CARD"
    const val CHANGE_BANK_CARD = "EVENT_CHANGE_BANK_CARD"
    const val COMMIT_BANK_CARD = "EVENT_COMMIT_BANK_CARD" //提交银行卡信息
    const val WORK_CARD = "EVENT_WORK_CARD"
    const val COMMIT_WORK_CARD = "EVENT_COMMIT_WORK_CARD" //提交工牌
    /**
     * CHANGE_PHONE and CHANGE_PHONE_NEW are distinct strings, so events sent under one are not
     * counted under the other.
     */
    const val CHANGE_PHONE = "EVENT_CHANGE_PHONE" //修改手机号
    const val CHANGE_PHONE_NEW = "EVENT_CHANGE_PHONE_NEW" //修改手机号（新）
    const val WALLET = "EVENT_WALLET" //钱包进入
    const val BIND_WECHAT = "EVENT_BIND_WECHAT" //绑定微信
    const val WITHDRAW_WANT = "EVENT_WITHDRAW_WANT" //点击提现
    const val WITHDRAW_IMMEDIATE = "EVENT_WITHDRAW_IMMEDIATE" //确认提现

}

package com.quanorio.base_ocr.card

/**
 * 识别出来的身份证及银行卡信息
 */
data class CardInfo(
    //姓名
    var name: String? = null,

    //性别
    var gender: String? = null,

    //民族
    var ethnic: String? = null,

    //出生
    var birthday: String? = null,

    //身份证的地址
    var address: String? = null,

    // 签发日期
    var signDate: String? = null,

    // 失效日期
    var expiryDate: String? = null,

    // 签发机构
    var issueAuthority: String? = null,

    //身份证号
    var idNumber: String? = null,

    var imageStatus: String? = null,

    var riskType: String? = null,

    //正反面
    var idCardSide: String? = null,

    var bankCardNumber: String? = null,

    var bankName: String? = null
)

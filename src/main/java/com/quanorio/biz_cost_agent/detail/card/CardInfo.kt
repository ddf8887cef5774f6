/*
 * Mutable holder for one person's card data: text fields for identity and bank card details, plus,
 * for each of the front, back and bank images, a Bitmap, a local path and two string fields.
 */
package com.quanorio.biz_cost_agent.detail.card

import android.graphics.Bitmap

/**
 * Every property is nullable and defaults to null, so an instance can be created empty and filled
 * in one field at a time as each card side is read.
 */
class CardInfo(
    var name: String? = null,
    var phone: String? = null,
    var gender: String? = null,
    var ethnic: String? = null,
    var birthday: String? = null,
    var address: String? = null,
    var signDate: String? = null,
    var expiryDate: String? = null,
    var issueAuthority: String? = null,
    var idNumber: String? = null,
    var imageStatus: String? = null,
    var riskType: String? = null,
    var idCardSide: String? = null,
    var frontBitmap: Bitmap? = null,
    var frontBitmapPath: String? = null,
    var idCardFrontUrl: String? = null,
    var idCardFront: String? = null,
    var backBitmap: Bitmap? = null,
    var backBitmapPath: String? = null,
    var idCardBackUrl: String? = null,
    var idCardBack: String? = null,
    var bankBitmap: Bitmap? = null,
    var bankBitmapPath: String? = null,
    var bankCardFrontUrl: String? = null,
    var bankCardFront: String? = null,
    var bankCardNumber: String? = null,
    var bankName: String? = null,
    var bankNameLocation: String? = null,
    var bankLocationList: List<String>? = null,
    var bankBranchName: String? = null,
    var endDate: String? = null,
    var fromDate: String? = null,
    var state: Int? = null,
    var id: String? = null,
)

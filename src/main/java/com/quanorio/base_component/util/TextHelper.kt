/*
 * Turns nullable model values into display strings: fallback text for empty input, cent amounts as
 * two-decimal money, minute durations as days or hours, digit grouping with commas, masked card
 * and ID numbers, and numeric or string codes mapped to fixed labels. The functions keep no state.
 * A few build on others here: the base-URL helper uses the empty-text fallback, and the custom-ID
 * list uses getIdTv and getDefaultText.
 */
package com.quanorio.base_component.util

import android.text.TextUtils
import com.lordebex.util.Utils
import com.quanorio.base_component.bean.bean.archive.IdInfo
import java.util.Locale

object TextHelper {


    /**
     * Null and "" both get the fallback, but whitespace-only text such as " " is returned
     * unchanged; the three helpers below behave the same way.
     */
    fun getDefaultText(text: String?): String = if (text.isNullOrEmpty()) "无" else text


    fun getDefaultUnkonwText(text: String?): String = if (text.isNullOrEmpty()) "未知" else text


    fun getDefaultEmptyText(text: String?): String = if (text.isNullOrEmpty()) "" else text


    fun getDefaultUnWriteText(text: String?): String = if (text.isNullOrEmpty()) "未填写" else text


    /**
     * Null or empty input becomes "/", because the empty fallback still gets the slash appended.
     */
    fun getDefultBaseUrlText(text: String?): String {
        val defaultEmptyText = getDefaultEmptyText(text)

        if (!defaultEmptyText.endsWith("/")) {
            return "$defaultEmptyText/"
        }
        return defaultEmptyText
    }

    fun getText(strRes: Int): String {
        return Utils.getApp().getString(strRes)
    }


    /**
     * Walks the digits from the right and adds a comma after every third one, except after the
     * leading digit, then reverses the result: 1234567 becomes "765,432,1", which reverses to
     * "1,234,567".
     */
    fun getCommaSplitText(number: Int): String {
        val stringBuilder = StringBuilder()
        val originalNumberStr = number.toString()

        var isAppendCommaCount = 0
        for (i in originalNumberStr.length - 1 downTo 0) {
            stringBuilder.append(originalNumberStr[i])
            isAppendCommaCount++

            if (i != 0 && isAppendCommaCount % 3 == 0) {
                stringBuilder.append(",")
            }
        }
        return stringBuilder.reverse().toString()
    }


    /**
     * The input is in cents, so 12345 gives "123.45"; the decimal separator follows the default
     * locale.
     */
    fun getMoneyText(money: Int?): String {
        if (money == null) {
            return "0.00"
        }
        return String.format(Locale.getDefault(), "%.2f", (money / 100.0))
    }


    fun getDateText(duration: Int?): String {
        if (duration == null) {
            return "0.0天"
        }
        // Divides minutes by 24 and 60 and keeps one decimal: 2160 gives 1.5 followed by the day
        // suffix.
        return String.format(Locale.getDefault(), "%.1f%s", (duration.toFloat() / 24 / 60), "天")
    }


    fun getHourText(duration: Int?): String {
        if (duration == null) {
            return "0小时"
        }
        // Float division followed by toInt truncates, so 150 minutes gives 2.5, which becomes 2.
        return String.format(Locale.getDefault(), "%d%s", (duration.toFloat() / 60).toInt(), "小时")
    }


    /**
     * 通过文件名获得文件类型
     */
    fun getFileTypeByFileName(fileName: String?): String? {
        // Returns the text after the last dot. "a.tar.gz" gives "gz", a name with no dot comes
        // back whole, and "a." gives "" because split keeps the trailing empty piece.
        if (fileName.isNullOrEmpty()) {
            return null
        }
        val stringSplit = fileName.split(Regex("\\."))
        return stringSplit.last()
    }

    fun getLongMoneyText(money: Long?): String {
        if (money == null) {
            return "0.00"
        }
        return String.format(Locale.getDefault(), "%.2f", (money / 100.0))
    }


    /**
     * Null and unlisted codes give an empty string, as in the other code-to-label lookups below.
     */
    fun getAcquireTypeText(acquireType: Int?): String {
        return when (acquireType) {
            1 -> "自采"
            2 -> "租赁"
            else -> ""
        }
    }


    /**
     * 资产所属
     * @param platformName String?  平台商名称
     * @param supplierName String?  商户名称
     * @param cityName String?      城市名
     * @param bizDistrictName String?   商圈名称
     * @return String   显示的文本
     */
    fun getBelongText(
        platformName: String?,
        supplierName: String?,
        cityName: String?,
        bizDistrictName: String?
    ): String {
        // Joins the non-empty parts in a fixed order, putting "-" only between parts that are
        // present, so (null, "S", "C", "") gives "S-C".
        val stringBuilder = StringBuilder()
        if (!TextUtils.isEmpty(platformName)) {
            stringBuilder.append(platformName)
        }

        if (!TextUtils.isEmpty(supplierName)) {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append("-")
            }
            stringBuilder.append(supplierName)
        }

        if (!TextUtils.isEmpty(cityName)) {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append("-")
            }
            stringBuilder.append(cityName)
        }

        if (!TextUtils.isEmpty(bizDistrictName)) {
            if (stringBuilder.isNotEmpty()) {
                stringBuilder.append("-")
            }
            stringBuilder.append(bizDistrictName)
        }
        return stringBuilder.toString()
    }

    fun getPledgeMoneyTypeText(type: Int?): String {
        return when (type) {
            1 -> "扣"
            2 -> "不扣"
            else -> ""
        }
    }

    /**
     * 服务费扣费方式
     */
    fun getFeeMoneyDeductionTypeText(type: Int?): String {
        return when (type) {
            10 -> "一次扣"
            20 -> "分期扣"
            30 -> "不扣"
            40 -> "一直扣"
            else -> ""
        }
    }


    fun getMaterialDistributionStateText(state: Int?): String {
        return when (state) {
            1 -> "待领用"
            10 -> "已领用"
            else -> ""
        }
    }

    fun getMoneySplitText(money: Long?): String {
        if (money == null) {
            return ""
        }

        val stringBuilder = StringBuilder()

        // Locale.US guarantees "." as the decimal point, so the split below finds both parts
        // whatever the device locale is.
        val originalNumberStr = String.format(Locale.US, "%.2f", (money / 100.0))
        val splitNumberStr = originalNumberStr.split(Regex("\\.")).dropLastWhile { it.isEmpty() }

        // Index 1 always exists because %.2f always emits two decimals; 123456789 cents gives
        // "1234567.89" and then "1,234,567.89".
        val toArray = splitNumberStr.toTypedArray()
        val intPartIntNumberStr = toArray[0]

        var isAppendCommaCount = 0

        for (i in intPartIntNumberStr.length - 1 downTo 0) {
            stringBuilder.append(intPartIntNumberStr[i])
            isAppendCommaCount++

            if (i != 0 && isAppendCommaCount % 3 == 0) {
                stringBuilder.append(",")
            }
        }
        return String.format(
            Locale.getDefault(),
            "%s.%s",
            stringBuilder.reverse().toString(),
            toArray[1]
        )
    }


    /**
     * Null and values below 1000 give 0. Levels step up at 1000, 3000, 8000, 15000, 30000 and
     * 50000, and every value from 50000 up to Int.MAX_VALUE gives 6.
     */
    fun getTypeCLevel(placeSeason: Int?): Int? {
        if (placeSeason == null) {
            return 0
        }

        return when (placeSeason) {
            in 1000..2999 -> 1
            in 3000..7999 -> 2
            in 8000..14999 -> 3
            in 15000..29999 -> 4
            in 30000..49999 -> 5
            in 50000..2147483647 -> 6
            else -> 0
        }
    }


    /**
     * Null and values below 100 give 0, and 5000 or more gives 7.
     */
    fun getTypeBLevel(praiseOrderQty: Int?): Int? {
        if (praiseOrderQty == null) {
            return 0
        }

        return when (praiseOrderQty) {
            in 100..299 -> 1
            in 300..499 -> 2
            in 500..999 -> 3
            in 1000..1499 -> 4
            in 1500..1999 -> 5
            in 2000..4999 -> 6
            in 5000..2147483647 -> 7
            else -> 0
        }
    }


    fun getTypeALevel(placeSeason: Int?): Int? {
        // Maps months in pairs after 1, so 2–3 give 2 and so on up to 12, which gives 7; null,
        // zero, negative values or values above 12 give 0.
        return when (placeSeason) {
            1 -> 1
            2, 3 -> 2
            4, 5 -> 3
            6, 7 -> 4
            8, 9 -> 5
            10, 11 -> 6
            12 -> 7
            else -> 0
        }
    }


    /**
     * Removes spaces, then keeps the first three and last two characters and turns only the digits
     * between them into '*': "6222021234567890" gives "622***********90". Input of four characters
     * or fewer is returned unmasked.
     */
    fun hideBankCard(bankcard: String?): String {
        if (bankcard.isNullOrBlank()) return "未知"

        var bankCardStr: String = bankcard.replace(" ", "")
        if (bankCardStr.length > 4) {
            val substring: String = bankCardStr.substring(0, 3)
            val substring2: String = bankCardStr.substring(3, bankCardStr.length - 2)
            val substring3: String = bankCardStr.substring(bankCardStr.length - 2, bankCardStr.length)
            bankCardStr = substring + substring2.replace("\\d".toRegex(), "*") + substring3
        }
        return bankCardStr
    }

    /**
     * Uses the same masking as hideBankCard but keeps spaces, and letters in the middle, such as
     * X, stay visible.
     */
    fun hideIdCard(idCard: String?): String {
        if (idCard.isNullOrBlank()) return "未知"
        var idCardStr: String = idCard
        if (idCardStr.length > 4) {
            val substring: String = idCardStr.substring(0, 3)
            val substring2: String = idCardStr.substring(3, idCardStr.length - 2)
            val substring3: String = idCardStr.substring(idCardStr.length - 2, idCardStr.length)
            idCardStr = substring + substring2.replace("\\d".toRegex(), "*") + substring3
        }
        return idCardStr
    }

    fun getIndustryText(industryCode: Int?): String {
        // Codes go up in steps of 1000, and any code not listed, such as 12000, gets the fallback.
        return when (industryCode) {
            1000 -> "外卖配送"
            2000 -> "网约车"
            3000 -> "家政保洁"
            4000 -> "安保服务"
            5000 -> "共享单车"
            6000 -> "促销"
            7000 -> "商业清洗"
            8000 -> "平台代运营"
            9000 -> "酒店服务"
            10000 -> "广告投放"
            11000 -> "共享汽车"
            13000 -> "主播"
            else -> "未知"
        }
    }

    fun getFormatStringText(beforeText: String, afterText: String?): String {
        // A null afterText is printed as the literal "null", because %s formats null that way.
        return String.format(Locale.getDefault(), "%s%s", beforeText, afterText)
    }

    private fun getPlatformTypeText(type: String?): String {
        return when (type) {
            "special_delivery" -> "专送"
            "legwork" -> "跑腿"
            "crowd_source" -> "众包"
            else -> "无"
        }
    }

    private fun getIdTv(idInfo: IdInfo, isNeedLineFeed: Boolean): String {
        // Produces "platformTypeName_customId", with a newline added when isNeedLineFeed is true.
        return "${idInfo.platformTypeName}_${idInfo.customId}${if (isNeedLineFeed) "\n" else ""}"
    }


    fun getCustomIdText(idInfo: List<IdInfo>?): String {
        if (idInfo.isNullOrEmpty()) {
            return getDefaultText("")
        }

        val stringBuilder = StringBuilder()
        // Adds a newline after every entry except the last, so entries stack one per line with no
        // trailing break.
        idInfo.forEachIndexed { i, info ->
            stringBuilder.append(getIdTv(info, i < idInfo.size - 1))
        }
        return stringBuilder.toString()
    }
}

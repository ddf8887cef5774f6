/*
 * Turns server timestamps of the form yyyy-MM-dd'T'HH:mm:ss, sometimes followed by a dot and a
 * fraction, into display strings, field maps or numbers for different screens. It also has a few
 * helpers that take yyyyMMdd strings or read the current clock. Most methods cut the input at the
 * first dot, parse the head with the shared dateFormat in the default time zone, load it into a
 * Calendar and read year, month (shifted to 1–12), day, hour and minute. The relative formatters
 * compare those fields with a fresh Calendar for now, in a fixed order: year, then month, then
 * checkCrossWeek, then same day or one day before, with getWeek giving the weekday label. In the
 * methods taking a nullable string, empty input and printed parse failures both end in null, or 0
 * for getYearAndMonth.
 */
package com.lordebex.util

import android.text.TextUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.JvmStatic

object DateUtils {
    private val TAG = DateUtils::class.java.simpleName
    /**
     * Output pattern used only by formatMonth; single-digit month and day print without a leading
     * zero.
     */
    private val monthFormat = SimpleDateFormat("M月d日")
    private val timeFormat = SimpleDateFormat("HH:mm")
    /**
     * Parser for the head of every dotted timestamp; the quoted T must sit between date and time,
     * and with no zone letter the text is read in the device's default time zone.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    /**
     * Output pattern for formatYear; unlike monthFormat it zero-pads month and day.
     */
    private val yearFormat = SimpleDateFormat("yyyy年MM月dd日")
    /**
     * Same pattern text as the local parsers built inside formatYear, formatSlashDate, formatMonth
     * and getMonth, kept as a public nullable string.
     */
    val yearMonthDateFormat: String? = "yyyyMMdd"

    // 理论上应该考虑是否夏令时,这里暂时不考虑
    val DAY_1: Long = 60 * 60 * 24 * 1000
    /**
     * Hour bounds for formatDate: hours below DAWN_END_HOUR get the dawn word, hours below
     * MORNING_END_HOUR get the morning word, and the rest get the afternoon word.
     */
    private val MORNING_END_HOUR = 12
    private val DAWN_END_HOUR = 6

    /**
     * 直播列表时间格式化
     *
     * @param dateStr 时间戳
     */
    @JvmStatic
    fun formatDate(dateStr: String?): String? {
        // Builds a relative label that always ends in a half-day word and a 12-hour time. Before
        // it comes a full date for another year, a month and day for another month or week,
        // nothing for today, a yesterday word for one day back, or the weekday.
        try {
            if (TextUtils.isEmpty(dateStr)) {
                return null
            }
            // Splitting on a literal dot and keeping element 0 drops fractional seconds, so a
            // trailing .123 is ignored; input with no dot passes through whole.
            val str = dateStr!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // parse throws ParseException when the text doesn't match the pattern, and the catch
            // below turns that into a null result.
            val date = dateFormat.parse(str[0])!!
            val calendar = Calendar.getInstance()
            calendar.time = date
            val currentCal = Calendar.getInstance()
            val srcYear = calendar[Calendar.YEAR]
            // Calendar.MONTH is zero-based, hence the +1 so the value reads 1–12 in the output.
            val srcMonth = calendar[Calendar.MONTH] + 1
            val srcDay = calendar[Calendar.DAY_OF_MONTH]
            var hour = calendar[Calendar.HOUR_OF_DAY]
            var halfDay = "上午"
            // Computed up front from the source calendar but only read by the final weekday
            // branch.
            val week = getWeek(calendar, "周")

            // Example: hour 5 gives 凌晨05, hour 9 gives 上午09, hour 14 gives 下午02, and hour 12 stays
            // 下午12 because only hours above 12 are reduced.
            if (hour < DAWN_END_HOUR) {
                halfDay = "凌晨"
            } else if (hour < MORNING_END_HOUR) {
                halfDay = "上午"
            } else {
                halfDay = "下午"
                if (hour > MORNING_END_HOUR) {
                    hour -= MORNING_END_HOUR
                }
            }

            val minute = calendar[Calendar.MINUTE]

            // Checks run from coarsest to finest, so each later branch can assume the year, and
            // then the month, already match the current ones.
            if (currentCal[Calendar.YEAR] != srcYear) {
                return String.format(
                    Locale.getDefault(), "%d年%d月%d日\t%s%02d:%02d", srcYear, srcMonth
                    , srcDay, halfDay, hour, minute
                )
            }

            if (currentCal[Calendar.MONTH] + 1 != srcMonth) {
                return String.format(
                    Locale.getDefault(), "%d月%d日\t%s%02d:%02d", srcMonth
                    , srcDay, halfDay, hour, minute
                )
            }

            //本月内，检查是否跨周
            if (checkCrossWeek(currentCal, calendar)) {
                return String.format(
                    Locale.getDefault(), "%d月%d日\t%s%02d:%02d", srcMonth
                    , srcDay, halfDay, hour, minute
                )
            }

            // Reached only when the source is in the current month and week, so an equal day of
            // month means today.
            if (currentCal[Calendar.DAY_OF_MONTH] == srcDay) {
                return String.format(Locale.getDefault(), "%s%02d:%02d", halfDay, hour, minute)
            }

            //判断是否是昨天
            return if (currentCal[Calendar.DAY_OF_MONTH] - srcDay == 1) {
                // A gap of exactly one day inside the same week gives the yesterday prefix. Every
                // other day of this week, including days after today, gets the weekday label.
                String.format(Locale.getDefault(), "昨天\t%s%02d:%02d", halfDay, hour, minute)
            } else String.format(Locale.getDefault(), "%s\t%s%02d:%02d", week, halfDay, hour, minute)

        } catch (e: ParseException) {
            // The failure is only printed; control falls through to the null return.
            e.printStackTrace()
        }

        return null
    }

    /**
     * 体检动态中的时间格式化
     *
     * @param dateStr 时间戳
     */
    fun formatExamineFlowDate(dateStr: String?): ArrayList<String>? {
        // Holds two entries: the HH:mm time first, then a date or day label.
        val list = ArrayList<String>(2)
        try {
            if (TextUtils.isEmpty(dateStr)) {
                return null
            }
            val str = dateStr!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val date = dateFormat.parse(str[0])!!
            val calendar = Calendar.getInstance()
            calendar.time = date
            val currentCal = Calendar.getInstance()
            val srcYear = calendar[Calendar.YEAR]
            val srcMonth = calendar[Calendar.MONTH] + 1
            val srcDay = calendar[Calendar.DAY_OF_MONTH]
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            // The time is added first whichever date branch runs below.
            list.add(String.format(Locale.getDefault(), "%02d:%02d", hour, minute))
            if (currentCal[Calendar.YEAR] != srcYear) {
                // The year is cut to two digits and %02d keeps the leading zero, so a year ending
                // in 07 prints as 07/MM/dd.
                list.add(String.format(Locale.getDefault(), "%02d/%02d/%02d", srcYear % 100, srcMonth, srcDay))
            } else if (currentCal[Calendar.MONTH] + 1 != srcMonth) {
                list.add(String.format(Locale.getDefault(), "%02d/%02d", srcMonth, srcDay))
            } else {
                // Same order as formatDate: another week gives MM/dd, the same day gives 今天, a
                // one-day gap gives 昨天, and anything else gives the 周 weekday label.
                when {
                    checkCrossWeek(currentCal, calendar) -> //本月内，检查是否跨周
                        list.add(String.format(Locale.getDefault(), "%02d/%02d", srcMonth, srcDay))
                    currentCal[Calendar.DAY_OF_MONTH] == srcDay -> list.add("今天")
                    currentCal[Calendar.DAY_OF_MONTH] - srcDay == 1 -> list.add("昨天")
                    else -> list.add(getWeek(calendar, "周"))
                }
            }

            return list

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 差旅中的时间格式化
     *
     * @param dateStr 时间戳
     */
    fun formatTravelDate(dateStr: String?): String? {
        try {
            if (TextUtils.isEmpty(dateStr)) {
                return null
            }
            val str = dateStr!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val date = dateFormat.parse(str[0])!!
            val calendar = Calendar.getInstance()
            calendar.time = date
            val srcYear = calendar[Calendar.YEAR]
            val srcMonth = calendar[Calendar.MONTH] + 1
            val srcDay = calendar[Calendar.DAY_OF_MONTH]
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            // Year, month and day stay unpadded and are joined by dots, then a tab and the
            // zero-padded hour; the minute slot always prints the literal 00.
            return String.format(Locale.getDefault(), "%d.%d.%d\t%02d:%s", srcYear, srcMonth, srcDay, hour, "00")

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 差旅中的时间格式化 yyyy.MM.dd HH:mm
     *
     * @param dateStr 时间戳
     */
    fun formatTravelDate2(dateStr: String?): String? {
        try {
            if (TextUtils.isEmpty(dateStr)) {
                return null
            }
            val str = dateStr!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val date = dateFormat.parse(str[0])!!
            val calendar = Calendar.getInstance()
            calendar.time = date
            val srcYear = calendar[Calendar.YEAR]
            val srcMonth = calendar[Calendar.MONTH] + 1
            val srcDay = calendar[Calendar.DAY_OF_MONTH]
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            // Unlike formatTravelDate, month, day and minute are zero-padded and a space separates
            // date and time, so hour 9 minute 5 prints as 09:05.
            return String.format(
                Locale.getDefault(), "%d.%02d.%02d %02d:%02d", srcYear, srcMonth,
                srcDay, hour, minute
            )

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 取到UTC格式的本地当前时间
     */
    @JvmStatic
    fun getUtcTime(): Long {
        val calendar = Calendar.getInstance()
        val zoneOffset = calendar[Calendar.ZONE_OFFSET]
        val dstOffset = calendar[Calendar.DST_OFFSET]
        // Adding the zone and daylight-saving offsets to the epoch millis gives a value whose UTC
        // reading shows the local wall-clock time; at UTC+8 with no DST that adds 28,800,000 ms.
        val offset = zoneOffset + dstOffset
        return calendar.timeInMillis + offset
    }

    /**
     * 横轴中的时间格式化
     */
    fun formatHorizontalDate(dateStr: String?): String? {
        try {
            if (TextUtils.isEmpty(dateStr)) {
                return null
            }
            val str = dateStr!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val date = dateFormat.parse(str[0])!!
            val calendar = Calendar.getInstance()
            calendar.time = date
            val srcYear = calendar[Calendar.YEAR]
            val srcMonth = calendar[Calendar.MONTH] + 1
            val srcDay = calendar[Calendar.DAY_OF_MONTH]
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            // Dash-separated date and time, all zero-padded, with a space between them.
            return String.format(
                Locale.getDefault(), "%d-%02d-%02d %02d:%02d", srcYear, srcMonth, srcDay
                , hour, minute
            )

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 精确到分钟的时间格式化
     */
    fun formatMinuteDate(dateStr: String?): String? {
        try {
            if (TextUtils.isEmpty(dateStr)) {
                return null
            }
            val str = dateStr!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val date = dateFormat.parse(str[0])!!
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar[Calendar.YEAR]
            val srcMonth = calendar[Calendar.MONTH] + 1
            val srcDay = calendar[Calendar.DAY_OF_MONTH]
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            // Month and day are zero-padded here, unlike the unpadded month and day that
            // formatDate prints.
            return String.format(Locale.getDefault(), "%02d月%02d日 %02d:%02d", srcMonth, srcDay, hour, minute)

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 拆分出年、月、日、时、分
     */
    fun getAllTime(dateStr: String?): Map<String, Any>? {
        try {
            if (TextUtils.isEmpty(dateStr)) {
                return null
            }
            val str = dateStr!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val date = dateFormat.parse(str[0])!!
            val calendar = Calendar.getInstance()
            calendar.time = date
            val yearx = calendar[Calendar.YEAR]
            val monthx = calendar[Calendar.MONTH] + 1
            val dayx = calendar[Calendar.DAY_OF_MONTH]
            val hourx = calendar[Calendar.HOUR_OF_DAY]
            val minutex = calendar[Calendar.MINUTE]
            // LinkedHashMap keeps insertion order, so iteration yields YEAR, MONTH, DAY, HOUR,
            // MINUTE; the values are boxed Ints, with MONTH already 1–12.
            val timeMap = LinkedHashMap<String, Any>()
            timeMap["YEAR"] = yearx
            timeMap["MONTH"] = monthx
            timeMap["DAY"] = dayx
            timeMap["HOUR"] = hourx
            timeMap["MINUTE"] = minutex

            return timeMap

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 日报列表时间格式化
     */
    fun formatNewsDate(dateStr: String?): String? {
        try {
            if (TextUtils.isEmpty(dateStr)) {
                return null
            }
            val str = dateStr!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val date = dateFormat.parse(str[0])!!
            val calendar = Calendar.getInstance()
            calendar.time = date
            val currentCal = Calendar.getInstance()
            val srcYear = calendar[Calendar.YEAR]
            val srcMonth = calendar[Calendar.MONTH] + 1
            val srcDay = calendar[Calendar.DAY_OF_MONTH]
            // Date-only version of formatDate's branching. Another year gives a two-digit year
            // with 年月日, another month or week gives 月日, and the current week gives 今天, 昨天 or the
            // weekday.
            if (currentCal[Calendar.YEAR] != srcYear) {
                // %02d on srcYear % 100 keeps the leading zero for years ending in 00 to 09.
                return String.format(Locale.getDefault(), "%02d年%d月%d日", srcYear % 100, srcMonth, srcDay)
            }

            if (currentCal[Calendar.MONTH] + 1 != srcMonth) {
                return String.format(Locale.getDefault(), "%d月%d日", srcMonth, srcDay)
            }

            //本月内，检查是否跨周
            if (checkCrossWeek(currentCal, calendar)) {
                return String.format(Locale.getDefault(), "%d月%d日", srcMonth, srcDay)
            }

            if (currentCal[Calendar.DAY_OF_MONTH] == srcDay) {
                return "今天"
            }
            return if (currentCal[Calendar.DAY_OF_MONTH] - srcDay == 1) {
                "昨天"
            } else getWeek(calendar, "周")


        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 通知列表时间格式化
     */
    fun formatNoticeDate(dateStr: String?): String? {
        try {
            if (TextUtils.isEmpty(dateStr)) {
                return null
            }
            val str = dateStr!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val date = dateFormat.parse(str[0])!!
            val calendar = Calendar.getInstance()
            calendar.time = date
            val currentCal = Calendar.getInstance()
            val srcYear = calendar[Calendar.YEAR]
            val srcMonth = calendar[Calendar.MONTH] + 1
            val srcDay = calendar[Calendar.DAY_OF_MONTH]
            val hour = calendar[Calendar.HOUR_OF_DAY]

            // Uses the 星期 prefix here rather than the 周 prefix used elsewhere.
            val week = getWeek(calendar, "星期")


            val minute = calendar[Calendar.MINUTE]

            // Another year, another month and another week all give the same unpadded y/M/d form
            // with a tab and HH:mm; only dates in the current week get shorter labels.
            if (currentCal[Calendar.YEAR] != srcYear) {
                return String.format(
                    Locale.getDefault(), "%d/%d/%d\t%02d:%02d", srcYear, srcMonth, srcDay
                    , hour, minute
                )
            }

            if (currentCal[Calendar.MONTH] + 1 != srcMonth) {
                return String.format(
                    Locale.getDefault(), "%d/%d/%d\t%02d:%02d", srcYear, srcMonth, srcDay
                    , hour, minute
                )
            }

            //本月内，检查是否跨周
            if (checkCrossWeek(currentCal, calendar)) {
                return String.format(
                    Locale.getDefault(), "%d/%d/%d\t%02d:%02d", srcYear, srcMonth, srcDay
                    , hour, minute
                )
            }

            //判断是否是今天
            return if (currentCal[Calendar.DAY_OF_MONTH] == srcDay) {
                // Today shows only a 24-hour HH:mm, with none of the half-day words that
                // formatDate adds.
                String.format(Locale.getDefault(), "%02d:%02d", hour, minute)
            } else if (currentCal[Calendar.DAY_OF_MONTH] - srcDay == 1) {
                String.format(Locale.getDefault(), "昨天\t%02d:%02d", hour, minute)
            } else
                String.format(Locale.getDefault(), "%s\t%02d:%02d", week, hour, minute)

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 通知详情时间格式化
     */
    fun formatAlertDate(dateStr: String?): String? {
        try {
            if (TextUtils.isEmpty(dateStr)) {
                return null
            }
            val str = dateStr!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val date = dateFormat.parse(str[0])!!
            val calendar = Calendar.getInstance()
            calendar.time = date
            val srcYear = calendar[Calendar.YEAR]
            val srcMonth = calendar[Calendar.MONTH] + 1
            val srcDay = calendar[Calendar.DAY_OF_MONTH]
            // Date only, with no comparison against now: a full year with unpadded month and day.
            return String.format(Locale.getDefault(), "%d年%d月%d日", srcYear, srcMonth, srcDay)

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Appends the weekday word for Calendar.DAY_OF_WEEK to the given prefix, so a Wednesday with
     * prefix 周 gives 周三 and with 星期 gives 星期三.
     */
    private fun getWeek(calendar: Calendar, prefix: String): String {
        var week = prefix
        when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.MONDAY -> week = prefix + "一"
            Calendar.TUESDAY -> week = prefix + "二"
            Calendar.WEDNESDAY -> week = prefix + "三"
            Calendar.THURSDAY -> week = prefix + "四"
            Calendar.FRIDAY -> week = prefix + "五"
            Calendar.SATURDAY -> week = prefix + "六"
            Calendar.SUNDAY -> week = prefix + "日"
        }

        return week
    }

    /**
     * 检查日期是否与源日期不在同一周（周一至周日）
     *
     * @param srcCal 源日期
     * @param cal 待检查的日期
     * @return true：不在同一周
     */
    private fun checkCrossWeek(srcCal: Calendar, cal: Calendar): Boolean {
        // Only day of month and day of week are compared. The callers in this object call it only
        // after the year and month already match the current ones.
        val srcDay = srcCal[Calendar.DAY_OF_MONTH]
        val day = cal[Calendar.DAY_OF_MONTH]
        // A gap of seven or more days can never fit inside one Monday-to-Sunday week, so the
        // method returns early before the week-bound arithmetic.
        if (srcDay > day && srcDay - day >= 7) { //相差一周及以上
            return true
        } else if (srcDay < day && day - srcDay >= 7) {
            return true
        }


        val srcWeek = srcCal[Calendar.DAY_OF_WEEK]
        // Calendar numbers SUNDAY as 1 and MONDAY as 2, so Sunday is handled separately: its week
        // runs from six days back up to itself. Example: srcDay 21 on a Sunday gives the range
        // 15..21.
        if (srcWeek == Calendar.SUNDAY) {//源日期是周日
            //本周从6天前的周一开始
            val srcBegin = srcDay - 6

            if (day < srcBegin || day > srcDay) {
                return true
            }

        } else {
            //检查是否和源日期跨周
            //一周的开始（周一）
            val srcBegin = srcDay - (srcWeek - 2)
            //一周的结束（周日）
            val srcEnd = srcDay + 8 - srcWeek

            // For weekday w, from 2 for Monday to 7 for Saturday, Monday is srcDay - (w - 2) and
            // Sunday is srcDay + 8 - w. Example: srcDay 15 on a Wednesday (w = 4) gives 13..19, so
            // day 12 or day 20 counts as another week but day 18 doesn't.
            if (!(day in srcBegin..srcEnd)) {
                return true
            }

        }

        // Both days fall between the same Monday and Sunday.
        return false
    }

    /**
     * Reformats a yyyyMMdd string into yearFormat's zero-padded 年月日 form. This method catches
     * every Exception, not only ParseException, so any failure returns null.
     */
    fun formatYear(dateStr: String?): String? {

        // A fresh parser is built on each call instead of using a shared field.
        val dataFormat = SimpleDateFormat("yyyyMMdd")

        try {
            if (TextUtils.isEmpty(dateStr)) {
                return null
            }
            val date = dataFormat.parse(dateStr)
            return yearFormat.format(date)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 推荐社群的时间格式 yyyy/MM/dd
     */

    fun formatRecommendDate(dateStr: String?): String? {

        try {
            if (TextUtils.isEmpty(dateStr)) {
                return null
            }
            val str = dateStr!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val date = dateFormat.parse(str[0])!!
            val calendar = Calendar.getInstance()
            calendar.time = date
            val srcYear = calendar[Calendar.YEAR]
            val srcMonth = calendar[Calendar.MONTH] + 1
            val srcDay = calendar[Calendar.DAY_OF_MONTH]
            // Full year with zero-padded month and day separated by slashes; this method also
            // catches every Exception.
            return String.format(Locale.getDefault(), "%d/%02d/%02d", srcYear, srcMonth, srcDay)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 日期格式"/"
     */
    fun formatSlashDate(dateStr: String?): String? {

        // Gives the same output as formatRecommendDate, but reads a yyyyMMdd input, so no dot
        // splitting is needed.
        val dataFormat = SimpleDateFormat("yyyyMMdd")

        try {
            if (TextUtils.isEmpty(dateStr)) {
                return null
            }
            val date = dataFormat.parse(dateStr)
            val calendar = Calendar.getInstance()
            calendar.time = date
            val srcYear = calendar[Calendar.YEAR]
            val srcMonth = calendar[Calendar.MONTH] + 1
            val srcDay = calendar[Calendar.DAY_OF_MONTH]
            return String.format(Locale.getDefault(), "%d/%02d/%02d", srcYear, srcMonth, srcDay)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 时间格式化为 M月d日
     *
     * @param dateStr 时间戳 yyyyMMdd
     */

    fun formatMonth(dateStr: String?): String? {

        val dataFormat = SimpleDateFormat("yyyyMMdd")

        try {
            if (TextUtils.isEmpty(dateStr)) {
                return null
            }
            val date = dataFormat.parse(dateStr)
            // Formatted through monthFormat, so month and day come out without leading zeros.
            return monthFormat.format(date)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * Returns the month number 1–12 as unpadded text, e.g. 3 rather than 03; empty input or any
     * exception gives null.
     */
    fun getMonth(dateStr: String?): String? {

        val dataFormat = SimpleDateFormat("yyyyMMdd")

        try {
            if (TextUtils.isEmpty(dateStr)) {
                return null
            }
            val date = dataFormat.parse(dateStr)
            val calendar = Calendar.getInstance()
            calendar.time = date
            val srcMonth = calendar[Calendar.MONTH] + 1
            return srcMonth.toString()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 获取年月 yyyyMM
     */
    fun getYearAndMonth(dateStr: String?): Int {

        try {
            if (TextUtils.isEmpty(dateStr)) {
                // Returns 0 rather than null because the return type is a plain Int; a
                // ParseException ends in the same 0.
                return 0
            }
            val str = dateStr!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val date = dateFormat.parse(str[0])!!
            val calendar = Calendar.getInstance()
            calendar.time = date
            val srcYear = calendar[Calendar.YEAR]
            val srcMonth = calendar[Calendar.MONTH] + 1
            // Year followed by a two-digit month, read back as an Int, so month 3 becomes 03 and
            // the value equals year * 100 + month, which sorts in year-then-month order.
            return String.format(Locale.getDefault(), "%d%02d", srcYear, srcMonth).toInt()

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return 0
    }

    /**
     * 格式化年月 yyyy年MM月
     */
    fun formatYearAndMonth(dateStr: String?): String? {
        try {
            if (TextUtils.isEmpty(dateStr)) {
                return null
            }
            val str = dateStr!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val date = dateFormat.parse(str[0])!!
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Full year and zero-padded month with 年 and 月 suffixes; the day and time are dropped.
            return String.format(
                Locale.getDefault(), "%d年%02d月", calendar[Calendar.YEAR],
                calendar[Calendar.MONTH] + 1
            )

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 格式化年月日 yyyy-MM-dd
     */
    fun formatYearAndMonthWithSubmit(dateStr: String?): String? {
        try {
            if (TextUtils.isEmpty(dateStr)) {
                return null
            }
            val str = dateStr!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val date = dateFormat.parse(str[0])!!
            val calendar = Calendar.getInstance()
            calendar.time = date
            // Gives yyyy-MM-dd from the timestamp and drops the time part.
            return String.format(
                Locale.getDefault(), "%d-%02d-%02d", calendar[Calendar.YEAR],
                calendar[Calendar.MONTH] + 1,
                calendar[Calendar.DAY_OF_MONTH]
            )

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 30天后的时间（单位：秒）
     */
    fun getMonthLaterTimeInSeconds(): Int {
        val calendar = Calendar.getInstance()
        // Calendar.add carries over month and year ends, so 30 days are counted across them. The
        // result in milliseconds is divided down to seconds and narrowed to Int.
        calendar.add(Calendar.DAY_OF_MONTH, 30)
        return (calendar.timeInMillis / 1000).toInt()
    }

    fun formatYYYYMMDD(dateStr: String?): String? {
        try {
            if (TextUtils.isEmpty(dateStr)) {
                return null
            }
            val str = dateStr!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val date = dateFormat.parse(str[0])!!
            val calendar = Calendar.getInstance()
            calendar.time = date
            val srcYear = calendar[Calendar.YEAR]
            val srcMonth = calendar[Calendar.MONTH] + 1
            val srcDay = calendar[Calendar.DAY_OF_MONTH]
            // Digits only, laid out as yyyyMMdd, which is the layout that formatYear,
            // formatSlashDate, formatMonth and getMonth parse.
            return String.format(Locale.getDefault(), "%d%02d%02d", srcYear, srcMonth, srcDay)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }

    /**
     * 按指定格式（中国区域设置）把时间解析成时间戳
     * @param date
     * @param dateFormat
     * @return Long
     */
    fun getTimeChina(date: String, dateFormat: String): Long {
        // Locale.CHINA governs locale-sensitive pattern letters such as month or weekday names,
        // while the time zone is still the device default.
        val sdf = SimpleDateFormat(dateFormat, Locale.CHINA)
        try {
            // Returns epoch milliseconds; a ParseException is printed and the method returns 0L
            // instead.
            return sdf.parse(date).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return 0L
    }
}

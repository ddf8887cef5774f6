/*
 * Converts between timestamp strings, epoch milliseconds and display text. It uses formatter
 * instances that are shared on a singleton object, plus a new Calendar for each call in the
 * device's default time zone. Several entry points cut a timestamp at its first dot and parse the
 * remainder with dateFormat. They then read Calendar fields and feed them into the printf-style
 * templates below. Most parse failures become null, "--" or 0 instead of an exception. The shared
 * formatter fields are single mutable objects used by every caller.
 */
package com.lordebex.util

import android.text.TextUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 日期相关，格式越多，方法越多 不用每次都去new imple 和 calendar
 */

object BossDateUtils {
    const val HOUR_1 = (60 * 60 * 1000).toLong()
    const val DAY_1 = HOUR_1 * 24
    /**
     * Ninety days of 30 days each, that is 7,776,000,000 ms.
     */
    const val MONTH_3 = HOUR_1 * 24 * 30 * 3
    /**
     * These templates take year, month, day, hour, minute and second in that order; String.format
     * ignores surplus arguments, so a template can use just the leading values.
     */
    val format_1 = "%d.%02d.%02d"// 2016.01.01
    val format_2 = "%d/%02d/%02d"// 2016/01/01
    val format_3 = "%d.%02d.%02d %02d:%02d"
    val format_4 = "%d.%02d.%02d %02d:%02d:%02d"
    val format_5 = "%d-%02d-%02d %02d:%02d:%02d"
    val format_6 = "%d-%02d-%02d %02d:%02d"
    const val YEAR_MONTH_DATE_SUB_LINE_FORMAT = "yyyy-MM-dd"
    /**
     * Month and day are unpadded and a tab separates the time; formatNoticeDate uses this for
     * dates outside the current week.
     */
    val format_7 = "%d/%d/%d\t%02d:%02d"
    val format_8 = "%02d:%02d"
    val format_9 = "%d-%02d"
    val format_10 = "%s\t%02d:%02d" // 星期 二 13:34
    val format_11 = "昨天\t%02d:%02d"
    /**
     * The JvmName renames the generated Java getter so it does not clash with the explicit
     * getFormat_12() function at the end of the object.
     */
    @get:JvmName("format_12Value")
    val format_12 = "yyyy-MM-dd HH:mm:ss"
    val format_13 = "EEE, dd MMM yyyy HH:mm:ss z"
    val format_14 = "%d/%02d"
    val format_15 = "%02d/%02d %02d:%02d:%02d"
    val format_16 = "%d/%02d/%02d %02d:%02d:%02d"
    val format_17 = "%d%02d%02d"
    const val MINUTE_1 = 60 * 1000 // 60秒

    /**
     * Has no zone field, so the parsed text is read as local time in the default zone.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    val dateFormat_1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    val dateFormat_2 = SimpleDateFormat("yyyy.MM.dd HH:mm:ss")
    val dateFormat_3 = SimpleDateFormat("yyyy.MM.dd")
    val dateFormat_4 = SimpleDateFormat("yyyy.MM.dd HH:mm")
    val dateFormat_5 = SimpleDateFormat("HH:mm")
    @get:JvmName("dateFormat_6Value")
    val dateFormat_6 = SimpleDateFormat("MM月dd日")
    val dateFormat_7 = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
    val dateFormat_8 = SimpleDateFormat("yyyy")
    val dateFormat_9 = SimpleDateFormat("MM")
    val dateFormat_10 = SimpleDateFormat("dd")
    val dateFormat_11 = SimpleDateFormat("HH")
    val dateFormat_12 = SimpleDateFormat("mm")
    @get:JvmName("dateFormat_13Value")
    val dateFormat_13 = SimpleDateFormat("yyyyMMdd")
    @get:JvmName("dateFormat_14Value")
    val dateFormat_14 = SimpleDateFormat("yyyy/MM/dd")
    val dateFormat_15 = SimpleDateFormat("yyyyMM")
    val dateFormat_16 = SimpleDateFormat("yyyy-MM")
    val dateFormat_17 = SimpleDateFormat("MM/dd HH:mm:ss")
    @get:JvmName("dateFormat_18Value")
    val dateFormat_18 = SimpleDateFormat("MM/dd")
    val dateFormat_19 = SimpleDateFormat("yyyy/MM")
    val dateFormat_20 = SimpleDateFormat("MMM")
    val dateFormat_21 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
    val dateFormat_22 = SimpleDateFormat("yyyy.MM")
    /**
     * For example, "2016-01-05T13:04:09.123" with format_3 is cut to "2016-01-05T13:04:09" and
     * yields "2016.01.05 13:04". Returns null for empty input or any exception.
     */
    fun formatDate(dateStr: String?, format: String): String? {
        try {

            if (TextUtils.isEmpty(dateStr) || TextUtils.isEmpty(format)) {
                return null
            }
            // Splitting on a literal dot drops a fractional-seconds suffix, which dateFormat
            // cannot parse.
            val dateAndTime = dateStr!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            val date = dateFormat.parse(dateAndTime[0])
            val calendar = Calendar.getInstance()
            calendar.time = date
            val year = calendar[Calendar.YEAR]
            // Calendar.MONTH is zero-based, so one is added for display.
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val minute = calendar[Calendar.MINUTE]
            val second = calendar[Calendar.SECOND]
            return String.format(Locale.getDefault(), format, year, month, day, hour, minute, second)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns "--" both for empty input and for text the origin formatter rejects.
     */
    fun formatChange(dateStr: String?, originFormat: SimpleDateFormat, newFormat: SimpleDateFormat): String {
        return try {

            if (TextUtils.isEmpty(dateStr)) {
                return "--"
            }
            val date = originFormat.parse(dateStr)
            newFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            "--"
        }
    }

    fun formatChange(dateStr: String?, originFormat: String, newFormat: String): String {
        return try {

            if (TextUtils.isEmpty(dateStr)) {
                return "--"
            }
            // New formatters are built on each call with the default locale and time zone.
            val simpleDateFormat = SimpleDateFormat(originFormat)
            val date = simpleDateFormat.parse(dateStr)
            val targetFormat = SimpleDateFormat(newFormat)
            targetFormat.format(date)
        } catch (e: Exception) {
            e.printStackTrace()
            "--"
        }
    }

    /**
     * Chooses the label by how close the timestamp is to now. A different year, a different month
     * or a different week gives the full format_7 form. The same day gives "HH:mm", the previous
     * day gives the 昨天 form, and any other day in the same week gives the weekday form. Only
     * ParseException is caught here.
     */
    fun formatNoticeDate(dateStr: String?): String? {
        return try {

            if (TextUtils.isEmpty(dateStr)) {
                return null
            }
            val dateAndTime = dateStr!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            val date = dateFormat.parse(dateAndTime[0])
            val calendar = Calendar.getInstance()
            calendar.time = date
            val currentCal = Calendar.getInstance()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH] + 1
            val day = calendar[Calendar.DAY_OF_MONTH]
            val hour = calendar[Calendar.HOUR_OF_DAY]
            val week = getWeek(calendar, "星期")
            val minute = calendar[Calendar.MINUTE]
            if (currentCal[Calendar.YEAR] != year) {
                return String.format(
                    Locale.getDefault(),
                    format_7,
                    year,
                    month,
                    day,
                    hour,
                    minute
                )
            }
            if (currentCal[Calendar.MONTH] + 1 != month) {
                return String.format(
                    Locale.getDefault(),
                    format_7,
                    year,
                    month,
                    day,
                    hour,
                    minute
                )
            }
            // Reaching this point means the year and month already match, which checkCrossWeek
            // relies on because it compares only day-of-month values.
            if (checkCrossWeek(currentCal, calendar)) { // 跨周
                return String.format(
                    Locale.getDefault(),
                    format_7,
                    year,
                    month,
                    day,
                    hour,
                    minute
                )
            }
            if (currentCal[Calendar.DAY_OF_MONTH] == day) {
                String.format(Locale.getDefault(), format_8, hour, minute)
            } else if (currentCal[Calendar.DAY_OF_MONTH] - day == 1) {
                String.format(Locale.getDefault(), format_11, hour, minute)
            } else {
                String.format(Locale.getDefault(), format_10, week, hour, minute)
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
    }

    private fun getWeek(calendar: Calendar, pre: String): String {
        var weekStr = ""
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday); each maps to one Chinese numeral that
        // is appended after the prefix.
        when (calendar[Calendar.DAY_OF_WEEK]) {
            1 -> weekStr = "日"
            2 -> weekStr = "一"
            3 -> weekStr = "二"
            4 -> weekStr = "三"
            5 -> weekStr = "四"
            6 -> weekStr = "五"
            7 -> weekStr = "六"
        }
        return pre + weekStr
    }

    /**
     * Returns true when cal does not fall in the Monday-to-Sunday week that contains srcCal. Any
     * gap of seven or more days counts as a different week at once.
     */
    private fun checkCrossWeek(srcCal: Calendar, cal: Calendar): Boolean {
        val big = srcCal[Calendar.DAY_OF_MONTH]
        val small = cal[Calendar.DAY_OF_MONTH]
        if (big > small) {
            if (big - small >= 7) {
                return true
            }
        }
        if (big < small) {
            if (small - big >= 7) {
                return true
            }
        }
        // Example: srcCal is a Wednesday (week 4) on day 10. The allowed range is 10-(4-2)=8 to
        // 10+8-4=14, that is Monday the 8th to Sunday the 14th. On a Sunday (week 1) on day 14,
        // the range is 8 to 14.
        val week = srcCal[Calendar.DAY_OF_WEEK]
        return if (week == 1) {
            !(small >= big - 6 && small <= big)
        } else {
            !(small >= big - (week - 2) && small <= big + 8 - week)
        }
    }

    /**
     * Returns true when the second timestamp is at most ten minutes after the first, and also when
     * it is earlier. A malformed timestamp throws ParseException, which propagates from this
     * method.
     */
    fun checkInterval(srcDateString: String?, dateString: String?): Boolean {
        if (TextUtils.isEmpty(srcDateString) || TextUtils.isEmpty(dateString)) {
            return false
        }
        val smallDateAndTime =
            srcDateString!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val bigDateAndTime =
            dateString!!.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val smallTime = dateFormat.parse(smallDateAndTime[0]).time
        val bigTime = dateFormat.parse(bigDateAndTime[0]).time
        // 10 * MINUTE_1 is 600,000 ms.
        return bigTime - smallTime <= 10 * MINUTE_1
    }

    // 补全日期格式
    fun resetDateFormat(date: String): String {
        // For example, "20160105" becomes "2016.0105" after the first insert and "2016.01.05"
        // after the second. Input shorter than six characters makes StringBuffer.insert throw.
        if (date.isEmpty()) {
            return ""
        }
        val sb = StringBuffer(date)
        sb.insert(4, ".")
        sb.insert(7, ".")
        return sb.toString()
    }

    /**
     * A result of 0 is also returned for empty or unparseable input, so it cannot be told apart
     * from the epoch itself.
     */
    fun getTimeChina(dateStr: String?, originFormat: SimpleDateFormat): Long {
        return try {
            if (TextUtils.isEmpty(dateStr)) {
                return 0
            }
            originFormat.parse(dateStr).time
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    // 按中国区域格式解析时间
    fun getTimeChina(date: String?, dateFormat: String?): Long {
        // Locale.CHINA affects only locale-dependent text such as month and weekday names; the
        // time zone stays the device default.
        val sdf = SimpleDateFormat(dateFormat, Locale.CHINA)
        var mills: Long = 0
        try {
            mills = sdf.parse(date).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return mills
    }

    // 按美国区域格式解析时间，时区为GMT+8
    fun getTimeUs(date: String?, dateFormat: String?): Long {
        val sdf = SimpleDateFormat(dateFormat, Locale.US)
        // Text without a zone field is read as UTC+8 whatever the device zone is.
        sdf.timeZone = TimeZone.getTimeZone("GMT+8")
        var mills: Long = 0
        try {
            mills = sdf.parse(date).time
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return mills
    }

    // 格式化日期
    fun formatDate(millisecond: Long, newFormat: SimpleDateFormat): String {
        // DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds.
        return newFormat.format(millisecond)
    }

    // 格式化日期
    fun formatDate(millisecond: Long, newFormat: String): String {
        val sdf = SimpleDateFormat(newFormat, Locale.getDefault())
        return sdf.format(millisecond)
    }

    fun getCurrentMinute(): Int {
        val calendar = Calendar.getInstance()
        return calendar[Calendar.MINUTE]
    }

    fun getCurrentHourOftDay(): Int {
        val calendar = Calendar.getInstance()
        return calendar[Calendar.HOUR_OF_DAY]
    }

    fun getCurrentDay(): Int {
        val calendar = Calendar.getInstance()
        return calendar[Calendar.DAY_OF_MONTH]
    }

    fun getCurrentMonth(): Int {
        val calendar = Calendar.getInstance()
        // Returned 1-based, unlike the raw Calendar.MONTH field.
        return calendar[Calendar.MONTH] + 1
    }

    fun getCurrentYear(): Int {
        val calendar = Calendar.getInstance()
        return calendar[Calendar.YEAR]
    }

    /**
     * Holds the same value as System.currentTimeMillis(). The JvmName avoids a clash with the
     * getCurrentTime() function.
     */
    @get:JvmName("currentTimeValue")
    val currentTime: Long
        get() = Date(System.currentTimeMillis()).time

    fun getCurrDateFormatString(): String {
        // The output has no fractional part, so it can be fed straight back to formatDate or
        // checkInterval.
        return dateFormat.format(Date())
    }

    /**
     * Splits the absolute difference between the two times into days, hours, minutes and seconds.
     * A gap of 90,061,000 ms gives 1 day, 25-24=1 hour, 1501-1440-60=1 minute and
     * 90061-86400-3600-60=1 second. A parse failure yields all zeros, which is the same as equal
     * times.
     */
    fun getDistanceTimes(firstDate: String, secondDate: String, dateFormat: String): LongArray {
        val df: DateFormat = SimpleDateFormat(dateFormat)
        var diff: Long = 0
        return try {
            val one = df.parse(firstDate)
            val two = df.parse(secondDate)
            val time1 = one.time
            val time2 = two.time
            diff = if (time1 < time2) {
                time2 - time1
            } else {
                time1 - time2
            }
            val day = diff / (24 * 60 * 60 * 1000)
            val hour = diff / (60 * 60 * 1000) - day * 24
            val min = diff / (60 * 1000) - day * 24 * 60 - hour * 60
            val sec = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60
            longArrayOf(day, hour, min, sec)
        } catch (e: ParseException) {
            e.printStackTrace()
            longArrayOf(0, 0, 0, 0)
        }
    }

    /**
     * Gives the last millisecond of today in the default zone.
     */
    fun getEndTime(): Long? {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        calendar[Calendar.MILLISECOND] = 999
        val date = calendar.time
        return date.time
    }

    /***
     * 比较两个日期的大小
     * @param date_1
     * @param date_2
     * @param date_format
     * @return
     */
    fun compareDate(date_1: String, date_2: String, date_format: String): Int {
        // Returns -1, 1 or 0; a parse failure also gives 0, so it reads as equal.
        val sdf = SimpleDateFormat(date_format)
        return try {
            val dt_1 = sdf.parse(date_1)
            val dt_2 = sdf.parse(date_2)
            if (dt_1!! < dt_2) {
                -1
            } else if (dt_1 > dt_2) {
                1
            } else {
                0
            }
        } catch (e: ParseException) {
            0
        }
    }

    /**
     * A positive beforeDays moves the date forward and a negative one moves it back. Calendar.add
     * carries the change across month and year boundaries.
     */
    fun getDateString(beforeDays: Int, newFormat: SimpleDateFormat): String {
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.timeInMillis = currentTime
        calendar.add(Calendar.DAY_OF_MONTH, beforeDays)
        return newFormat.format(calendar.time)
    }

    /**
     * Keeps the current time of day and shifts only the date.
     */
    fun getDateLong(beforeDays: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DAY_OF_MONTH, beforeDays)
        return calendar.timeInMillis
    }

    fun getDateLong(beforeDays: Int, newFormat: SimpleDateFormat): String {
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.timeInMillis = currentTime
        calendar.add(Calendar.DAY_OF_MONTH, beforeDays)
        return newFormat.format(calendar.time)
    }

    /**
     * The time-of-day fields are set after the day shift. For example, nDays 1 with 0, 0, 0, 0
     * gives midnight at the start of the following day.
     */
    fun getDateLong(nDays: Int, currentTime: Long, hourOfDay: Int, minute: Int, second: Int, millisecond: Int): Long {
        val calendar = Calendar.getInstance(Locale.CHINA)
        calendar.timeInMillis = currentTime
        calendar.add(Calendar.DAY_OF_MONTH, nDays)
        calendar[Calendar.HOUR_OF_DAY] = hourOfDay
        calendar[Calendar.MINUTE] = minute
        calendar[Calendar.SECOND] = second
        calendar[Calendar.MILLISECOND] = millisecond
        return calendar.timeInMillis
    }

    // Getter-style calls used by callers next to the property form.
    fun getCurrentTime(): Long = currentTime
    /**
     * These are the explicit Java-style accessors whose names the JvmName annotations above keep
     * free.
     */
    fun getFormat_12(): String = format_12
    fun getDateFormat_6(): SimpleDateFormat = dateFormat_6
    fun getDateFormat_13(): SimpleDateFormat = dateFormat_13
    fun getDateFormat_14(): SimpleDateFormat = dateFormat_14
    fun getDateFormat_18(): SimpleDateFormat = dateFormat_18
}

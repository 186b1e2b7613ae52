/*
 * Provides stateless time helpers: format patterns, millisecond and second timestamps from the
 * system clock, a same-day check, and breakdowns of a timestamp or duration. Every method is a
 * companion function exposed to Java through @JvmStatic. formatCurrentTime feeds currentTimeMillis
 * into formatTime, and both clock helpers classify the clock value against one shared threshold.
 */
package com.didi.sdk.tools.utils

import com.didichuxing.security.safecollector.SafeCollector
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class TimeUtil {
    companion object {
        /**
         * A value below this counts as seconds: 1,700,000,000 has 10 digits, while a 13-digit
         * millisecond value lies above it.
         */
        private const val TIME_THRESHOLD: Double = 1E11
        private const val MILLISECOND_SPEC: Int = 1000
        const val HM: String = "HH:mm" //时分
        const val YMD: String = "yyyy-MM-dd" //年月日
        const val YYMD: String = "yyyy年MM月dd日" //年月日
        const val MD_HMS: String = "MM-dd HH:mm:ss"
        const val MD_HM: String = "MM-dd HH:mm"
        const val MD: String = "MM月dd日"
        const val MDHM: String = "MM月dd日 HH:mm"
        const val YMD_HMS: String = "yyyy-MM-dd HH:mm:ss"
        const val YMD_HMSS: String = "yyyy-MM-dd HH:mm:ss.SSS"
        const val MD_OR_HM: String = "MM/dd HH:mm"
        const val MS = "mm分ss秒"
        @JvmStatic fun formatTime(ms: Long, format: String?): String?{
            // A null or empty pattern yields an empty string; otherwise a new formatter is built
            // on each call, using the default locale and time zone.
            return if (StringUtils.Spans.isEmpty(format)) {
                ""
            } else SimpleDateFormat(format).format(Date(ms))
        }



        @JvmStatic fun getCurrentTimeZone(): String? {
            // Returns the string form of SafeCollector.currentSafeTime(), not a time zone ID.
            return SafeCollector.currentSafeTime().toString()
        }

        @JvmStatic fun formatCurrentTime(format: String?): String?{
            return formatTime(currentTimeMillis(), format)
        }

        /**
         * 兼容10位精确到秒和13位精确到毫秒的时间戳，统一返回毫秒时间戳
         */
        @JvmStatic fun currentTimeMillis(): Long {
            val currentTimeMillis: Long = System.currentTimeMillis()
            //当精确到秒时*1000
            return if (currentTimeMillis < TIME_THRESHOLD) {
                currentTimeMillis * MILLISECOND_SPEC
            } else currentTimeMillis
        }

        /**
         * 获取秒精度时间戳，其他需求请到 currentTimeMillis 处获取
         */
        @JvmStatic fun currentTimeSeconds(): Long {
            val currentTimeMillis: Long = System.currentTimeMillis()
            // For example, 1,700,000,000,123 ms becomes 1,700,000,000 s, with the remainder
            // truncated.
            return if (currentTimeMillis > TIME_THRESHOLD) {
                currentTimeMillis / MILLISECOND_SPEC
            } else currentTimeMillis
        }

        @JvmStatic fun isSameDay(millisec1: Long, millisec2: Long): Boolean {
            var calendar1: Calendar = Calendar.getInstance()
            // Both calendars are pinned to GMT+08:00, so the day boundary is midnight in that
            // zone, whatever the device's zone.
            calendar1.timeZone = TimeZone.getTimeZone("GMT+08:00")
            calendar1.timeInMillis = millisec1
            var calendar2: Calendar = Calendar.getInstance()
            calendar2.timeZone = TimeZone.getTimeZone("GMT+08:00")
            calendar2.timeInMillis = millisec2
            return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
                && calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)
        }

        @JvmStatic fun getFormattedCountdown(ms: Long): String{
            // Whole hours are dropped: 3,725,000 ms is 3725 s, giving 62 % 60 = 2 minutes and 5
            // seconds, so "02:05".
            val totalSeconds: Long = ms / MILLISECOND_SPEC
            val seconds = totalSeconds % 60
            val minutes = totalSeconds / 60 % 60
            return String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
        }

        /**
         * timestampToDayHourMin
         *
         * @return IntArray: dayHourMin
         */

        @JvmStatic fun getDayHourMinFromTimeStamp(time: Long): IntArray? {
            // Uses the device's default zone and returns the day of the month, not elapsed days,
            // as [day, hour, minute].
            val ca: Calendar = Calendar.getInstance()
            ca.timeInMillis = time
            val day: Int = ca.get(Calendar.DAY_OF_MONTH)
            val hour: Int = ca.get(Calendar.HOUR_OF_DAY)
            val min: Int = ca.get(Calendar.MINUTE)
            return intArrayOf(day, hour, min)
        }

    }

}

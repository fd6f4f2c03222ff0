/*
 * Formats epoch-millisecond timestamps into fixed English date patterns and parses date strings
 * back. Each pattern gets one SimpleDateFormat, built by getDateFormatter2 and shared through the
 * cache. A zone given to setTimeZone is applied only when a pattern's formatter is first built, so
 * it must be set before that pattern is first used. formatOptionalEastern borrows a cached
 * formatter and restores its zone afterwards. formatToMmmDDYYYYHMmAET leaves its formatter on
 * Eastern time. Parsers return 0 or null instead of throwing.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.utils

import com.dorsazo.bbw.bbw_mobile_application.api.member.model.Birthday
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.WeakHashMap

object DateUtils {
    /**
     * Keyed by pattern string, so every caller of the same pattern shares one formatter instance,
     * including any zone change made on it.
     */
    private val formatCache = WeakHashMap<String, DateFormat>()
    /**
     * Stays null until setTimeZone runs; while it is null, new formatters keep SimpleDateFormat's
     * default zone.
     */
    private var timeZone: TimeZone? = null

    /**
     * Builds a formatter only on a cache miss; an existing entry is returned unchanged even if
     * timeZone changed after it was built.
     */
    private fun getDateFormatter2(format: String): DateFormat = formatCache.getOrPut(format) {
        SimpleDateFormat(format, Locale.ENGLISH).apply {
            this@DateUtils.timeZone?.let {
                this.timeZone = it
            }
        }
    }

    /**
     * When isTimezoneRequired is true, saves the cached formatter's zone, switches it to
     * US/Eastern for this one format, then puts the old zone back so later users of the pattern
     * see their usual zone. When it is false, the formatter's current zone is used.
     */
    private fun formatOptionalEastern(timeStamp: Long, isTimezoneRequired: Boolean, f: String): String {
        val formatter = getDateFormatter2(f)
        val defaultTimeZone = if (isTimezoneRequired) {
            val defaultTimeZone = formatter.timeZone
            formatter.timeZone = TimeZone.getTimeZone("US/Eastern")
            defaultTimeZone
        } else {
            null
        }
        val timestampFormatted = formatter.format(Date(timeStamp))
        if (defaultTimeZone != null) {
            formatter.timeZone = defaultTimeZone
        }
        return timestampFormatted
    }

    @JvmStatic
    fun cleanupBirthdayDate(birthday: String?): String? {
        // Replaces each of these substrings wherever it appears, not only in the year position;
        // null input returns null.
        return birthday?.replace("0000", "1600")?.replace("0001", "1600")
                ?.replace("1990", "1600")
    }

    /**
     * Returns epoch milliseconds: the current time when gracePeriod is null, otherwise now plus
     * that many seconds, e.g. 90 adds 90000.
     */
    fun addGracePeriod(gracePeriod: Long?): Long {
        if (gracePeriod == null) {
            return Calendar.getInstance().timeInMillis
        }
        // Seconds become milliseconds as a Long and are added to the current time.
        val gracePeriodInMillis = gracePeriod * 1000
        val calendar = Calendar.getInstance()
        calendar.timeInMillis += gracePeriodInMillis
        return calendar.timeInMillis
    }

    @JvmStatic
    fun formatToMmDd(timeStamp: Long): String {
        return getDateFormatter2("MM/dd").format(Date(timeStamp))
    }

    /** The weekday's full name ("Friday"). */
    @JvmStatic
    fun formatToEEEE(timeStamp: Long): String {
        return getDateFormatter2("EEEE").format(Date(timeStamp))
    }

    @JvmStatic
    fun formatToHMmAaa(timeStamp: Long): String {
        // The hour is 1 to 12 without padding and is followed by AM or PM.
        return getDateFormatter2("h:mm aaa").format(Date(timeStamp))
    }

    @JvmStatic
    fun formatToYyyyMMDd(timeStamp: Long): String {
        return getDateFormatter2("yyyy-MM-dd").format(Date(timeStamp))
    }

    @JvmStatic
    fun formatToYyyyMMDdHhMmAaa(timeStamp: Long): String {
        return getDateFormatter2("yyyy-MM-dd hh:mm aaa").format(Date(timeStamp))
    }

    @JvmStatic
    fun formatToMmmDYyyy(timeStamp: Long, isTimeZoneRequired: Boolean): String {
        return formatOptionalEastern(timeStamp, isTimeZoneRequired, "MMMM d, yyyy")
    }

    @JvmStatic
    fun formatToMmmmDd(timeStamp: Long, isTimezoneRequired: Boolean): String {
        return formatOptionalEastern(timeStamp, isTimezoneRequired, "MMMM dd")
    }

    @JvmStatic
    fun formatToMmDdYyyy(timeStamp: Long): String {
        return getDateFormatter2("MM/dd/yyyy").format(Date(timeStamp))
    }

    fun formatToMmDdYy(timeStamp: Long): String {
        return getDateFormatter2("MM/dd/yy").format(Date(timeStamp))
    }

    @JvmStatic
    fun formatToMDdYy(timeStamp: Long): String {
        return getDateFormatter2("M/d/yy").format(Date(timeStamp))
    }

    @JvmStatic
    fun formatToMDdYyyy(timeStamp: Long): String {
        return getDateFormatter2("M/dd/yyyy").format(Date(timeStamp))
    }

    @JvmStatic
    fun formatToMmmDdYyyy(timeStamp: Long): String {
        return getDateFormatter2("MMMM dd, yyyy").format(Date(timeStamp))
    }

    @JvmStatic
    fun formatToMmmDDYYYYHMmAET(timeStamp: Long): String {
        // The zone is set on the shared cached formatter and never reset, so this pattern always
        // renders Eastern wall time.
        return getDateFormatter2("MMMM dd, yyyy 'at' h:mm a 'ET'").apply {
            timeZone = TimeZone.getTimeZone("US/Eastern")
        }.format(Date(timeStamp))
    }

    /**
     * Returns the day and month (no year) of the given timestamp as a birthday
     * @return birthday
     */
    @JvmStatic
    fun getBirthday(value: Long) =  Calendar.getInstance().run {
        timeInMillis = value
        Birthday(
                day = get(Calendar.DAY_OF_MONTH),
                // use +1 since DEC has an index 11
                month = get(Calendar.MONTH) + 1
        )
    }

    /**
     * Parses the String in date format and converts to a Long format.
     * @Param day The date we want to parse
     * @return Parsed Date value in Long format
     */
    @JvmStatic
    fun parseDateWithFormat(day: String?, format: String): Long {
        var parsedDate: Long = 0
        if (day != null) {
            try {
                // Null input, a null parse result and a ParseException all leave the result at 0.
                parsedDate = getDateFormatter2(format).parse(day)?.time ?: 0
            } catch (ex: ParseException) {
            }
        }
        return parsedDate
    }

    @JvmStatic
    fun parseDateYyyyMmdd(day: String?): Long {
        var parsedDate: Long = 0
        if (day != null) {
            try {
                // Falls back to 0 the same way; a match gives midnight of that day in the
                // formatter's zone.
                parsedDate = getDateFormatter2("yyyy-MM-dd").parse(day)?.time ?: 0
            } catch (ex: ParseException) {
            }
        }
        return parsedDate
    }

    @JvmStatic
    fun parseDateMMMMDdYyyy(day: String?): Long {
        var parsedDate: Long = 0
        if (day != null) {
            try {
                // Expects a full English month name, day and year separated only by spaces, with
                // no comma.
                parsedDate = getDateFormatter2("MMMM dd yyyy").parse(day)?.time ?: 0
            } catch (ex: ParseException) {
            }
        }
        return parsedDate
    }

    /*parse date string to date object*/
    @JvmStatic
    fun parseToFormat(format: String, day: String?): Date? {
        var date: Date? = null
        if (day != null) {
            try {
                // Unlike the Long parsers, yields null when day is null or fails to parse.
                date = getDateFormatter2(format).parse(day)
            } catch (ex: ParseException) {
            }
        }
        return date
    }

    fun setTimeZone(timezoneParam: TimeZone)
    {
        // Affects only formatters built after this call; patterns already cached keep their zone.
        timeZone=timezoneParam
    }

    /*
    * Format date string to MMMM dd
    * */
    @JvmStatic
    fun formatToMMMMdd(value: Date?): String {
        return if (value != null) {
            // Built fresh on every call and not cached, so setTimeZone has no effect here.
            val dateFormat = SimpleDateFormat("MMMM dd", Locale.US)
            dateFormat.format(value);
        } else ""
    }
}

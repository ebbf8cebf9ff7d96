/*
 * Turns epoch-millisecond Long values into display text: formatDate is the shared SimpleDateFormat
 * wrapper, lastAccessDate turns time elapsed since now into a localized relative phrase, and
 * receivedDate picks a time or date format by calendar day. The private unit helpers give
 * lastAccessDate fixed spans, a month of 30 days and a year of 360. All wording comes from string
 * resources read through BuddyApp.app.
 */
package kr.co.dalrino.buddy.extensions

import com.orhanobut.logger.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.utils.SystemUtils

/**
 * A null timezone leaves the formatter on the device zone, and an ID that Java does not recognise
 * resolves to GMT.
 */
fun Long.formatDate(
    pattern: String, timezone: String? = null
): String {
    Logger.d("timezone = $timezone")
    val date =
        Date(this)
    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
    timezone?.let {
        sdf.timeZone = TimeZone.getTimeZone(it)
    }
    return sdf.format(date) // formatted string
}

/**
 * Same as formatDate with a fixed HH:mm pattern, so 0 with "Asia/Seoul" gives 09:00.
 */
fun Long.convertUtcToLocalTime(timezone: String):String{
    val utcTimeZone = TimeZone.getTimeZone(timezone)

    // SimpleDateFormat을 사용하여 원하는 형식으로 문자열 변환
    val dateFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    dateFormat.timeZone = utcTimeZone

    val formattedDate = dateFormat.format(Date(this))
    return formattedDate
}

private fun second() = 1000L
private fun minute() = second() * 60
private fun hour() = minute() * 60

private fun week() = day() * 7

private fun month(): Long {
    return day() * 30
}

private fun year(): Long {
    return month() * 12
}

private fun day(): Long {
    return hour() * 24
}


/**
 * Every unit is computed by integer division of the same span, then the branches run from coarsest
 * to finest and the first match wins. For example, 20 days gives week 2 and the weeks phrase, and
 * 90 minutes gives hour 1. A timestamp at or after now makes second below 1, so the result is
 * just_now.
 */
fun Long.lastAccessDate(): String {
    val curTime = Date().time
    val lastTime = this
    val betweenTime: Long = curTime - lastTime
    val second = betweenTime / second()
    val minute = betweenTime / minute()
    val hour = betweenTime / hour()
    val day = betweenTime / day()
    val week = betweenTime / week()
    val month = betweenTime / month()
    val year = betweenTime / year()
    if (year > 1) {
        return String.format(
            BuddyApp.app.getString(R.string.before_years),
            year
        )
    } else if (13 <= month && month < 25) {
        return BuddyApp.app.getString(R.string.before_last_year)
    } else if (2 <= month && month < 13) {
        return String.format(BuddyApp.app.getString(R.string.before_months), month)
    } else if (30 <= day && day < 60) {
        return BuddyApp.app.getString(R.string.before_1month)
    } else if (14 <= day && day < 30) {
        return String.format(BuddyApp.app.getString(R.string.before_weeks), week)
    } else if (7 <= day && day < 14) {
        return BuddyApp.app.getString(R.string.before_1week)
    } else if (2 <= day && day < 7) {
        return String.format(BuddyApp.app.getString(R.string.before_days), day)
    } else if (24 <= hour && hour < 48) {
        return BuddyApp.app.getString(R.string.before_1day)
    } else if (1 <= hour && hour < 24) {
        // Outside Korean, a count of 1 uses its own singular string, while Korean uses the plural
        // format for 1 as well.
        return if (!SystemUtils.isKorean() && hour == 1L) {
            BuddyApp.app.getString(R.string.before_1hour)
        } else {
            String.format(BuddyApp.app.getString(R.string.before_hours), hour)
        }
    } else if (1 <= minute && minute < 60) {
        return if (!SystemUtils.isKorean() && minute == 1L) {
            BuddyApp.app.getString(R.string.before_1minute)
        } else {
            String.format(BuddyApp.app.getString(R.string.before_minutes), minute)
        }
    } else if (1 <= second && second < 60) {
        return if (!SystemUtils.isKorean() && second == 1L) {
            BuddyApp.app.getString(R.string.before_1seconds)
        } else {
            String.format(BuddyApp.app.getString(R.string.before_seconds), second)
        }
    } else if (second < 1) {
        return BuddyApp.app.getString(R.string.just_now)
    }
    return BuddyApp.app.getString(R.string.before_long_time)
}

/**
 * Days are compared as yyyyMMdd strings in the default zone. Today shows only the time, the
 * previous day shows the one-day-ago text, and any other day gets a year-bearing format when its
 * calendar year differs from the current year.
 */
fun Long.receivedDate(): String{
    val todayDate = Date().time.formatDate("yyyyMMdd")
    val receivedTimeMillis = Calendar.getInstance()
    receivedTimeMillis.timeInMillis = this
    val yesterDay = Calendar.getInstance()
    // Calendar.add rolls the month and year as needed, so on the first of a month this gives the
    // last day of the previous month.
    yesterDay.add(Calendar.DATE, -1)
    val yesterDate = yesterDay.time.time.formatDate("yyyyMMdd")


    // This is true whenever the calendar year differs, even when the timestamp is only days ago
    // across a year boundary.
    val isBelow1Year = (receivedTimeMillis.get(Calendar.YEAR) != Calendar.getInstance()
        .get(Calendar.YEAR))

    return when (this.formatDate("yyyyMMdd")) {
        todayDate -> {
            (this.formatDate(BuddyApp.app.getString(R.string.chat_list_today_date_format)))
        }
        yesterDate -> {
            (BuddyApp.app.getString(R.string.before_1day))
        }
        else -> {
            if (isBelow1Year) {
                (this.formatDate(BuddyApp.app.getString(R.string.chat_list_afteryear_format)))
            } else { // month line
                (this.formatDate(BuddyApp.app.getString(R.string.chat_list_else_date_format)))
            }
        }
    }
}

/*
 * Turns epoch-millisecond Long values into display strings: a clock time in a named zone, a
 * relative "time ago" label, a pattern-formatted date and a chat-list date label. The private unit
 * helpers chain upward from one second, with a month fixed at 30 days and a year at 12 such
 * months, and lastAccessDate divides by them. receivedDate builds on formatDate. The labels and
 * patterns come from string resources through AppContextHolder, so a context must be available
 * first.
 */
package kr.co.dalrino.buddy.extensions

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import appcontext.AppContextHolder
import kr.co.dalrino.buddy.R

/**
 * Formats only hours and minutes; an unrecognised zone ID makes TimeZone.getTimeZone fall back to
 * GMT.
 */
fun Long.convertUtcToLocalTime(timezone: String): String {
    val tz = TimeZone.getTimeZone(timezone)
    val formatter = SimpleDateFormat("HH:mm", Locale.getDefault())
    formatter.timeZone = tz
    return formatter.format(Date(this))
}

private fun second() = 1000L

private fun minute() = second() * 60

private fun hour() = minute() * 60

private fun day() = hour() * 24

private fun week() = day() * 7

/**
 * A month is fixed at 30 days, so year below is 360 days.
 */
private fun month() = day() * 30

private fun year() = month() * 12

fun Long.lastAccessDate(): String {
    if (this == 0L) {
        return ""
    }
    val current = Date().time
    // A timestamp in the future gives a negative diff, so every unit is at most zero and only the
    // second < 1 branch matches, giving just_now.
    val diff = current - this

    val second = diff / second()
    val minute = diff / minute()
    val hour = diff / hour()
    val day = diff / day()
    val week = diff / week()
    val month = diff / month()
    val year = diff / year()

    // Branches run from the largest unit down; a diff of 10 days gives day 10, week 1 and month 0,
    // so the 6 < day < 14 branch returns before_1week.
    return when {
        year > 1 -> String.format(
            AppContextHolder.get().getString(R.string.before_years),
            year
        )
        12 < month && month < 25 -> AppContextHolder.get().getString(R.string.before_last_year)
        1 < month && month < 13 -> String.format(
            AppContextHolder.get().getString(R.string.before_months),
            month
        )
        29 < day && day < 60 -> AppContextHolder.get().getString(R.string.before_1month)
        13 < day && day < 30 -> String.format(
            AppContextHolder.get().getString(R.string.before_weeks),
            week
        )
        6 < day && day < 14 -> AppContextHolder.get().getString(R.string.before_1week)
        1 < day && day < 7 -> String.format(
            AppContextHolder.get().getString(R.string.before_days),
            day
        )
        23 < hour && hour < 48 -> AppContextHolder.get().getString(R.string.before_1day)
        // Korean always uses the counted format; other locales use the singular string when the
        // count is exactly 1.
        0 < hour && hour < 24 -> if (Locale.KOREA == Locale.getDefault() || hour != 1L) {
            String.format(
                AppContextHolder.get().getString(R.string.before_hours),
                hour
            )
        } else {
            AppContextHolder.get().getString(R.string.before_1hour)
        }
        0 < minute && minute < 60 -> if (Locale.KOREA == Locale.getDefault() || minute != 1L) {
            String.format(
                AppContextHolder.get().getString(R.string.before_minutes),
                minute
            )
        } else {
            AppContextHolder.get().getString(R.string.before_1minute)
        }
        0 < second && second < 60 -> if (Locale.KOREA == Locale.getDefault() || second != 1L) {
            String.format(
                AppContextHolder.get().getString(R.string.before_seconds),
                second
            )
        } else {
            AppContextHolder.get().getString(R.string.before_1seconds)
        }
        second < 1 -> AppContextHolder.get().getString(R.string.just_now)
        else -> AppContextHolder.get().getString(R.string.before_long_time)
    }
}

fun Long.formatDate(pattern: String, timezone: String? = null): String {
    val date = Date(this)
    val formatter: DateFormat = SimpleDateFormat(pattern, Locale.getDefault())
    // With no timezone the formatter keeps the device's default zone.
    timezone?.let { formatter.timeZone = TimeZone.getTimeZone(it) }
    return formatter.format(date)
}

fun Long.receivedDate(): String {
    // Days are compared as yyyyMMdd strings in the default zone, so "today" and "yesterday" mean
    // calendar days, not 24-hour spans.
    val today = Date().time.formatDate("yyyyMMdd")

    val cald = Calendar.getInstance()
    cald.timeInMillis = this

    val cal = Calendar.getInstance()
    cal.add(Calendar.DATE, -1)
    val beforeday = cal.time.time.formatDate("yyyyMMdd")

    // This is checked after the yesterday test, so a message from December 31 seen on January 1
    // still shows before_1day.
    val latestYear = Calendar.getInstance().get(Calendar.YEAR) != cald.get(Calendar.YEAR)

    return when {
        this.formatDate("yyyyMMdd") == today -> this.formatDate(
            AppContextHolder.get().getString(
                R.string.chat_list_today_date_format
            )
        )
        this.formatDate("yyyyMMdd") == beforeday -> AppContextHolder.get().getString(R.string.before_1day)
        latestYear -> this.formatDate(AppContextHolder.get().getString(R.string.chat_list_afteryear_format))
        else -> this.formatDate(AppContextHolder.get().getString(R.string.chat_list_else_date_format))
    }
}

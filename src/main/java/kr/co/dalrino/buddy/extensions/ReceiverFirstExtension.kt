/*
 * Each function forwards unchanged to a same-named function elsewhere in this package, so its
 * results and null handling are those of the target. kmToMiles is the only one that converts its
 * argument, widening Float to Double first.
 */
package kr.co.dalrino.buddy.extensions

import android.content.Context
import kr.co.dalrino.buddy.models.ClientMessage

// The other call form of extensions declared beside: receiver first, or as an extension of a top-level function.

fun formatDate(time: Long, pattern: String) = time.formatDate(pattern)

fun pixelFromDP(context: Context, dip: Int) = context.pixelFromDP(dip)

fun region(code: Int, countryCode: String?) = code.region(countryCode)

fun getSystemLanguageCode(code: String) = code.getSystemLanguageCode()

fun getTopActivity(context: Context) = context.getTopActivity()

fun isForegroundAppProcess(context: Context) = context.isForegroundAppProcess()

fun isNull(value: Any?) = value.isNull()

fun isSameTime(context: Context, currentItem: ClientMessage, nextItem: ClientMessage?) = context.isSameTime(currentItem, nextItem)

fun kmToMiles(km: Float) = kmToMiles(km.toDouble())

fun Int.getDecimalFormat() = getDecimalFormat(this)

fun <T> ArrayList<T>.updateItems(beforeItems: ArrayList<T>?, nextPage: Int) = updateItems(this, beforeItems, nextPage)
fun String.detectLanguage(onResult: (String) -> Unit) = detectLanguage(this, onResult)
fun dp(value: Int) = value.dp()

/*
 * Convert a dp count to pixels with the app's display density.
 */
package kr.co.dalrino.buddy.extensions

import android.util.TypedValue

import kr.co.dalrino.buddy.BuddyApp

import kotlin.math.roundToInt

fun Int.dp(): Int =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, this.toFloat(),
        BuddyApp.app.resources.displayMetrics
    ).toInt()

/**
 * At density 1.5, 3 dp is 4.5 pixels, which this rounds to 5, where dp() truncates it to 4.
 */
fun Int.dpToPx(): Int =
    (this * BuddyApp.app.resources.displayMetrics.density).roundToInt()

/*
 * Defines the default filter bounds and the preference keys that FilterUtils reads and writes,
 * with the JvmName keeping FilterUtilsKt as the Java-facing class name for these top-level
 * constants.
 */
@file:JvmName("FilterUtilsKt")

package kr.co.dalrino.buddy.utils

/**
 * Ages default to 19 through 55 and distances to 2f through 500f, and setResetFilter compares the
 * stored ages and max distance against these.
 */
const val BASE_MIN_AGE = 19
const val BASE_MAX_AGE = 55
const val BASE_MIN_DISTANCE = 2f
const val BASE_MAX_DISTANCE = 500f

internal const val PREF_FILTER_FEED_GENDER = "PREF_FILTER_FEED_GENDER"
internal const val PREF_FILTER_GENDER = "PREF_FILTER_GENDER"

internal const val PREF_FILTER_FEED_AGE_MIN = "PREF_FILTER_FEED_AGE_MIN"
internal const val PREF_FILTER_AGE_MIN = "PREF_FILTER_AGE_MIN"

internal const val PREF_FILTER_FEED_AGE_MAX = "PREF_FILTER_FEED_AGE_MAX"
internal const val PREF_FILTER_AGE_MAX = "PREF_FILTER_AGE_MAX"

internal const val PREF_FILTER_FEED_DISTANCE_MIN = "PREF_FILTER_FEED_DISTANCE_MIN"
internal const val PREF_FILTER_DISTANCE_MIN = "PREF_FILTER_DISTANCE_MIN"

internal const val PREF_FILTER_FEED_DISTANCE_MAX = "PREF_FILTER_FEED_DISTANCE_MAX"
internal const val PREF_FILTER_DISTANCE_MAX = "PREF_FILTER_DISTANCE_MAX"

internal const val PREF_FILTER_FEED_COUNTRY = "PREF_FILTER_FEED_COUNTRY"
internal const val PREF_FILTER_COUNTRY = "PREF_FILTER_COUNTRY"

/**
 * The key strings drop the _IDX suffix. Saved preferences are found by these strings, not by the
 * constant names, so changing a string loses the values saved under it.
 */
internal const val PREF_FILTER_FEED_REGION_IDX = "PREF_FILTER_FEED_REGION"
internal const val PREF_FILTER_REGION_IDX = "PREF_FILTER_REGION"

internal const val PREF_FILTER_FEED_SETTING = "PREF_FILTER_FEED_SETTING"
internal const val PREF_FILTER_SETTING = "PREF_FILTER_SETTING"

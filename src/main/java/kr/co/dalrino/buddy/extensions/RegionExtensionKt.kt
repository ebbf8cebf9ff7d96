/*
 * Maps between region names from RegionProvider and numeric region indices for a country.
 */
package kr.co.dalrino.buddy.extensions

import appcontext.AppContextHolder
import kr.co.dalrino.buddy.R
import regions.RegionProvider

// Region numbers are 1-based; anything unresolvable falls back to "all".
fun Int.region(countryCode: String?): String {
    return try {
        countryCode?.let {
            // An out-of-range index, including 0, throws and is caught below, giving the "all"
            // label.
            RegionProvider.getRegionList(it, "", false)[this - 1]
        } ?: run {
            AppContextHolder.get().getString(R.string.all)
        }
    } catch (e: Exception) {
        AppContextHolder.get().getString(R.string.all)
    }
}

fun String.regionIdx(countryKey: String): Int {
    // A name that is not found yields -1, which is coerced to 0, so it maps to 1 like the first
    // entry.
    return RegionProvider.getRegionList(countryKey, "", false)
            .indexOfFirst { it == this }
            .coerceAtLeast(0)
            .plus(1)
}

fun String.regionIdxMulti(countryKey: String): Int {
    val all = AppContextHolder.get().getString(R.string.all)
    // The result is zero-based here, unlike regionIdx; an unmatched name maps to 0.
    return RegionProvider.getRegionList(
        countryKey,
        all,
        true
    )
            .indexOfFirst { it == this }
            .coerceAtLeast(0)
}

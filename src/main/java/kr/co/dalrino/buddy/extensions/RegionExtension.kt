/*
 * Maps region names to positions in ResourceUtils area lists and maps positions back to names,
 * returning 0, 1 or the all label instead of failing.
 */
package kr.co.dalrino.buddy.extensions

import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.utils.ResourceUtils

/**
 * Returns the position in the list that includes the all entry, or 0 when the name is absent.
 */
fun String.regionIdxMulti(countryKey: String): Int {
    return 0.let {
        for ((i, key) in ResourceUtils.getAreaNameList(countryKey, true, BuddyApp.app.getString(R.string.all)).withIndex()) {
            if (this == key) {
                return@let i
            }
        }
        return@let 0
    }
}

/**
 * Returns a one-based position in the list without the all entry: with ["A","B"], "B" gives 2, and
 * an unknown name gives 1, the same as the first entry.
 */
fun String.regionIdx(countryKey: String): Int {
    return 0.let {
        for ((i, key) in ResourceUtils.getAreaNameList(countryKey, false, "").withIndex()) {
            if (this == key) {
                return@let i
            }
        }
        return@let 0
    } + 1
}

/**
 * Reverses regionIdx by subtracting 1 to index the list. A null countryCode, or an index outside
 * the list such as 0, returns the all label.
 */
fun Int.region(countryCode: String?): String {

        return try {
            val name = if (countryCode != null) ResourceUtils.getAreaNameList(countryCode, false, "").get(this-1) else null
            if(name != null){
                name
            } else
                BuddyApp.app.getString(R.string.all)
        } catch (e: Exception) {
            BuddyApp.app.getString(R.string.all)
        }

}

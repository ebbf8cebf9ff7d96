/*
 * Report reasons, each pairing a key string with display text read from the app's string
 * resources. The text is fetched when the enum is first initialized, so BuddyApp.app must be ready
 * before any Report is touched. The text then stays as it was resolved at that moment. The
 * companion getKey maps display text back to its key.
 */
package kr.co.dalrino.buddy.models.enums

import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R

/**
 * JvmName renames the property getter so it does not clash on the JVM with the member function
 * getKey().
 */
enum class Report(@get:JvmName("keyValue") val key: String, val value: String) {
    Advertising("0", BuddyApp.app.getString(R.string.report_illegal)),
    BadManners("2", BuddyApp.app.getString(R.string.report_expletive)),
    Other("3", BuddyApp.app.getString(R.string.report_others)),
    Intimidation("4", BuddyApp.app.getString(R.string.report_coercion)),
    InformationLeakage("5", BuddyApp.app.getString(R.string.report_leakage)),
    SexuallyIllegalFilming("6", BuddyApp.app.getString(R.string.report_sexually_illegal_filming)),
    IllegalSyntheticImages("7", BuddyApp.app.getString(R.string.report_illegal_synthetic_images)),
    SexualExploitationOfChildren("8", BuddyApp.app.getString(R.string.report_sexual_exploitation_of_children)),
    RomanceScam("9", BuddyApp.app.getString(R.string.romance_scam));

    fun getKey() = key

    companion object {
        fun getKey(value: String): String {
            // Matching runs top to bottom, so if two reasons share the same text the earlier one
            // wins. Text that matches none returns "0", which is Advertising's key, while Other's
            // text gives "3".
            return when (value) {
                Advertising.value -> Advertising.key
                BadManners.value -> BadManners.key
                Other.value -> Other.key
                Intimidation.value -> Intimidation.key
                InformationLeakage.value -> InformationLeakage.key
                SexuallyIllegalFilming.value -> SexuallyIllegalFilming.key
                IllegalSyntheticImages.value -> IllegalSyntheticImages.key
                SexualExploitationOfChildren.value -> SexualExploitationOfChildren.key
                RomanceScam.value -> RomanceScam.key
                else -> Advertising.key
            }
        }
    }
}

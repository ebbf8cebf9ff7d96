/*
 * Holds an app's name, key, text, icon and link, plus flags; the last two flags can be changed
 * after creation.
 */
package kr.co.dalrino.buddy.models

data class App(
    val name: String,
    val key: String,
    val packageName: String = "",
    val description: String,
    val icon: String,
    val link: String,
    val rewarded:Boolean = false,
    var isExecutionType: Boolean = true,
    var isShowLabel: Boolean = false
)

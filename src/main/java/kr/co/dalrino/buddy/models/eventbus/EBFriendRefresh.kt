/*
 * Data class wrapping one required isRefresh flag; equality compares only that flag.
 */
package kr.co.dalrino.buddy.models.eventbus

data class EBFriendRefresh(val isRefresh: Boolean)

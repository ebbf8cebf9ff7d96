/*
 * Data class wrapping a single required isInitialize flag, with no default value.
 */
package kr.co.dalrino.buddy.models.eventbus

data class EBFriendInitialize(val isInitialize: Boolean)

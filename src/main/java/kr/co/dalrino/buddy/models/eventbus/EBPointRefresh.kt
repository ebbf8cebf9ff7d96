/*
 * Data class carrying one point value as an Int, with no range check.
 */
package kr.co.dalrino.buddy.models.eventbus

data class EBPointRefresh(val point: Int)

/*
 * Holds a nullable url, an Int point value and a Long isVip.
 */
package kr.co.dalrino.buddy.models

data class ResPoint(val url: String?, val point: Int, val isVip: Long)

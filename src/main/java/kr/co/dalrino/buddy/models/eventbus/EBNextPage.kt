/*
 * Data class carrying a single page number; any Int is accepted without a check.
 */
package kr.co.dalrino.buddy.models.eventbus

data class EBNextPage(val page : Int)

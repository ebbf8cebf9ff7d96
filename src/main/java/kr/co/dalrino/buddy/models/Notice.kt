/*
 * Plain notice record with an index, title, contents and a Long date.
 */
package kr.co.dalrino.buddy.models

data class Notice(
    val index: Int,
    val title: String,
    val contents: String,
    val date: Long
)

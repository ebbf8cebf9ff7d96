/*
 * Groups two Long times with a report count; as a plain class, it compares by reference, not by
 * value.
 */
package kr.co.dalrino.buddy.models

class Block (
    val blockedTime: Long,
    val restrictedTime: Long,
    val reportCount: Int
)

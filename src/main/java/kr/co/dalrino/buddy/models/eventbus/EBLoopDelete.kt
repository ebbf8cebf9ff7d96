/*
 * Immutable single-field value holding only an index, compared by value as a data class.
 */
package kr.co.dalrino.buddy.models.eventbus

data class EBLoopDelete(val idx: Int)

/*
 * Describes one member entry; it is Serializable, and itemViewType defaults to 0 when not
 * supplied.
 */
package kr.co.taltador.ver1.model

import java.io.Serializable

data class MemberInfo(
    val idx: Long,
    val nickname: String,
    val gender: String? = null,
    val age: Int = 0,
    val about: String? = null,
    val region: String = "",
    var thumbnail: String? = null,
    val distance: String? = null,
    val itemViewType: Int = 0
) : Serializable

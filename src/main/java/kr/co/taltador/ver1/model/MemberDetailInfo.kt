/*
 * Holds a member's profile details with optional photos; omitted arguments default to zero, an
 * empty region or null.
 */
package kr.co.taltador.ver1.model

data class MemberDetailInfo (
    val idx: Long,
    val nickname: String,
    val gender: String? = null,
    val age: Int = 0,
    val about: String? = null,
    val region: String = "",
    var access_time: Long? = null,
    val location: Int = 0,
    val distance: String? = null,
    val follow: Int = 0,
    val photo: List<PhotoInfo>?
)

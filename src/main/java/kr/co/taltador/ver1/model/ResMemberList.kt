/*
 * Groups an optional own entry with nullable follow and member lists.
 */
package kr.co.taltador.ver1.model

data class ResMemberList(
    val me: MemberInfo?,
    val follow: List<MemberInfo>?,
    val member: List<MemberInfo>?
)

/*
 * Data class holding one required isShow flag, compared by value.
 */
package kr.co.dalrino.buddy.models.eventbus

data class EBShowMainTab(val isShow: Boolean)

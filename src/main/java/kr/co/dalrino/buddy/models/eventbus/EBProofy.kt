/*
 * Data class holding one required isSuccess flag, compared by value.
 */
package kr.co.dalrino.buddy.models.eventbus

data class EBProofy(val isSuccess: Boolean)

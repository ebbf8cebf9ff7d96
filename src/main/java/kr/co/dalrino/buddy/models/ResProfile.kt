/*
 * Pairs a non-null url string with a Profile object.
 */
package kr.co.dalrino.buddy.models

data class ResProfile(val url: String, val profile: Profile)

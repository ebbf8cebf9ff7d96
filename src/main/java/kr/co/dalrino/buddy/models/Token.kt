/*
 * Wraps a single nullable token string that defaults to null when omitted.
 */
package kr.co.dalrino.buddy.models

data class Token(val token:String? = null)

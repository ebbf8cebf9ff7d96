/*
 * Carries the numeric code of a failed token refresh with its cause.
 */
package kr.co.dalrino.buddy.interceptor

class RefreshException(val code: Int, override val cause: Throwable) : Exception(cause)

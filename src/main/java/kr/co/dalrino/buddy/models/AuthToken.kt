/*
 * Wraps a single token string in an immutable value with structural equality.
 */
package kr.co.dalrino.buddy.models

data class AuthToken (
    val authToken: String
)

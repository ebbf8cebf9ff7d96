/*
 * Immutable key and name pair that implements Java Serializable.
 */
package kr.co.dalrino.buddy.models

import java.io.Serializable

data class Free(
        val key: String,
        val name: String
) : Serializable

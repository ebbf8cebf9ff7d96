/*
 * Pairs a type string with a profile that may be null and can be reassigned later.
 */
package kr.co.dalrino.buddy.models

import java.io.Serializable

data class Friends(
        val type: String,
        var profile: Profile?
) : Serializable

/*
 * Serializable profile list grouped by a type string; profiles is nullable and reassignable.
 */
package kr.co.dalrino.buddy.models.responses.lobby

import java.io.Serializable

import kr.co.dalrino.buddy.models.Profile

data class Members(
    val type: String,
    var profiles: List<Profile>?
) : Serializable

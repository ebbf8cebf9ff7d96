/*
 * Value holder for login results: an index, a type, three token strings, and an optional Block and
 * Profile.
 */
package kr.co.dalrino.buddy.models.responses.user

import kr.co.dalrino.buddy.models.Block
import kr.co.dalrino.buddy.models.Profile

data class LoginResponse(
    val index : Int,
    val type : String,
    val accessToken : String,
    val authToken : String,
    val refreshToken : String,
    val block : Block?,
    val profile : Profile?
)

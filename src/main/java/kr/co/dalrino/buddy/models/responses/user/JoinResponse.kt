/*
 * Pairs an auth token string with a replaceable Profile reference.
 */
package kr.co.dalrino.buddy.models.responses.user

import kr.co.dalrino.buddy.models.Profile

class JoinResponse (
    val authToken : String,
    var profile: Profile
)

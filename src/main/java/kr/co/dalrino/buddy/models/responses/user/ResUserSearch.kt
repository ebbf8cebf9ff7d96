/*
 * Wraps the list of Profile objects that Gson reads from the "profiles" key.
 */
package kr.co.dalrino.buddy.models.responses.user

import com.google.gson.annotations.SerializedName

import kr.co.dalrino.buddy.models.Profile

data class ResUserSearch(
    @SerializedName("profiles")
    val profiles: ArrayList<Profile>
)

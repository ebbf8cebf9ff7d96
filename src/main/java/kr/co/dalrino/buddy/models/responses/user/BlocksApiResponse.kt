/*
 * Carries a paged list of Profile entries with a success flag, a message and an optional code;
 * data and hasNext may be null, so readers must handle their absence.
 */
package kr.co.dalrino.buddy.models.responses.user

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import kr.co.dalrino.buddy.models.Profile

data class BlocksApiResponse(

    @SerializedName("isSuccess")
    val isSuccess: Boolean,

    @SerializedName("message")
    val message: String,

    @SerializedName("code")
    val code: Int? = null,

    @SerializedName("data")
    val data: ArrayList<Profile>?,

    @SerializedName("hasNext")
    val hasNext: Boolean?
)

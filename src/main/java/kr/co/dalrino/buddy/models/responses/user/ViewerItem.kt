/*
 * Gson-mapped entry for one profile viewer. Only unlocked is a var, so it can be changed in place
 * while the other fields stay fixed.
 */
package kr.co.dalrino.buddy.models.responses.user

import com.google.gson.annotations.SerializedName
import kr.co.dalrino.buddy.models.Profile

data class ViewerItem(
    @SerializedName("userIdx") val userIdx: Int,
    @SerializedName("unlocked") var unlocked: Boolean,
    @SerializedName("viewedAt") val viewedAt: Long,
    @SerializedName("profile") val profile: Profile,
)

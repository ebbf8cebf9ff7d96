package kr.co.dalrino.buddy.models.eventbus

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class PushData(
    @SerializedName("notiType")val notiType: String?=null,
    @SerializedName("memberIdx") val memberIdx: Int?,
    @SerializedName("policyType") val policyType: String?=null
): Serializable {
    companion object{
        /**
         * Gson fills fields without calling the constructor, so missing keys stay null. Malformed
         * JSON throws.
         */
        fun parsingPushData(jsonData : String): PushData {
            Gson().let { gson ->
                return gson.fromJson(jsonData, PushData::class.java)
            }
        }
    }
}

package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/*
연간구독 정보
 */
data class Annually(
    @SerializedName("currency")
    val currency: String,

    @SerializedName("price")
    val price: String
): Serializable

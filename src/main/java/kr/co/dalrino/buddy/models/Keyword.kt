/*
 * Key and name pair that Gson fills from like-named JSON fields; it does not implement
 * Serializable.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName

data class Keyword (
        @SerializedName("key")
        val key: String,
        @SerializedName("name")
        val name: String
)

/*
 * Holds an Int target index and a mutable isReadCall flag that defaults to false.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ReadCall(@SerializedName("targetIndex") val targetIndex: Int, @SerializedName("isReadCall") var isReadCall: Boolean = false) :
    Serializable

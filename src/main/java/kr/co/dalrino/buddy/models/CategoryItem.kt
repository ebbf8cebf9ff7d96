/*
 * Pairs a category name with a mutable selection flag that starts true; Gson maps both by their
 * JSON keys.
 */
package kr.co.dalrino.buddy.models

import com.google.gson.annotations.SerializedName

data class CategoryItem(
    @SerializedName("category")
    val category: String,

    @SerializedName("isSelected")
    var isSelected: Boolean = true
)

/*
 * Links a category id to a list of plain keyword strings; implements Serializable.
 */
package kr.co.dalrino.buddy.models

import java.io.Serializable

data class Keywords(
        val categoryId: String,
        val keywords: List<String>
) : Serializable

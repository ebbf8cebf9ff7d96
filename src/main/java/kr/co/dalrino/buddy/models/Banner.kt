/*
 * Pairs an image string with a reassignable link that defaults to null, and is Java-serializable.
 */
package kr.co.dalrino.buddy.models

import java.io.Serializable

data class Banner(val image: String,var link: String? = null) : Serializable

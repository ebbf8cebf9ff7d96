/*
 * Pairs an image string with a link string as a value-compared data class.
 */
package kr.co.dalrino.buddy.models

data class Popup (
    val image: String,
    val link:String
)

/*
 * Holds one photo's uri and three sized variants plus a seq number.
 */
package kr.co.taltador.ver1.model

data class PhotoInfo (
    val seq: Int = 0,
    val uri: String,
    val thumb: String,
    val small: String,
    val medium: String
)

/*
 * Serializable photo that defaults to index 0 and null uri and size strings.
 */
package kr.co.dalrino.buddy.models

import java.io.Serializable

class Photo(val index: Int = 0, val uri: String? = null, val thumb: String? = null, val small: String? = null, val medium: String? = null) : Serializable

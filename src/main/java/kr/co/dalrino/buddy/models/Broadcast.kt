/*
 * Holds two integers, p30 and p50, as a Java-serializable data class.
 */
package kr.co.dalrino.buddy.models

import java.io.Serializable

data class Broadcast(val p30: Int, val p50: Int) : Serializable {
}

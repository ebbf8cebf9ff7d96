/*
 * A value type holding one nullable code, compared by that code.
 */
package kr.co.dalrino.buddy.models

data class Certification(val code: String?)

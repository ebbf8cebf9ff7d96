/*
 * Mutable holder for four per-corner radius values, each defaulting to 0.
 */
package kr.co.dalrino.buddy.ui.components

data class CornerRadii (
    var leftTop: Int = 0,
    var leftBottom: Int = 0,
    var rightTop: Int = 0,
    var rightBottom: Int = 0
)

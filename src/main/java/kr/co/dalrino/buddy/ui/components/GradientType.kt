/*
 * Lists three gradient kinds: linear, radial and sweep.
 */
package kr.co.dalrino.buddy.ui.components

enum class GradientType {
    LINEAR,
    RADIAL,
    SWEEP
}

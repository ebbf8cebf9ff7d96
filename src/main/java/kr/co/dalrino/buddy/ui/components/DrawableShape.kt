/*
 * Maps each shape to the GradientDrawable constant that bindSetDrawable sets.
 */
package kr.co.dalrino.buddy.ui.components

import android.graphics.drawable.GradientDrawable

enum class DrawableShape(val value: Int) {
    RECTANGLE(GradientDrawable.RECTANGLE),
    OVAL(GradientDrawable.OVAL)
}

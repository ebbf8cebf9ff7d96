/*
 * Visibility, keyboard, margin and background helpers for views. expandView and collapseView both
 * run animateHeight, which sets layoutParams.height on each frame and then calls a finishing step:
 * expansion ends at WRAP_CONTENT and collapse ends at GONE. The plain-parameter forms carry
 * @JvmName because each would otherwise compile to the same static signature as the extension it
 * calls.
 */
package kr.co.dalrino.buddy.extensions

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.BindingAdapter
import kr.co.dalrino.buddy.ui.components.CornerRadii
import kr.co.dalrino.buddy.ui.components.DrawableShape
import kr.co.dalrino.buddy.ui.components.GradientType

fun View.show() { visibility = View.VISIBLE }

fun View.gone() { visibility = View.GONE }

@JvmName("showView")
fun show(view: View) = view.show()

@JvmName("goneView")
fun gone(view: View) = view.gone()

fun View.showKeyboard() {
    requestFocus()
    // Posted so that the input method request runs after requestFocus has been handled in the
    // current pass.
    post { (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT) }
}

fun View.setMargin(left: Int, top: Int, right: Int, bottom: Int) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.let {
        it.setMargins(left, top, right, bottom)
        // Reassigning layoutParams makes the view lay out again with the new margins; views whose
        // params have no margins are left untouched.
        layoutParams = it
    }
}

private fun View.animateHeight(from: Int, to: Int, end: () -> Unit = {}) =
    ValueAnimator.ofInt(from, to).apply {
        duration = 200
        addUpdateListener {
            layoutParams = layoutParams.apply { height = it.animatedValue as Int }
            if (it.animatedFraction == 1f) end()
        }
        start()
    }

fun View.expandView() {
    if (visibility == View.VISIBLE && layoutParams.height != 0) return
    val width = (parent as? View)?.width ?: 0
    show()
    // A parent that is not yet measured gives no width to measure against, so the view opens at
    // WRAP_CONTENT with no animation.
    if (width == 0) return run { layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT } }
    // AT_MOST the parent's width with an unspecified height yields the full content height to
    // animate to.
    measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED)
    // Switching to WRAP_CONTENT at the end lets later content changes resize the view.
    animateHeight(0, measuredHeight) { layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT } }
}

fun View.collapseView() {
    if (visibility == View.GONE) return
    animateHeight(height, 0) { gone() }
}

@JvmName("expandOf")
fun expandView(view: View) = view.expandView()

@JvmName("collapseOf")
fun collapseView(view: View) = view.collapseView()

/** Background of [shape], fill, corner radius (dp) or radii, gradient, stroke (dp) and dash, in a ripple when [rippleColor] is given. */
@BindingAdapter(value = ["drawableShape", "backColor", "radius", "cornerRadii", "gradientType", "startColor", "endColor",
    "strokeWidth", "strokeColor", "dashWidth", "dashGap", "rippleColor"], requireAll = false)
fun View.bindSetDrawable(
    shape: DrawableShape? = null, backColor: Int? = null, radius: Int? = null, cornerRadii: CornerRadii? = null,
    gradientType: GradientType? = null, startColor: Int? = null, endColor: Int? = null, strokeWidth: Int? = null,
    strokeColor: Int? = null, dashWidth: Int? = null, dashGap: Int? = null, rippleColor: Int? = null
) {
    fun make(fill: Int?) = GradientDrawable().apply {
        this.shape = shape?.value ?: GradientDrawable.RECTANGLE
        radius?.let { cornerRadius = it.dpToPx().toFloat() }
        cornerRadii?.run {
            // setCornerRadii takes eight values, an x and a y radius per corner clockwise from
            // top-left, so each corner's dp value is converted and repeated twice; because it is
            // set after radius, it takes precedence.
            setCornerRadii(listOf(leftTop, rightTop, rightBottom, leftBottom).flatMap { r -> List(2) { r.dpToPx().toFloat() } }.toFloatArray())
        }
        if (gradientType != null && startColor != null && endColor != null) {
            // Passes the enum's ordinal, so GradientType's declaration order must match
            // GradientDrawable's gradient type constants.
            setGradientType(gradientType.ordinal)
            colors = intArrayOf(startColor, endColor)
        } else fill?.let { setColor(it) }
        strokeWidth?.let { setStroke(it.dpToPx(), strokeColor ?: Color.TRANSPARENT, (dashWidth ?: 0).dpToPx().toFloat(), (dashGap ?: 0).dpToPx().toFloat()) }
    }
    // The mask is the same shape filled white, so the ripple stays inside the shape.
    background = rippleColor?.let { RippleDrawable(ColorStateList.valueOf(it), make(backColor), make(Color.WHITE)) } ?: make(backColor)
}

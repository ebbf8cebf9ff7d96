/*
 * Hosts a native chat ad whose height is capped at 100 dp plus vertical padding. Children are
 * first measured with an unspecified height, and the result is then clamped and resolved against
 * the parent's height spec.
 */
package kr.co.dalrino.buddy.ui.main.chat

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import kotlin.math.roundToInt

class ChatNativeAdSlot @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs) {


    /**
     * Converts 100 dp to pixels. For example, density 2.75 gives 275 px.
     */
    val maxAdHeight get(): Int =
        resources.displayMetrics.density.let { density ->
            (100 * density).roundToInt()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        // Limit the measured height to the ad height plus vertical padding
        val maxHeight = maxAdHeight + paddingTop + paddingBottom
        // For example, at density 2 with 8 px top and bottom padding, a natural height of 400 is
        // clamped to 216 before the parent's height constraint is applied.
        setMeasuredDimension(measuredWidthAndState, View.resolveSize(measuredHeight.coerceAtMost(maxHeight), heightMeasureSpec))
    }

}

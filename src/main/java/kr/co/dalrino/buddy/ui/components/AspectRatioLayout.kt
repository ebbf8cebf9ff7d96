/*
 * Sizes its height from its given width and a width:height ratio set in XML, and can clip itself
 * to rounded corners. The attributes are read once, at construction. onMeasure works out the
 * height on each pass, and the rounded outline follows the view's current size.
 */
package kr.co.dalrino.buddy.ui.components

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import kr.co.dalrino.buddy.R

class AspectRatioLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    var widthRatio = 1f
    var heightRatio = 1f
    val cornerRadius: Float

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioLayout)
        widthRatio = typedArray.getFloat(R.styleable.AspectRatioLayout_arWidthRatio, 1f)
        heightRatio = typedArray.getFloat(R.styleable.AspectRatioLayout_arHeightRatio, 1f)
        cornerRadius = typedArray.getDimension(R.styleable.AspectRatioLayout_arCornerRadius, 0f)
        typedArray.recycle()

        // With a zero radius no outline provider or clipping is set up.
        if (cornerRadius > 0) {
            clipToOutline = true
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View, outline: Outline) {
                    outline.setRoundRect(0, 0, view.width, view.height, cornerRadius)
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // Height is width times heightRatio over widthRatio, truncated: a width of 300 at 16:9
        // gives 168.75, measured as EXACTLY 168.
        if (width > 0 && widthRatio > 0 && heightRatio > 0) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    (width * (heightRatio / widthRatio)).toInt(),
                    MeasureSpec.EXACTLY
                )
            )
        } else {
            // A zero width or a non-positive ratio falls back to ordinary measuring.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}

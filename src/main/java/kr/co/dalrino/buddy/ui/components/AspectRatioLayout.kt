package kr.co.dalrino.buddy.ui.components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import outline.ClipOutlineProvider
import kr.co.dalrino.buddy.R.styleable as StyleableAttrs

class AspectRatioLayout(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    var widthRatio = 1f
    var heightRatio = 1f
    val cornerRadius: Float

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableAttrs.AspectRatioLayout)
        widthRatio = typedArray.getFloat(2, 1f)
        heightRatio = typedArray.getFloat(1, 1f)
        cornerRadius = typedArray.getDimension(0, 0f)
        typedArray.recycle()

        // Clipping is only switched on for a positive radius.
        if (cornerRadius > 0) {
            clipToOutline = true
            outlineProvider = ClipOutlineProvider(this, 3)
        }
    }

    /**
     * Height follows width. With widthRatio 16 and heightRatio 9, a width of 320 gives an EXACTLY
     * height of 180.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        // A zero width or a non-positive ratio keeps the parent's specs, which also avoids
        // dividing by zero.
        if (width > 0 && widthRatio > 0 && heightRatio > 0) {
            super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(
                    (width * (heightRatio / widthRatio)).toInt(),
                    MeasureSpec.EXACTLY
                )
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}

/*
 * A ConstraintLayout that derives its height from its width, using a width:height ratio read from
 * XML attributes. Each constructor calls init, which loads aspectRatioWidth and aspectRatioHeight
 * (default 1 each) and recycles the TypedArray. onMeasure then hands both sizes to
 * ConstraintLayout as EXACTLY specs.
 */
package kr.co.dalrino.buddy.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import kr.co.dalrino.buddy.R

class AspectRatioMaterialConstraintLayout : ConstraintLayout {
    private var mAspectRatioWidth = 0f
    private var mAspectRatioHeight = 0f

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        init(context, attrs)
    }

    /**
     * This constructor reads no attributes, so both ratios take their default of 1.
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val a =
            context.obtainStyledAttributes(attrs, R.styleable.AspectRatioMaterialConstraintLayout)
        mAspectRatioWidth = a.getFloat(R.styleable.AspectRatioMaterialConstraintLayout_aspectRatioWidth, 1f)
        mAspectRatioHeight = a.getFloat(R.styleable.AspectRatioMaterialConstraintLayout_aspectRatioHeight, 1f)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specWidth = MeasureSpec.getSize(widthMeasureSpec)
        val specHeight = MeasureSpec.getSize(heightMeasureSpec)
        // Example: a width of 1080 with a 16:9 ratio gives 1080 * 9 / 16 = 607.5, truncated to
        // 607. The parent's height spec plays no part.
        val height: Int = (specWidth * mAspectRatioHeight / mAspectRatioWidth).toInt()
        // The spec's width size is made EXACTLY even when the parent only gave an AT_MOST limit.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(specWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}

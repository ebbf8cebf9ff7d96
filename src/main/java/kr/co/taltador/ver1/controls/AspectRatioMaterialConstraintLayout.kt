/*
 * Makes a ConstraintLayout whose height follows its width. The two ratios are read from XML
 * attributes once, at construction. Each measure pass takes the incoming width size and hands both
 * sizes to the parent measure as EXACTLY.
 */
package kr.co.taltador.ver1.controls

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import kr.co.dalrino.buddy.R

/**
 *
 * 확장 ConstraintLayout
 *
 */
class AspectRatioMaterialConstraintLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    var heightRatio: Float = 1f
    var widthRatio: Float = 1f

    init {

        val a = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioMaterialConstraintLayout)
        // Absent attributes default to 1.
        heightRatio = a.getFloat(R.styleable.AspectRatioMaterialConstraintLayout_aspectRatioHeight, 1f)
        widthRatio = a.getFloat(R.styleable.AspectRatioMaterialConstraintLayout_aspectRatioWidth, 1f)

        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        val fixedWidth = MeasureSpec.getSize(widthMeasureSpec)
        val fixedHeight = MeasureSpec.getSize(heightMeasureSpec)

        // 가로 크기에 비율을 적용해 세로 크기 계산
        val calculatedHeight = (fixedWidth * widthRatio / heightRatio).toInt()

        // With width 300, widthRatio 2 and heightRatio 1, the height becomes 600. The incoming
        // height size and both incoming modes are ignored.
        super.onMeasure(MeasureSpec.makeMeasureSpec(fixedWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(calculatedHeight, MeasureSpec.EXACTLY))
    }
}

/*
 * A two-thumb range slider view that places its track segment and both thumbs only through
 * LinearLayout weights taken from lowerValue and upperValue. initialize sets the bounds and the
 * minimum gap, and setValue or a drag changes the values and then calls updateValue to re-weight
 * the spaces. On ACTION_DOWN a thumb is picked by checking the touch x against the thumb bounds.
 * ACTION_MOVE turns x into a value and clamps it, and ACTION_UP or ACTION_CANCEL ends the drag and
 * reports whether the values differ from those saved at the down event. fixMinValue locks the
 * lower thumb and keeps the upper one ready to drag.
 */
package kr.co.dalrino.buddy.ui.components.slider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import kr.co.dalrino.buddy.databinding.ItemRangeSliderBinding

class AgeRangeSlider : FrameLayout {
    private lateinit var binding: ItemRangeSliderBinding

    /**
     * Public and writable, but assigning lowerValue or upperValue directly does not re-lay out the
     * view; only setValue and drags call updateValue.
     */
    var lowerValue = 10
    var upperValue = 90

    private var minValue = 0
    private var maxValue = 0
    /**
     * Minimum gap kept between lowerValue and upperValue during drags.
     */
    private var rangeValue = 0

    /**
     * Highest value the lower thumb may reach, for example 100 - 5 = 95 with max 100 and gap 5.
     */
    private var maxMinValue = 0

    /**
     * leftParams and rightParams are each given to two views in updateValue, so one weight change
     * moves both the track segment and the matching thumb spacer.
     */
    private var leftParams: LinearLayout.LayoutParams? = null
    private var centerParams: LinearLayout.LayoutParams? = null
    private var rightParams: LinearLayout.LayoutParams? = null

    private var remainLeftParams: LinearLayout.LayoutParams? = null
    private var remainRightParams: LinearLayout.LayoutParams? = null

    private var disabled = false

    private var listener: OnValueChangeListener? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    fun initialize(minValue: Int, maxValue: Int, rangeValue: Int, showStartPoint : Boolean = true) {
        this.minValue = minValue
        this.maxValue = maxValue
        this.rangeValue = rangeValue
        // setValue does not enforce this bound or the gap; only drags clamp to them.
        this.maxMinValue = maxValue - rangeValue
        this.setLowerCircleVisibility(showStartPoint)
    }

    fun setOnValueChangeListener(listener: OnValueChangeListener?) {
        this.listener = listener
    }

    fun initView() {
        binding = ItemRangeSliderBinding.inflate(LayoutInflater.from(context), this, true)
        // 2dp in pixels, truncated, for example density 2.75 gives 5 px; used as the height of the
        // weighted spaces.
        val space = (context.resources.displayMetrics.density * 2).toInt()
        leftParams = LinearLayout.LayoutParams(0, space)
        rightParams = LinearLayout.LayoutParams(0, space)
        centerParams = LinearLayout.LayoutParams(0, space)
        remainLeftParams = LinearLayout.LayoutParams(0, 0)
        remainRightParams = LinearLayout.LayoutParams(0, 0)
        updateValue()
    }

    fun setValue(lowerValue: Int, upperValue: Int) {
        this.lowerValue = lowerValue
        this.upperValue = upperValue
        updateValue()
    }

    private fun setLowerCircleVisibility(showStartPoint : Boolean = false){
        binding.lowerCircle.visibility = if(showStartPoint) {
            binding.sliderStartPoint.isActivated = false
            View.VISIBLE
        }
        else{
            binding.sliderStartPoint.isActivated = true
            View.GONE
        }
    }

    /**
     * In each row the weights add up to maxValue - minValue. With min 0, max 100, lower 20 and
     * upper 60, the track gets 20/40/40, the lower thumb row 20/80 and the upper thumb row 60/40,
     * so each thumb sits at its value's fraction of the width.
     */
    private fun updateValue() {
        leftParams?.weight = (lowerValue - minValue).toFloat()
        binding.rangeLeftSpace.layoutParams = leftParams
        centerParams?.weight = (upperValue - lowerValue).toFloat()
        binding.rangeCenterSpace.layoutParams = centerParams
        rightParams?.weight = (maxValue - upperValue).toFloat()
        binding.rangeRightSpace.layoutParams = rightParams

        binding.lowerThumbLeftSpace.layoutParams = leftParams
        remainRightParams?.weight = (maxValue - lowerValue).toFloat()
        binding.lowerThumbRightSpace.layoutParams = remainRightParams

        remainLeftParams?.weight = (upperValue - minValue).toFloat()
        binding.upperThumbLeftSpace.layoutParams = remainLeftParams
        binding.upperThumbRightSpace.layoutParams = rightParams
    }

    /**
     * Returning false when ACTION_DOWN hits no thumb means the rest of that gesture is not
     * delivered here.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (disabled) {
            return false
        }
        when (ev.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                handleActionDown(ev)
            }

            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    handleActionMove(ev)
                }
            }

            MotionEvent.ACTION_CANCEL,
            MotionEvent.ACTION_UP -> if (isDragging) {
                handleActionUp()
            }
        }
        return isDragging
    }

    var fixMinValue = false
        set(isFix) {
            field = isFix
            if (isFix) {
                isLowerDragging = false
                isDragging = true
            } else {
                isLowerDragging = false
                isDragging = false
            }
        }

    private var lastLowerValue = 0
    private var lastUpperValue = 0
    private var isLowerDragging = false
    private var isDragging = false

    /**
     * The lower thumb is tested first, so overlapping thumbs pick the lower one unless fixMinValue
     * is set. Both hit ranges are half-open and use the lower thumb's width.
     */
    private fun handleActionDown(ev: MotionEvent) {
        lastLowerValue = lowerValue
        lastUpperValue = upperValue

        val eventX = ev.x.toInt()
        val lowerLeft = binding.lowerThumb.left
        val rangeWidth = binding.lowerThumb.width
        if (eventX in (lowerLeft ..< lowerLeft + rangeWidth)) {
            if (!fixMinValue) {
                isLowerDragging = true
                isDragging = true
            }
        }else{
            val upperLeft = binding.upperThumb.left
            if (eventX in (upperLeft..< upperLeft + rangeWidth)) {
                isLowerDragging = false
                isDragging = true
            }
        }

        if (isDragging) {
            // Keeps a parent, such as a scrolling container, from taking over the gesture while a
            // thumb is dragged.
            requestDisallowInterceptTouchEvent(true)
        }
    }

    private fun handleActionMove(ev: MotionEvent) {
        fun getValueFloat(ev: MotionEvent) : Float{
            val eventX = ev.x.toInt()
            val left = binding.rangeContainer.left
            val width = binding.rangeContainer.width
            // perDp is pixels per value unit. Adding half a unit before dividing, then truncating
            // with toInt, rounds to the nearest value: width 400 over 0..100 gives 4, and an
            // offset of 43 gives (43+2)/4 = 11.25, so the value becomes 11.
            val perDp = width.toFloat() / (maxValue - minValue)
            return minValue + (eventX - left + (perDp / 2)) / perDp
        }
        if (isLowerDragging) {
            var valueFloat = getValueFloat(ev)

            val minValue = minValue.toFloat()
            if (valueFloat < minValue) {
                valueFloat = minValue
            }
            val maxMinValue = maxMinValue.toFloat()
            if (valueFloat > maxMinValue) {
                valueFloat = maxMinValue
            }
            // Keeps the lower value at least rangeValue below the current upper value.
            if (valueFloat > (upperValue - rangeValue)) {
                valueFloat = (upperValue - rangeValue).toFloat()
            }
            //값이 바뀌지 않는다면 렌더링하지 않음
            if (lowerValue.toFloat() == valueFloat) {
                return
            }

            //값이 변화했다면 뷰의 레이아웃 파라메터에 적용
            lowerValue = valueFloat.toInt()
            updateValue()

            //콜백 리스너가 있으면 핸들링
            if (listener != null) {
                // Called on every move step that changes a value, not only when the drag ends.
                listener?.onRangeSliderValueChanged(this@AgeRangeSlider)
            }
        } else {
            var valueFloat = getValueFloat(ev)

            val maxValue = maxValue.toFloat()
            if (valueFloat > maxValue) {
                valueFloat = maxValue
            } else if (valueFloat < lowerValue + rangeValue) {
                valueFloat = (lowerValue + rangeValue).toFloat()
            }
            //값이 바뀌지 않는다면 렌더링하지 않음
            if (upperValue.toFloat() == valueFloat) {
                return
            }

            upperValue = valueFloat.toInt()
            updateValue()

            if (listener != null) {
                listener?.onRangeSliderValueChanged(this@AgeRangeSlider)
            }
        }
    }

    private fun handleActionUp() {
        // A fixed slider stays in dragging state, so later moves still drive the upper thumb.
        isDragging = fixMinValue
        requestDisallowInterceptTouchEvent(false)

        // Compares against the values saved in handleActionDown; ACTION_CANCEL also reports here.
        val isChanged = !(lowerValue == lastLowerValue && upperValue == lastUpperValue)
        if (listener != null) {
            listener?.onRangeSliderValueChangeDone(this, isChanged)
        }
    }

    interface OnValueChangeListener {
        fun onRangeSliderValueChanged(slider: AgeRangeSlider)

        fun onRangeSliderValueChangeDone(slider: AgeRangeSlider, isChanged: Boolean)
    }
}

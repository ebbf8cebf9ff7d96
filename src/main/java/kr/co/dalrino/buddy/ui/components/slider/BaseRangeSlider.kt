/*
 * Draws a two-thumb range slider whose bar and thumb positions come from LinearLayout weights
 * equal to value differences, and turns horizontal drags into new lower or upper values.
 * initialize sets the bounds and the minimum gap, then setValue or a drag changes lowerValue or
 * upperValue and calls updateValue to rebuild the weights. A gesture runs down, move, up:
 * handleActionDown picks a thumb and snapshots both values, handleActionMove maps x to a clamped
 * value and reports each change, and handleActionUp reports whether anything changed. With
 * fixMinValue set, the lower thumb ignores touches and every drag moves the upper thumb.
 */
package kr.co.dalrino.buddy.ui.components.slider

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import java.util.Locale
import kr.co.dalrino.buddy.databinding.ItemRangeSliderBinding

open class BaseRangeSlider : FrameLayout {


    private lateinit var binding: ItemRangeSliderBinding

    private var minValue = 0f
    private var maxValue = 0f
    /**
     * Highest value the lower thumb may reach, maxValue minus rangeValue, so one full gap always
     * fits above it.
     */
    private var maxMinValue = 0f

    /**
     * Minimum gap kept between lowerValue and upperValue while dragging.
     */
    private var rangeValue = 0f

    var lowerValue = 10f
    var upperValue = 90f

    /**
     * Snapshot taken on ACTION_DOWN and compared on ACTION_UP to tell the listener whether the
     * gesture changed anything.
     */
    private var lastLowerValue = 0f
    private var lastUpperValue = 0f

    private var listener: OnValueChangeListener? = null

    /**
     * leftParams and rightParams are each set on two views, so one weight change moves both a bar
     * segment and the matching thumb spacer.
     */
    private var leftParams: LinearLayout.LayoutParams? = null
    private var centerParams: LinearLayout.LayoutParams? = null
    private var rightParams: LinearLayout.LayoutParams? = null
    private var remainLeftParams: LinearLayout.LayoutParams? = null
    private var remainRightParams: LinearLayout.LayoutParams? = null

    /**
     * isDragging decides whether move events are handled and consumed, and isLowerDragging picks
     * which thumb they move.
     */
    private var isDragging = false
    private var isLowerDragging = false

    private var disabled = false

    /**
     * Setting true leaves isDragging on with the upper thumb selected, so moves anywhere drive the
     * upper value without a thumb hit; false clears both flags.
     */
    var fixMinValue = false
        set(value) {
            field = value
            if (value) {
                // disable
                isLowerDragging = false
                isDragging = true
            } else {
                // enable
                isLowerDragging = false
                isDragging = false
            }
        }


    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(
        context, attrs
    ) {
        initView()
    }

    open fun initialize(
        minValue: Float,
        maxValue: Float,
        rangeValue: Float,
        showStartPoint: Boolean = true
    ) {
        this.minValue = minValue
        this.maxValue = maxValue
        this.rangeValue = rangeValue
        this.maxMinValue = maxValue - rangeValue
        setLowerCircleVisibility(showStartPoint)
    }

    open fun setOnValueChangeListener(listener: OnValueChangeListener?) {
        this.listener = listener
    }

    fun initView() {
        binding = ItemRangeSliderBinding.inflate(LayoutInflater.from(context), this, true)

        // Bar rows are 2dp tall (density times 2, e.g. 6 px at density 3.0), while the thumb
        // spacer params have zero height and only carry weights.
        val height = (context.resources.displayMetrics.density * 2).toInt()
        leftParams = LinearLayout.LayoutParams(0, height)
        rightParams = LinearLayout.LayoutParams(0, height)
        centerParams = LinearLayout.LayoutParams(0, height)
        remainLeftParams = LinearLayout.LayoutParams(0, 0)
        remainRightParams = LinearLayout.LayoutParams(0, 0)

        updateValue()

    }

    /**
     * Sets both ends without clamping them to the bounds or the gap, and without notifying the
     * listener.
     */
    fun setValue(lowerValue: Float, upperValue: Float) {
        this.lowerValue = lowerValue
        this.upperValue = upperValue
        updateValue()
    }

    /**
     * Hiding the lower circle activates the start point view in its place.
     */
    private fun setLowerCircleVisibility(showStartPoint: Boolean = false) {
        if (showStartPoint) {
            binding.sliderStartPoint.isActivated = false
            binding.lowerCircle.visibility = View.VISIBLE
        } else {
            binding.sliderStartPoint.isActivated = true
            binding.lowerCircle.visibility = View.GONE
        }

    }

    /**
     * Each weight is a value difference rounded to one decimal, so children share width in
     * proportion to value; e.g. min 0, max 100, lower 10, upper 90 gives left 10, center 80, right
     * 10. Each thumb sits after a spacer weighted by its value minus minValue.
     */
    private fun updateValue() {
        leftParams?.weight = String.format(Locale.US,"%.1f", lowerValue - minValue).toFloat()
        binding.rangeLeftSpace.setLayoutParams(leftParams)
        centerParams?.weight = String.format(Locale.US,"%.1f", upperValue - lowerValue).toFloat()
        binding.rangeCenterSpace.setLayoutParams(centerParams)
        rightParams?.weight = String.format(Locale.US,"%.1f", maxValue - upperValue).toFloat()
        binding.rangeRightSpace.setLayoutParams(rightParams)
        binding.lowerThumbLeftSpace.setLayoutParams(leftParams)
        remainRightParams?.weight = String.format(Locale.US,"%.1f", maxValue - lowerValue).toFloat()
        binding.lowerThumbRightSpace.setLayoutParams(remainRightParams)
        remainLeftParams?.weight = String.format(Locale.US,"%.1f", upperValue - minValue).toFloat()
        binding.upperThumbLeftSpace.setLayoutParams(remainLeftParams)
        binding.upperThumbRightSpace.setLayoutParams(rightParams)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {

        if (disabled) return false

        // Returning isDragging keeps the event stream after ACTION_DOWN only when a thumb was hit
        // or fixMinValue is on.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> handleActionDown(event)
            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    handleActionMove(event)
                }
                return isDragging
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    handleActionUp()
                }
            }
        }

        return isDragging
    }

    private fun handleActionDown(ev: MotionEvent) {
        lastLowerValue = lowerValue
        lastUpperValue = upperValue

        val x = ev.x.toInt()

        val lowerThumbLeft = binding.lowerThumb.left
        val thumbWidth = binding.lowerThumb.width

        // 이동할 thumb을 확인한다.
        if (x in lowerThumbLeft until lowerThumbLeft + thumbWidth) {
            // A hit on the lower thumb is ignored when fixMinValue is set; the upper thumb is
            // checked only when x misses the lower one, using the lower thumb's width for both.
            if (!fixMinValue) {
                isLowerDragging = true
                isDragging = true
            }
        } else {
            val upperThumbLeft = binding.upperThumb.left
            if (x in upperThumbLeft until upperThumbLeft + thumbWidth) {
                isLowerDragging = false
                isDragging = true
            }
        }

        if (isDragging) {
            // Keeps parent containers from taking over the gesture while a thumb is dragged.
            requestDisallowInterceptTouchEvent(true)
        }
    }

    private fun handleActionMove(ev: MotionEvent) {
        val x = ev.x.toInt()

        val rangeContainerLeft = binding.rangeContainer.left
        val rangeContainerWidth: Int = binding.rangeContainer.width

        val widthF = maxValue - minValue
        // Pixels per value unit, e.g. a 996 px container over 2..500 (498 units) gives 2.0.
        val rangePerDp = String.format(Locale.US,"%.1f", rangeContainerWidth.toFloat()).toFloat() / String.format(Locale.US,"%.1f", widthF).toFloat()

        if (isLowerDragging) {
            // Adding half a unit of pixels before dividing shifts the value by half a unit; at 2.0
            // px per unit and x 100 px past the container, (100 + 1) / 2 + 2 = 52.5.
            var newLowerValue = minValue + (x - rangeContainerLeft + rangePerDp / 2) / rangePerDp
            // check min value
            if (newLowerValue < minValue) {
                // The clamps run min, then maxMinValue, then upperValue minus rangeValue, so the
                // last bound wins and the gap is kept even when that lands below minValue.
                newLowerValue = String.format(Locale.US,"%.1f", minValue).toFloat()
            }
            // check max-min value
            if (newLowerValue > maxMinValue) {
                newLowerValue = String.format(Locale.US,"%.1f", maxMinValue).toFloat()
            }
            // check delta value
            if (newLowerValue > upperValue - rangeValue) {
                newLowerValue = String.format(Locale.US,"%.1f", upperValue - rangeValue).toFloat()
            }
            // check same value
            if (String.format(Locale.US,"%.1f", lowerValue).toFloat() == newLowerValue) {
                return
            }
            lowerValue = newLowerValue
            updateValue()
            listener?.onRangeSliderValueChanged(this)
        } else {
            // Only one upper clamp applies: a value above maxValue skips the gap check, and the
            // only lower bound is lowerValue plus rangeValue.
            var newUpperValue = minValue + (x - rangeContainerLeft + rangePerDp / 2) / rangePerDp
            // check max value
            if (newUpperValue > maxValue) {
                newUpperValue = String.format(Locale.US,"%.1f", maxValue).toFloat()
            }
            // check delta value
            else if (newUpperValue < lowerValue + rangeValue) {
                newUpperValue = String.format(Locale.US,"%.1f", lowerValue + rangeValue).toFloat()
            }
            // check same value
            if (String.format(Locale.US,"%.1f", upperValue).toFloat() == newUpperValue) {
                return
            }
            upperValue = newUpperValue
            updateValue()
            listener?.onRangeSliderValueChanged(this)
        }

    }

    private fun handleActionUp() {
        // Stays true in fixMinValue mode so later moves keep driving the upper thumb without a
        // fresh hit.
        isDragging = fixMinValue
        requestDisallowInterceptTouchEvent(false)

        // Compares exact floats against the ACTION_DOWN snapshot.
        val changed = (lowerValue != lastLowerValue) or (upperValue != lastUpperValue)
        listener?.onRangeSliderValueChangeDone(this, changed)
    }

    interface OnValueChangeListener {
        fun onRangeSliderValueChanged(slider: BaseRangeSlider)

        fun onRangeSliderValueChangeDone(slider: BaseRangeSlider, isChanged: Boolean)
    }
}

/*
 * Builds one attendance stamp cell by inflating its own layout into this ConstraintLayout and
 * filling it from XML attributes. Every constructor inflates first, because reading the attributes
 * writes into the bound views. The attribute pass and setActivated both apply the same switch:
 * attended shows the title and point text, and not attended shows only the attendance label.
 * setActivated can flip the cell after inflation, for example from data binding.
 */
package kr.co.dalrino.buddy.ui.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ItemAttendanceStampBinding

/**
 * 출석 도장 아이템
 */
class ItemAttendanceStampView : ConstraintLayout {

    /**
     * Assigned by initView in each constructor before getAttrs runs, so the child views exist when
     * the attributes are applied.
     */
    private lateinit var binding: ItemAttendanceStampBinding

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        getAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs
    ) {
        initView()
        getAttrs(attrs, defStyle)
    }

    private fun initView() {
        // attachToRoot is true, so the stamp's child views are added directly under this view.
        binding = ItemAttendanceStampBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun getAttrs(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemAttendanceStampView)
        setTypedArray(typedArray)
    }

    private fun getAttrs(attrs: AttributeSet, defStyle: Int) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ItemAttendanceStampView, defStyle, 0)
        setTypedArray(typedArray)
    }

    private fun setTypedArray(typedArray: TypedArray) {

        // 회차 표시
        binding.tvRound.text = typedArray.getString(R.styleable.ItemAttendanceStampView_stampRound)

        // 배경 설정
        typedArray.getDrawable(R.styleable.ItemAttendanceStampView_stampImage)?.let {
            binding.ivPoint.setImageDrawable(it)
        }

        // A missing stampAttended reads as false, so a stamp declared without it starts in the
        // not-attended state. A missing stampImage leaves the layout's own drawable in place.
        val isAttendance = typedArray.getBoolean(R.styleable.ItemAttendanceStampView_stampAttended, false)
        binding.tvPoint.text = typedArray.getString(R.styleable.ItemAttendanceStampView_stampPoint)
        // The ImageView's activated state mirrors attendance, so a state-list drawable can change
        // its look.
        binding.ivPoint.isActivated = isAttendance

        if (isAttendance) {
            binding.tvTitle.isVisible = true
            binding.tvAttendance.isVisible = false
            binding.tvPoint.isVisible = true
        } else {
            binding.tvTitle.isVisible = false
            binding.tvAttendance.isVisible = true
            binding.tvPoint.isVisible = false
        }

        // Recycled only after the last read; the array must not be touched after this.
        typedArray.recycle()
    }

    override  fun setActivated(isActivated: Boolean) {
        binding.ivPoint.isActivated = isActivated
        if (isActivated) {
            binding.tvTitle.isVisible = true
            binding.tvAttendance.isVisible = false
            binding.tvPoint.isVisible = true
        } else {
            binding.tvTitle.isVisible = false
            binding.tvAttendance.isVisible = true
            binding.tvPoint.isVisible = false
        }
    }
}

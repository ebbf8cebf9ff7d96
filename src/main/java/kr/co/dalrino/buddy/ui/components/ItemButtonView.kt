/*
 * Wraps a single inflated button and sets its label, enabled state and text colors from XML.
 * Enabled changes on this layout are passed on to the button. The last color state list given,
 * from XML or setTextColorStateList, is kept and applied again on every setEnabled call.
 */
package kr.co.dalrino.buddy.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import kr.co.dalrino.buddy.databinding.ItemButtonBinding
import kr.co.dalrino.buddy.R

class ItemButtonView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding: ItemButtonBinding =
        ItemButtonBinding.inflate(LayoutInflater.from(context), this, true)

    private var textColorStateList: ColorStateList? = null

    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemButtonView, 0, 0)
            val tvButton = binding.button
            tvButton.text = typedArray.getString(R.styleable.ItemButtonView_btnLabel)
            // Only the inner button takes btnOn, which defaults to off; this layout's own enabled
            // flag is left unchanged.
            tvButton.isEnabled = typedArray.getBoolean(R.styleable.ItemButtonView_btnOn, false)
            textColorStateList = typedArray.getColorStateList(R.styleable.ItemButtonView_btnLabelColor)
            textColorStateList?.let { tvButton.setTextColor(it) }
            typedArray.recycle()
        }
    }

    fun setButtonEnabled(enabled: Boolean) {
        // This goes through the overridden setEnabled, so the button and its colors follow too.
        isEnabled = enabled
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.button.isEnabled = enabled
        textColorStateList?.let {
            binding.button.setTextColor(it)
        }
    }

    fun setText(text: String) {
        binding.button.text = text
    }

    fun setTextColorStateList(colorStateList: ColorStateList) {
        textColorStateList = colorStateList
        binding.button.setTextColor(colorStateList)
    }

    /**
     * This sets one fixed color but keeps the stored state list, so a later setEnabled puts that
     * list back over it.
     */
    fun setTextColor(resId: Int) {
        binding.button.setTextColor(context.getColor(resId))
    }

    fun setBackground(resId: Int) {
        binding.button.setBackgroundResource(resId)
    }
}

/*
 * Inflates a description text view and fills it once, at construction, from the descriptionText
 * XML attribute. After that, callers can replace the text or change its size.
 */
package kr.co.dalrino.buddy.ui.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import kr.co.dalrino.buddy.databinding.ItemDefaultDescriptionBinding
import kr.co.dalrino.buddy.R

class ItemDefaultDescriptionView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private var binding: ItemDefaultDescriptionBinding =
        ItemDefaultDescriptionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ItemDefaultDescriptionView).apply {
            setTypedArray(this)
        }
    }

    /**
     * This recycles the array itself, so callers must not touch it after this call.
     */
    private fun setTypedArray(typedArray: TypedArray) {
        binding.tvDescription.text = typedArray.getString(R.styleable.ItemDefaultDescriptionView_descriptionText)

        typedArray.recycle()
    }

    fun setText(text: String) {
        binding.tvDescription.text = text
    }

    fun setFontSize(size: Float) {
        // The size is in scaled pixels, so 14f follows the user's font scale just like a 14sp XML
        // value.
        binding.tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }
}

/*
 * Custom row view that inflates its binding into itself, fills the title, the value text and the
 * value color from XML styled attributes, and then lets callers read or replace the value,
 * treating the placeholder string as no input.
 */
package kr.co.dalrino.buddy.ui.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ItemNewJoinBinding
import kr.co.dalrino.buddy.R
import res.StyleableAttrs

class ItemNewJoinView(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    val binding: ItemNewJoinBinding

    init {
        val layoutInflater = LayoutInflater.from(context)

        binding = ItemNewJoinBinding.inflate(layoutInflater, this, true)

        val ta = context.obtainStyledAttributes(attrs, StyleableAttrs.ItemNewJoinView)

        // Attributes are read by index from this array, and it is recycled inside setTypedArray,
        // so it must not be used after that call.
        setTypedArray(ta)
    }

    private fun setTypedArray(t: TypedArray) = with(binding) {
        val valueView = tvContents
        tvTitle.text = t.getString(3)
        valueView.text = t.getString(0)
        valueView.setTextColor(t.getColor(2, 0))
        t.recycle()
    }

    // The placeholder text counts as no input.
    val contents: String?
        get() = if (binding.tvContents.text == context.getString(R.string.input_empty)) {
            null
        } else {
            binding.tvContents.text.toString()
        }

    val isInputEmpty: Boolean
        get() = binding.tvContents.text == context.getString(R.string.input_empty)

    /**
     * Setting contents also switches the text to the regular color, replacing the color taken from
     * XML.
     */
    fun setContents(text: String) {
        binding.tvContents.text = text
        binding.tvContents.setTextColor(context.getColor(R.color.light_black))
    }
}

/*
 * Inflates a title and content pair and fills both texts from optional XML attributes at
 * construction, with setters for changing them later.
 */
package kr.co.dalrino.buddy.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import kr.co.dalrino.buddy.databinding.ItemBusinessBinding
import kr.co.dalrino.buddy.R

class ItemBusinessView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    private val binding: ItemBusinessBinding =
        ItemBusinessBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // Without attrs, both texts stay as the inflated layout left them until a setter is
        // called.
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.ItemBusinessView, 0, 0)
            setBusinessTitle(typedArray.getString(R.styleable.ItemBusinessView_businessTitle))
            setBusinessContents(typedArray.getString(R.styleable.ItemBusinessView_businessContents))
            typedArray.recycle()
        }
    }

    fun setBusinessContents(value: String?) {
        // Null becomes an empty string, clearing any earlier text.
        binding.tvContent.text = value ?: ""
    }

    fun setBusinessTitle(value: String?) {
        binding.tvTitle.text = value ?: ""
    }
}

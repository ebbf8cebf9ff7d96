/*
 * Inflates a description text view and sets its text once, at construction, from the
 * descriptionText XML attribute. attrs must be non-null, and there is no setter afterwards.
 */
package kr.co.dalrino.buddy.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import android.content.res.TypedArray
import kr.co.dalrino.buddy.databinding.ItemCheckedDescriptionBinding
import kr.co.dalrino.buddy.R

class ItemCheckedDescriptionView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private var binding: ItemCheckedDescriptionBinding =
        ItemCheckedDescriptionBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ItemCheckedDescriptionView).apply {
            setTypedArray(this)
        }
    }

    /**
     * This recycles the array it is handed, so the caller must not read it afterwards.
     */
    private fun setTypedArray(typedArray: TypedArray) {
        // A missing attribute gives null, which shows as empty text.
        binding.tvDescription.text = typedArray.getString(R.styleable.ItemCheckedDescriptionView_descriptionText)

        typedArray.recycle()
    }
}

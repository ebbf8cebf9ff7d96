/*
 * An input row whose content text also serves as a placeholder. The input_empty string means "no
 * value" and is shown in light brown grey, while a real value is shown in red-orange. XML sets the
 * title, content, content color and arrow visibility at construction. isEmpty, initContents and
 * the contents property all delegate to the methods above, so matching the placeholder text is the
 * only test for emptiness.
 */
package kr.co.dalrino.buddy.ui.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import kr.co.dalrino.buddy.databinding.ItemJoinBinding
import kr.co.dalrino.buddy.R

class ItemJoinView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private var binding: ItemJoinBinding =
        ItemJoinBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ItemJoinView).apply {
            setTypedArray(this)
        }
    }

    private fun setTypedArray(typedArray: TypedArray) {
        val tvContents = binding.tvContent
        binding.tvTitle.text = typedArray.getString(R.styleable.ItemJoinView_joinTitle)
        tvContents.text = typedArray.getString(R.styleable.ItemJoinView_joinContents)
        tvContents.setTextColor(typedArray.getColor(R.styleable.ItemJoinView_joinTextColor, 0))
        // The integer is used directly as a View visibility, so the default of 0 means VISIBLE.
        binding.ivNext.visibility = typedArray.getInt(R.styleable.ItemJoinView_joinIndicator, 0)

        typedArray.recycle()
    }

    fun setContents(text: String) {
        binding.tvContent.text = text
        binding.tvContent.setTextColor(context.getColor(R.color.red_orange))
    }

    fun getContents(): String? {
        // Emptiness means the text equals the placeholder string, so passing that exact string to
        // setContents also reads back as null.
        return if (binding.tvContent.text == context.getString(R.string.input_empty)) {
            null
        } else {
            binding.tvContent.text.toString()
        }
    }

    fun isContentsEmpty(): Boolean {
        return binding.tvContent.text == context.getString(R.string.input_empty)
    }

    fun resetContents() {
        binding.tvContent.text = context.getString(R.string.input_empty)
        binding.tvContent.setTextColor(context.getColor(R.color.light_brown_grey))
    }

    /** The same text as getContents/setContents; null shows the placeholder. */
    @get:JvmName("contentsText") @set:JvmName("putContents")
    var contents: String?
        get() = getContents()
        set(value) = value?.let { setContents(it) } ?: resetContents()

    fun isEmpty() = isContentsEmpty()

    fun initContents() = resetContents()

}

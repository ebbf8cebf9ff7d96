/*
 * A reusable app bar that inflates LayoutAppBarDefaultBinding into itself and exposes a title, an
 * end text, a back-button visibility switch and a Listener for clicks. Every constructor inflates
 * first, because the attribute and click setup that follow all write through binding. When an
 * AttributeSet is given, setTypedArray fills the title and end text from XML and attaches the
 * click handlers. Clicks reach whichever listener setListener last stored, and are dropped while
 * none is set.
 */
package kr.co.dalrino.buddy.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.content.res.TypedArray
import androidx.constraintlayout.widget.ConstraintLayout
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.LayoutAppBarDefaultBinding
import kr.co.dalrino.buddy.extensions.gone
import kr.co.dalrino.buddy.extensions.show

class DefaultAppBarView: ConstraintLayout {

    /**
     * Both callbacks have empty default bodies, so implementers override only the clicks they
     * need.
     */
    interface Listener {
        fun onBackClick() {}
        fun onEndClick() {}
    }

    // region view
    private lateinit var binding: LayoutAppBarDefaultBinding

    // region data
    private var listener: Listener? = null

    // region init
    constructor(context: Context): super(context) {
        // Without attributes setTypedArray never runs, so the click handlers for ivBack and tvEnd
        // are attached here.
        initView()
        binding.ivBack.setOnClickListener { listener?.onBackClick() }
        binding.tvEnd.setOnClickListener { listener?.onEndClick() }
    }
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        initView()
        getAttrs(attrs)
    }
    /**
     * defStyleAttr is not passed to super; it reaches only obtainStyledAttributes, as the default
     * style attribute.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr:Int): super(context, attrs) {
        initView()
        getAttrs(attrs, defStyleAttr)
    }

    private fun initView() {
        // attachToRoot true adds the inflated views as children of this view.
        binding = LayoutAppBarDefaultBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun getAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.DefaultAppBarView).apply {
            setTypedArray(this)
        }
    }
    private fun getAttrs(attrs: AttributeSet, defStyle: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.DefaultAppBarView, defStyle, 0).apply {
            setTypedArray(this)
        }
    }
    private fun setTypedArray(typedArray: TypedArray) {
        binding.apply {
            tvTitle.text = typedArray.getString(R.styleable.DefaultAppBarView_title)
            tvEnd.text = typedArray.getString(R.styleable.DefaultAppBarView_end_text)
            // 클릭 리스너
            ivBack.setOnClickListener {
                listener?.onBackClick()
            }
            tvEnd.setOnClickListener {
                listener?.onEndClick()
            }
        }
        // Recycling comes after both reads, because the TypedArray cannot be used once it is
        // recycled.
        typedArray.recycle()
    }

    /**
     * The getter reads the TextView's current text, so it returns whatever the XML attribute or
     * the setter last put there.
     */
    var title: String
        get() = binding.tvTitle.text.toString()
        set(title) { binding.tvTitle.text = title }

    fun setBackBtnVisible(isShow: Boolean) {
        if(isShow) {
            binding.ivBack.show()
        } else {
            binding.ivBack.gone()
        }
    }

    fun setEndText(text: String) {
        binding.tvEnd.text = text
    }

    fun setListener(listener: Listener) {
        // Replaces any earlier listener. The click lambdas read this field only when a click
        // happens, so a listener set after construction still receives the clicks.
        this.listener = listener
    }
}

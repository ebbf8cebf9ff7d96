/*
 * The two text views are created in code, added in order, and then filled from the layout's
 * attributes; setDescText and setTitleIcon change them afterwards.
 */
package kr.co.dalrino.buddy.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.extensions.dpToPx
import kr.co.dalrino.buddy.extensions.getColorCompat

/**
 * Settings row: the title (android:title) on the left, a value (android:summary, setDescText) on the right.
 */
class ItemServiceView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val tvTitle = TextView(context).apply { textSize = 16f }
    private val tvDesc = TextView(context).apply { textSize = 14f; setTextColor(context.getColorCompat(R.color.brown_grey)) }

    init {
        gravity = Gravity.CENTER_VERTICAL
        setPadding(16.dpToPx(), 16.dpToPx(), 16.dpToPx(), 16.dpToPx())
        // Width 0 with weight 1 lets the title take the space left over after the description's
        // own width.
        addView(tvTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvDesc)
        // Indexes 0 and 1 follow the order of the attribute array; a missing attribute reads as
        // null, leaving that text empty.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title, android.R.attr.summary)).apply {
            tvTitle.text = getString(0)
            tvDesc.text = getString(1)
            // The typed array must be recycled once it has been read.
            recycle()
        }
    }

    fun setDescText(text: String) {
        tvDesc.text = text
    }

    /** The VIP star beside the title: off while VIP is over, on otherwise. */
    fun setTitleIcon(isOverTime: Boolean) {
        // The star is drawn on the right of the title, 4dp from the text.
        tvTitle.compoundDrawablePadding = 4.dpToPx()
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (isOverTime) R.drawable.ot_ic_star_vip_small_off else R.drawable.ot_ic_star_vip_small_on, 0)
    }
}

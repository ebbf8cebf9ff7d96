/*
 * Three children are created in code and added in order (title, badge, contents), and then the
 * texts come from the layout's attributes. setContents and visibilityBadge change them afterwards,
 * and the badge starts hidden.
 */
package kr.co.dalrino.buddy.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.extensions.bindSetDrawable
import kr.co.dalrino.buddy.extensions.dpToPx
import kr.co.dalrino.buddy.extensions.getColorCompat

/**
 * Settings row: the title (android:title), a "new" badge dot and contents (android:summary, setContents) on the right.
 */
class ItemSettingsView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val tvTitle = TextView(context).apply { textSize = 16f }
    private val badge = View(context).apply {
        // Positional arguments: an oval filled with the red-orange colour, with no stroke or
        // ripple.
        bindSetDrawable(DrawableShape.OVAL, context.getColorCompat(R.color.red_orange))
        visibility = GONE
    }
    private val tvContents = TextView(context).apply { textSize = 14f; setTextColor(context.getColorCompat(R.color.brown_grey)) }

    init {
        gravity = Gravity.CENTER_VERTICAL
        setPadding(16.dpToPx(), 16.dpToPx(), 16.dpToPx(), 16.dpToPx())
        // Zero width with weight 1 pushes the badge and the contents to the right edge.
        addView(tvTitle, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // A 6dp square, so the oval draws as a circle, kept 8dp from the contents.
        addView(badge, LayoutParams(6.dpToPx(), 6.dpToPx()).apply { marginEnd = 8.dpToPx() })
        addView(tvContents)
        // Attribute indexes follow the array order; absent attributes give null and therefore
        // empty text.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.title, android.R.attr.summary)).apply {
            tvTitle.text = getString(0)
            tvContents.text = getString(1)
            recycle()
        }
    }

    fun setContents(contents: String) {
        tvContents.text = contents
    }

    fun visibilityBadge(show: Boolean) {
        badge.visibility = if (show) VISIBLE else GONE
    }
}

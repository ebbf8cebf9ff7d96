/*
 * Inflates item_switch_box into itself and, at construction, fills the group title, title and
 * description from the XML attributes label, title and summary. A missing label hides the group
 * title, while a missing title or summary leaves that text empty. setContent replaces the
 * description later, and setToggle and checked write and read the switch, which is also exposed
 * for listeners.
 */
package kr.co.dalrino.buddy.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.SwitchCompat
import kr.co.dalrino.buddy.databinding.ItemSwitchBoxBinding
import kr.co.dalrino.buddy.extensions.gone

/**
 * Switch row of item_switch_box: group title (android:label, hidden when absent), title (android:title) and
 * description (android:summary, setContent).
 */
class ItemSwitchView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val binding = ItemSwitchBoxBinding.inflate(LayoutInflater.from(context), this, true)
    val switchCompat: SwitchCompat = binding.toggle

    init {
        // getString indices 0, 1 and 2 follow the order of this array, so reordering it swaps the
        // texts; recycle must come after the last read.
        context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.label, android.R.attr.title, android.R.attr.summary)).apply {
            getString(0)?.let { binding.tvGroupTitle.text = it } ?: binding.tvGroupTitle.gone()
            binding.tvTitle.text = getString(1)
            binding.tvContents.text = getString(2)
            recycle()
        }
    }

    fun setContent(content: String) {
        binding.tvContents.text = content
    }

    fun setToggle(checked: Boolean) {
        switchCompat.isChecked = checked
    }

    fun checked() = switchCompat.isChecked
}

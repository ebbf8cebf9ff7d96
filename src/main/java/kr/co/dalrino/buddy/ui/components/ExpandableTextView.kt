package kr.co.dalrino.buddy.ui.components

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows the text cut to [COLLAPSED_LINES] lines; a tap on cut text opens it in full, any other tap goes to [listener].
 */
class ExpandableTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    interface Listener {
        fun clickEvent()
    }

    var listener: Listener? = null

    init {
        setOnClickListener {
            val cut = layout?.let { it.lineCount > 0 && it.getEllipsisCount(it.lineCount - 1) > 0 } ?: false
            if (cut) collapse(false) else listener?.clickEvent()
        }
    }

    private fun collapse(collapsed: Boolean) {
        maxLines = if (collapsed) COLLAPSED_LINES else Int.MAX_VALUE
        ellipsize = if (collapsed) TextUtils.TruncateAt.END else null
    }

    fun setOriginalText(text: CharSequence?) {
        collapse(true)
        setText(text)
    }

    companion object {
        const val COLLAPSED_LINES = 4
    }
}

/*
 * Supplies data-binding adapters that pass read-more and read-less labels to ExpandableTextView2,
 * and a TextView helper that measures text in the background, then shows it and reports its line
 * count.
 */
package kr.co.dalrino.buddy.ui.components

import android.widget.TextView
import androidx.core.text.PrecomputedTextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

const val ELLIPSIZE_TEXT_LENGTH_MULTIPLIER = 2.0

const val EXPAND_TYPE_LAYOUT = 0
const val EXPAND_TYPE_POPUP = 1
/**
 * The default expand type is the layout value, 0.
 */
const val EXPAND_TYPE_DEFAULT = EXPAND_TYPE_LAYOUT

@BindingAdapter("readMoreText")
fun ExpandableTextView2.readMoreText(readMore: String) {
    setReadMoreText(readMore)
}

@BindingAdapter("readLessText")
fun ExpandableTextView2.readLessText(readLess: String) {
    setReadLessText(readLess)
}

fun TextView.getTextLineCount(text: String, lineCount: (lineCount: Int) -> Unit) {
    val textMetricsParams = TextViewCompat.getTextMetricsParams(this)
    // The coroutines hold only a weak reference, so a pending measurement does not keep the view
    // alive; if the view is collected first, the text is never set and the callback never runs.
    val textView = WeakReference(this)

    // Measure the text off the main thread, then apply it and report the line count on the main thread
    GlobalScope.launch(Dispatchers.Default) {
        val precomputedText = PrecomputedTextCompat.create(text, textMetricsParams)

        GlobalScope.launch(Dispatchers.Main) {
            textView.get()?.let { mTextView ->
                TextViewCompat.setPrecomputedText(mTextView, precomputedText)
                lineCount(mTextView.lineCount)
            }
        }
    }
}

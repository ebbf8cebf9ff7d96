package kr.co.dalrino.buddy.ui.components.binding

import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import kotlin.jvm.JvmStatic

class UnreadBindingAdapter {

    companion object {

        @JvmStatic
        @BindingAdapter("app:unread")
        fun unread(textView: TextView, unread: Int) {
            textView.text = if (unread >= 100) "99+" else unread.toString()
            textView.visibility = if (unread == 0) View.GONE else View.VISIBLE
        }
    }
}

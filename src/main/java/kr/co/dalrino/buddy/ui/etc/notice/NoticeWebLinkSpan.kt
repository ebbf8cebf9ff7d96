/*
 * A link span whose tap opens its URL through the browse extension, not URLSpan's default.
 */
package kr.co.dalrino.buddy.ui.etc.notice

import android.text.style.URLSpan
import android.view.View
import kr.co.dalrino.buddy.extensions.browse

class NoticeWebLinkSpan(url: String) : URLSpan(url) {
    override fun onClick(widget: View) {
        widget.context.browse(url, true)
    }
}

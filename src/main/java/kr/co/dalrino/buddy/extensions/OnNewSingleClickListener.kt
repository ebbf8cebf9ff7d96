/*
 * Forwards only the first click to the wrapped listener, then ignores clicks until intervalMs,
 * 1000 by default, has passed, using a delayed post on the clicked view.
 */
package kr.co.dalrino.buddy.extensions

import android.view.View
import java.util.concurrent.atomic.AtomicBoolean

class OnNewSingleClickListener(private val clickListener: OnSingleClickListener, private val intervalMs: Long = 1000) : View.OnClickListener {
    private var canClick = AtomicBoolean(true)

    override fun onClick(v: View?) {
        if (canClick.getAndSet(false) && v != null) {
            v.postDelayed({ canClick.set(true) }, intervalMs)
            clickListener.onSingleClick(v)
        }
    }
}

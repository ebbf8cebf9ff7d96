/*
 * Callback that OnNewSingleClickListener invokes with the non-null clicked view.
 */
package kr.co.dalrino.buddy.extensions

import android.view.View

interface OnSingleClickListener {
    fun onSingleClick(view: View)
}

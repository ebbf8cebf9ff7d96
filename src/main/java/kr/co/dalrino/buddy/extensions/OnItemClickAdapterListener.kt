/*
 * Callback contract passing the clicked view, its bound item and its position.
 */
package kr.co.dalrino.buddy.extensions

import android.view.View

interface OnItemClickAdapterListener<T> {
    fun onItemClick(view: View, item: T, position: Int)
}

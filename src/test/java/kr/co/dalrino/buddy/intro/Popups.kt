/*
 * Test helpers that find a dialog fragment on an activity by tag and act on its message, input
 * field, positive button or list rows. By default they use the tag of the default popup.
 */
package kr.co.dalrino.buddy.intro

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import kr.co.dalrino.buddy.R
import org.robolectric.Shadows.shadowOf

/** The popup the screen shows last under [tag] (PopupUtils names a popup after its class). */
fun FragmentActivity.popup(tag: String = "DefaultDialogFragment") = supportFragmentManager.findFragmentByTag(tag) as DialogFragment

/**
 * The !! fails if the popup has no tvMessage view.
 */
fun FragmentActivity.popupText() = popup().requireView().findViewById<TextView>(R.id.tvMessage)!!.text.toString()

/**
 * Idles the main looper after the click, so whatever the button triggers runs before the caller
 * checks the result.
 */
fun FragmentActivity.press(tag: String = "DefaultDialogFragment") {
    popup(tag).requireView().findViewById<View>(R.id.tvPositive)!!.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

fun FragmentActivity.type(tag: String, text: String) = popup(tag).requireView().findViewById<TextView>(R.id.etMessage)!!.setText(text)

/** Taps row [index] of the list popup, as the user does. */
fun FragmentActivity.pick(index: Int) {
    @Suppress("UNCHECKED_CAST")
    val ad = popup("SelectedDialogFragment").requireView().findViewById<RecyclerView>(R.id.rvCountry)!!.adapter!! as RecyclerView.Adapter<RecyclerView.ViewHolder>
    val vh = ad.createViewHolder(popup("SelectedDialogFragment").requireView() as android.view.ViewGroup, ad.getItemViewType(index))
    ad.bindViewHolder(vh, index)
    vh.itemView.findViewById<View>(R.id.container)!!.performClick()
}

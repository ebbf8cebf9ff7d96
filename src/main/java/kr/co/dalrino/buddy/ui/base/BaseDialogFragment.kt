/*
 * Provides a base dialog fragment with a set of optional click-listener slots for subclasses to
 * call. It applies a no-title style, sizes the window to the screen width less pixelFromDP(32),
 * and routes every show through a transaction that replaces any fragment with the same tag and
 * commits allowing state loss. The soft keyboard is hidden on pause and dismiss. Rx disposables
 * added through addToDisposable are cleared on dismiss and destroy. Cancelling calls the cancel
 * listener, or the ok listener when no cancel listener is set.
 */
package kr.co.dalrino.buddy.ui.base

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.orhanobut.logger.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.extensions.pixelFromDP

open class BaseDialogFragment : DialogFragment() {

    /**
     * onCancel also invokes this listener when cancelClickListener is null.
     */
    var okClickListener: MyOnClickListener? = null
    internal var cancelClickListener: MyOnClickListener? = null
    internal var twoClickListener: MyOnClickListener? = null
    internal var threeClickListener: MyOnClickListener? = null
    internal var fourClickListener: MyOnClickListener? = null
    internal var fiveClickListener: MyOnClickListener? = null
    internal var sixClickListener: MyOnClickListener? = null

    /**
     * A null argument is ignored, so these setters can replace a listener but never remove one;
     * the same holds for the setters below.
     */
    fun setMyOnClickListener(myOnClickListener: MyOnClickListener?) {
        if (myOnClickListener != null) {
            okClickListener = myOnClickListener
        }
    }

    fun setCancelClickListener(l: MyOnClickListener?) {
        if (l != null) {
            cancelClickListener = l
        }
    }

    fun setTwoClickListener(l: MyOnClickListener?) {
        if (l != null) {
            twoClickListener = l
        }
    }

    fun setThreeClickListener(l: MyOnClickListener?) {
        if (l != null) {
            threeClickListener = l
        }
    }

    fun setFourClickListener(l: MyOnClickListener?) {
        if (l != null) {
            fourClickListener = l
        }
    }

    fun setFiveClickListener(l: MyOnClickListener?) {
        if (l != null) {
            fiveClickListener = l
        }
    }

    fun setSixClickListener(l: MyOnClickListener?) {
        if (l != null) {
            sixClickListener = l
        }
    }

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built in onCreateDialog, for
        // it to take effect.
        setStyle(STYLE_NO_TITLE, R.style.BaseDialog)
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is created, so sizing happens in onStart. Height
        // wraps content, and the width is the screen width less the pixelFromDP(32) result.
        dialog?.window?.setLayout(
            resources.displayMetrics.widthPixels - requireContext().pixelFromDP(32),
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Every show call, including one from callers who use the plain DialogFragment API, goes
     * through the state-loss-tolerant path.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        showAllowingStateLoss(manager, tag)
    }

    fun showAllowingStateLoss(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        // Removing any existing fragment with the same tag in the same transaction keeps a single
        // dialog per tag.
        manager.findFragmentByTag(tag)?.let {
            ft.remove(it)
        }
        ft.add(this, tag)
        // This avoids an IllegalStateException after onSaveInstanceState, at the cost that the
        // show can be lost if the state is restored.
        ft.commitAllowingStateLoss()
    }

    private fun hideIme(view: View?) {
        context?.let {
            val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
        }
    }

    /**
     * The keyboard is hidden before super.dismiss so the view's window token is still available.
     */
    override fun dismiss() {
        compositeDisposable.clear()
        hideIme(view)
        super.dismiss()
    }

    override fun onPause() {
        hideIme(view)
        super.onPause()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    interface MyOnClickListener {
        fun onClick(obj: Any?)
    }

    override fun onCancel(dialog: DialogInterface) {
        Logger.d("BaseDialogFragment onCancel")
        // The ok listener runs only when cancelClickListener is null, because the safe call on a
        // non-null listener yields Unit.
        cancelClickListener?.onClick(null)
            ?: okClickListener?.onClick(null)
        super.onCancel(dialog)
    }

    fun addToDisposable(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }
}

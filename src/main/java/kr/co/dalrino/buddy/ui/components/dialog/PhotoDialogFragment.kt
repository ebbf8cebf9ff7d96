/*
 * A photo-source menu. Album, camera and cancel call okClickListener, twoClickListener and
 * cancelClickListener with an empty string, and each click then closes the dialog.
 */
package kr.co.dalrino.buddy.ui.components.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.PopupPhotoBinding
import kr.co.dalrino.buddy.ui.base.BaseDialogFragment

/**
 * Photo source menu: album goes to okClickListener, camera to twoClickListener, then it closes.
 */
class PhotoDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private lateinit var binding: PopupPhotoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_photo, container, false)
        binding.dialog = this
        return binding.root
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvAlbum -> okClickListener?.onClick("")
            R.id.tvCamera -> twoClickListener?.onClick("")
            R.id.tvCancel -> cancelClickListener?.onClick("")
        }
        // This runs for every click, including ids not matched above, so any view the layout
        // routes to onClick closes the dialog.
        dismiss()
    }

    companion object {
        fun newInstance() = PhotoDialogFragment()
    }
}

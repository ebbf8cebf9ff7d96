/*
 * A nickname input dialog prefilled with the nickname passed to newInstance. Confirming with
 * non-blank text hands the typed text to okClickListener and closes the dialog, blank text only
 * shows a toast, and cancel just closes it. The arguments are read in onCreate and applied once
 * the view exists, and the binding set in onCreateView exposes this fragment to the layout as
 * dialog.
 */
package kr.co.dalrino.buddy.ui.components.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.PopupNicknameBinding
import kr.co.dalrino.buddy.ui.base.BaseDialogFragment

/**
 * Nickname input; confirming passes the typed nickname to okClickListener.
 */
class NicknameDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private lateinit var binding: PopupNicknameBinding

    private var cancelLabel = false
    private var nickname: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The default true applies only when arguments exist without the key; newInstance
            // always writes it, and a fragment built without arguments keeps false.
            cancelLabel = it.getBoolean("ARG_CANCEL_LABEL", true)
            nickname = it.getString("ARG_NICKNAME")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_nickname, container, false)
        binding.dialog = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null nickname leaves the field empty.
        binding.etMessage.setText(nickname ?: "")
        // This controls dismissal by back press and outside touches; tvNegative still closes the
        // dialog either way.
        this.isCancelable = cancelLabel
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvPositive -> {
                // isBlank also rejects whitespace-only input, and the dialog stays open.
                if (binding.etMessage.text.isBlank()) {
                    Toast.makeText(context, getString(R.string.toast_empty_input), Toast.LENGTH_SHORT).show()
                    return
                }
                // The text is passed as typed, untrimmed.
                okClickListener?.onClick(binding.etMessage.text.toString())
                dismiss()
            }
            R.id.tvNegative -> dismiss()
        }
    }

    companion object {
        fun newInstance(cancelLabel: Boolean = false, nickname: String?): NicknameDialogFragment {
            return NicknameDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("ARG_CANCEL_LABEL", cancelLabel)
                    putString("ARG_NICKNAME", nickname)
                }
            }
        }
    }
}

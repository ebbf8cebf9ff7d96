/*
 * Shows a short options menu headed by a nickname, with report, block and cancel rows, each
 * forwarding to a listener and then closing the dialog. Arguments from newInstance are copied into
 * fields in onCreate and applied to the inflated binding in onViewCreated.
 */
package kr.co.dalrino.buddy.ui.components.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.PopupMoreBinding
import kr.co.dalrino.buddy.ui.base.BaseDialogFragment

class MoreDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private lateinit var binding: PopupMoreBinding

    private var cancelLabel = false    // 취소 가능
    private var nickname = ""   // 닉네임

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // true is only a fallback for a missing key; newInstance always stores the caller's
            // value, which defaults to false.
            cancelLabel = it.getBoolean("ARG_CANCEL_LABEL", true)
            nickname = it.getString("ARG_NICKNAME", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_more, container, false)
        binding.dialog = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvNickname.text = nickname
        // Setting isCancelable here allows back presses and outside touches to close the dialog
        // only when the flag is true.
        this.isCancelable = cancelLabel
    }

    override fun onClick(v: View) {
        // Report goes to okClickListener and block to twoClickListener, each with an empty string;
        // any click, listed or not, then reaches dismiss.
        when (v.id) {
            R.id.tvReport -> {
                okClickListener?.onClick("")
            }

            R.id.tvBlock -> {
                twoClickListener?.onClick("")
            }

            R.id.tvCancel -> {
                cancelClickListener?.onClick("")
            }
        }
        dismiss()
    }

    companion object {
        fun newInstance(
            cancelLabel: Boolean = false,
            nickname: String
        ): MoreDialogFragment {
            return MoreDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("ARG_CANCEL_LABEL", cancelLabel)
                    putString("ARG_NICKNAME", nickname)
                }
            }
        }
    }
}

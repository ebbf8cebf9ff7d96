/*
 * Shows a feed item options menu headed by a nickname, with profile, report, block and cancel rows
 * that forward to listeners and then close the dialog. newInstance stores the cancel flag and
 * nickname, onCreate reads them, and onViewCreated writes them to the binding created in
 * onCreateView.
 */
package kr.co.dalrino.buddy.ui.components.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.PopupMoreFeedBinding
import kr.co.dalrino.buddy.ui.base.BaseDialogFragment

class MoreFeedDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private lateinit var binding: PopupMoreFeedBinding

    private var cancelLabel = false    // 취소 가능
    private var nickname = ""   // 닉네임

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The fallback of true applies only when the key is missing; newInstance always stores
            // the caller's value.
            cancelLabel = it.getBoolean("ARG_CANCEL_LABEL", true)
            nickname = it.getString("ARG_NICKNAME", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_more_feed, container, false)
        binding.dialog = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvNickname.text = nickname
        this.isCancelable = cancelLabel
    }

    override fun onClick(v: View) {
        // Profile maps to okClickListener, report to twoClickListener and block to
        // threeClickListener, so the listener slots differ from the ones MoreDialogFragment uses
        // for the same rows.
        when (v.id) {
            R.id.tvProfile -> {
                okClickListener?.onClick("")
            }

            R.id.tvReport -> {
                twoClickListener?.onClick("")
            }

            R.id.tvBlock -> {
                threeClickListener?.onClick("")
            }

            R.id.tvCancel -> {
                cancelClickListener?.onClick("")
            }
        }
        // The dialog closes after every click, so a caller does not need to dismiss it from its
        // listener.
        dismiss()
    }

    companion object {
        fun newInstance(
            cancelLabel: Boolean = false,
            nickname: String
        ): MoreFeedDialogFragment {
            return MoreFeedDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("ARG_CANCEL_LABEL", cancelLabel)
                    putString("ARG_NICKNAME", nickname)
                }
            }
        }
    }
}

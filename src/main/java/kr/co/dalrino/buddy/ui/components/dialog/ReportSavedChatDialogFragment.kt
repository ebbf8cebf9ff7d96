/*
 * Confirmation before a report or block that sends the saved chat along. The positive and negative
 * buttons call okClickListener and cancelClickListener with an empty string, then the dialog
 * closes. Whether back press and outside touches dismiss it comes from the newInstance argument,
 * read in onCreate and applied in onViewCreated.
 */
package kr.co.dalrino.buddy.ui.components.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.PopupReportSavedChatBinding
import kr.co.dalrino.buddy.ui.base.BaseDialogFragment

/**
 * Warns that the saved chat goes with the report or block; confirming calls okClickListener.
 */
class ReportSavedChatDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private lateinit var binding: PopupReportSavedChatBinding

    private var cancelLabel = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments cancelLabel stays false; the default true applies only to a bundle
        // missing the key.
        arguments?.let { cancelLabel = it.getBoolean("ARG_CANCEL_LABEL", true) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_report_saved_chat, container, false)
        binding.dialog = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set here rather than in onCreate, once the dialog's view exists.
        this.isCancelable = cancelLabel
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvPositive -> okClickListener?.onClick("")
            R.id.tvNegative -> cancelClickListener?.onClick("")
        }
        // Every routed click closes the dialog, after at most one listener call.
        dismiss()
    }

    companion object {
        // danger: the cancelLabel slot of the sibling dialogs, under the name BaseMoreActivity uses
        fun newInstance(danger: Boolean = false): ReportSavedChatDialogFragment {
            return ReportSavedChatDialogFragment().apply {
                arguments = Bundle().apply { putBoolean("ARG_CANCEL_LABEL", danger) }
            }
        }
    }
}

/*
 * A chat report notice. The ok button calls okClickListener and the report button calls
 * twoClickListener, both with an empty string, and neither adds arguments through a factory.
 */
package kr.co.dalrino.buddy.ui.components.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.PopupChatReportPopupBinding
import kr.co.dalrino.buddy.ui.base.BaseDialogFragment

/**
 * Chat report notice: ok goes to okClickListener, report to twoClickListener, then it closes.
 */
class ReportChatDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private lateinit var binding: PopupChatReportPopupBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_chat_report_popup, container, false)
        binding.dialog = this
        return binding.root
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvPositive -> okClickListener?.onClick("")
            R.id.tvReport -> twoClickListener?.onClick("")
        }
        // Closes the dialog for every routed click, whether or not a listener matched.
        dismiss()
    }
}

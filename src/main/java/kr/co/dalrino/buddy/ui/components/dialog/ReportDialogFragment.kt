/*
 * A report reason input. Confirming with non-blank text passes the typed reason to okClickListener
 * and closes the dialog, blank text shows a toast and keeps it open, and cancel closes it. Whether
 * back press and outside touches dismiss the dialog comes from the newInstance argument, read in
 * onCreate and applied in onViewCreated.
 */
package kr.co.dalrino.buddy.ui.components.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.PopupReportBinding
import kr.co.dalrino.buddy.ui.base.BaseDialogFragment

/**
 * Report reason input; confirming passes the typed reason to okClickListener.
 */
class ReportDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private lateinit var binding: PopupReportBinding

    private var cancelLabel = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The default true is used only when arguments exist without the key; newInstance
            // always writes it.
            cancelLabel = it.getBoolean("ARG_CANCEL_LABEL", true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_report, container, false)
        binding.dialog = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is applied after the view exists, so the value read in onCreate is in place by
        // then.
        this.isCancelable = cancelLabel
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvPositive -> {
                // Whitespace-only input counts as empty; the toast appears and the return skips
                // dismiss.
                if (binding.etMessage.text.isBlank()) {
                    Toast.makeText(context, getString(R.string.toast_empty_input), Toast.LENGTH_SHORT).show()
                    return
                }
                // The reason is passed untrimmed, and the dialog closes only after the listener
                // returns.
                okClickListener?.onClick(binding.etMessage.text.toString())
                dismiss()
            }
            // Cancel closes without calling any listener.
            R.id.tvNegative -> dismiss()
        }
    }

    companion object {
        fun newInstance(cancelLabel: Boolean = false): ReportDialogFragment {
            return ReportDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("ARG_CANCEL_LABEL", cancelLabel)
                }
            }
        }
    }
}

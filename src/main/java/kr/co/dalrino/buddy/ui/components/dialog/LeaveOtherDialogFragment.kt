/*
 * Shows a dialog with an editable text field, prefilled from an optional argument, and sends the
 * entered text to the positive-click listener. newInstance packs the cancel flag and the starting
 * text into the arguments Bundle. onCreate reads them back into fields, onCreateView inflates the
 * binding, and onViewCreated fills the field and applies the cancel flag. onClick uses the
 * binding, so it depends on onCreateView having run first. A blank entry shows a toast and keeps
 * the dialog open.
 */
package kr.co.dalrino.buddy.ui.components.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.PopupLeaveOtherBinding
import kr.co.dalrino.buddy.ui.base.BaseDialogFragment

class LeaveOtherDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private lateinit var binding: PopupLeaveOtherBinding

    private var cancelLabel = false    // 취소 가능
    private var introduction: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The fallback of true applies only when the arguments lack the key; newInstance
            // always writes it, so a dialog built by the factory gets the caller's value.
            cancelLabel = it.getBoolean("ARG_CANCEL_LABEL", true)
            introduction = it.getString("ARG_INTRODUCTION")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_leave_other, container, false)
        binding.dialog = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing introduction arrives here as null, because newInstance skips the key, and
        // becomes an empty field.
        binding.etMessage.setText(introduction ?: "")
        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editTable: Editable?) {
                // do nothing
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // do nothing
            }

            override fun onTextChanged(message: CharSequence, start: Int, before: Int, count: Int) {

            }
        })

        this.isCancelable = cancelLabel
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvPositive -> {
                val value = binding.etMessage.text

                // isBlank treats whitespace-only input, such as three spaces, as empty, so nothing
                // reaches the listener and dismiss is not called.
                if (value.isBlank()) {
                    Toast.makeText(context, getString(R.string.toast_empty_input), Toast.LENGTH_SHORT).show()
                    return
                }

                okClickListener?.onClick(binding.etMessage.text.toString())
                dismiss()
            }

            R.id.tvNegative -> {
                // The negative button closes the dialog without calling any listener, so the typed
                // text is dropped.
                dismiss()
            }
        }
    }

    companion object {
        fun newInstance(cancelLabel: Boolean = false, introduction: String?): LeaveOtherDialogFragment {
            return LeaveOtherDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("ARG_CANCEL_LABEL", cancelLabel)
                    introduction?.let{
                        putString("ARG_INTRODUCTION", introduction)
                    }
                }
            }
        }
    }
}

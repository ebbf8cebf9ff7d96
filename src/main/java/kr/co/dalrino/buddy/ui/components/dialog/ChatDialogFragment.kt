package kr.co.dalrino.buddy.ui.components.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.PopupChatBinding
import kr.co.dalrino.buddy.ui.base.BaseDialogFragment
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.ResourceUtils

class ChatDialogFragment: BaseDialogFragment(), View.OnClickListener {

    companion object {

        fun newInstance(cancelLabel: Boolean = false): ChatDialogFragment {
            val fragment = ChatDialogFragment()
            val args = Bundle()
            args.putBoolean("ARG_CANCEL_LABEL", cancelLabel)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: PopupChatBinding

    private var cancelLabel: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            cancelLabel = it.getBoolean("ARG_CANCEL_LABEL", true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_chat, container, false)
        binding.setDialog(this)
        return binding.root
    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)

        binding.etMessage.setText(PreferenceUtils.getString("LAST_SEND_MESSAGE", ""))
        binding.tvDescription.text = String.format(getString(R.string.conversation_popup_warning), ResourceUtils.getSendPrice())

        setCancelable(cancelLabel)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.tvPositive) {
            okClickListener?.onClick(binding.etMessage.text.toString())
            PreferenceUtils.putString("LAST_SEND_MESSAGE", binding.etMessage.text.toString())
        }

        dismiss()
    }
}

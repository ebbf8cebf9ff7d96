/*
 * Shows a chat options menu headed by a nickname, where each row forwards to a different listener
 * from BaseDialogFragment and then closes the dialog. newInstance stores the flags and texts in
 * the arguments Bundle, and onCreate copies them into fields. onViewCreated uses those fields to
 * fill in the nickname and to show or hide the export and PIN rows. The binding is set in
 * onCreateView, so onViewCreated and onClick rely on that having run first.
 */
package kr.co.dalrino.buddy.ui.components.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.PopupChatMoreBinding
import kr.co.dalrino.buddy.extensions.gone
import kr.co.dalrino.buddy.extensions.show
import kr.co.dalrino.buddy.ui.base.BaseDialogFragment

class MoreChatDialogFragment : BaseDialogFragment(), View.OnClickListener {

    private lateinit var binding: PopupChatMoreBinding

    private var cancelLabel = false    // 취소 가능
    private var showExportChat = false  // 대화 내보내기 버튼 노출
    private var showPin = false // PIN 설정 버튼 노출
    private var pinStr = ""    // PIN 설정 / 해제 택스트
    private var nickname = ""   // 닉네임

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            cancelLabel = it.getBoolean("ARG_CANCEL_LABEL", true)
            showExportChat = it.getBoolean("ARG_SHOW_EXPORT_CHAT", false)
            showPin = it.getBoolean("ARG_SHOW_PIN", false)
            // The empty-string defaults apply when a key is missing or holds null, which keeps
            // pinStr and nickname non-null.
            pinStr = it.getString("ARG_PIN_STR", "")
            nickname = it.getString("ARG_NICKNAME", "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_chat_more, container, false)
        binding.dialog = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvNickname.text = nickname

        if(showExportChat) {
            binding.tvSaveChat.show()
        }else{
            binding.tvSaveChat.gone()
        }

        // With showPin false the PIN row is hidden and pinStr is never shown, so its text matters
        // only when the row is visible.
        if(showPin){
            binding.tvPin.text = pinStr
            binding.tvPin.show()
        }else{
            binding.tvPin.gone()
        }

        this.isCancelable = cancelLabel
    }

    override fun onClick(v: View) {
        // Each row maps to its own listener: profile to ok, export to two, PIN to three, report to
        // four, block to five, exit to six and cancel to cancel. Every call passes an empty
        // string.
        when (v.id) {
            R.id.tvProfile -> {
                okClickListener?.onClick("")
            }

            R.id.tvSaveChat -> {
                twoClickListener?.onClick("")
            }

            R.id.tvPin -> {
                threeClickListener?.onClick("")
            }

            R.id.tvReport -> {
                fourClickListener?.onClick("")
            }

            R.id.tvBlock -> {
                fiveClickListener?.onClick("")
            }

            R.id.tvExit -> {
                sixClickListener?.onClick("")
            }

            R.id.tvCancel -> {
                cancelClickListener?.onClick("")
            }
        }
        // dismiss runs after any click, including ids the when does not list, so every row closes
        // the dialog whether or not a listener is set.
        dismiss()
    }

    companion object {
        fun newInstance(
            cancelLabel: Boolean = false,
            showExportChat: Boolean = false,
            showPin: Boolean = false,
            pinStr: String = "",
            nickname: String
        ): MoreChatDialogFragment {
            return MoreChatDialogFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("ARG_CANCEL_LABEL", cancelLabel)
                    putBoolean("ARG_SHOW_EXPORT_CHAT", showExportChat)
                    putBoolean("ARG_SHOW_PIN", showPin)
                    putString("ARG_PIN_STR", pinStr)
                    putString("ARG_NICKNAME", nickname)
                }
            }
        }
    }
}

/*
 * Shows the VIP benefits popup from popup_vip_benefits, with the fragment bound as its click
 * handler. Its only option is whether back press or an outside touch can close it. newInstance
 * stores that flag, onCreate reads it and onViewCreated applies it. A click on the positive button
 * notifies okClickListener before the dialog closes.
 */
package kr.co.dalrino.buddy.ui.components.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.orhanobut.logger.Logger

import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.PopupVipBenefitsBinding
import kr.co.dalrino.buddy.ui.base.BaseDialogFragment

class VipBenefitsDialogFragment : BaseDialogFragment(), View.OnClickListener {
    companion object {
        fun newInstance(
            cancelLabel: Boolean = false,
        ): VipBenefitsDialogFragment {
            val fragment = VipBenefitsDialogFragment()
            val args = Bundle()
            args.putBoolean("ARG_CANCEL_LABEL", cancelLabel)
            fragment.arguments = args
            return fragment
        }
    }

    private var cancelLabel = false //뒤로가기 또는 배경 눌렀을때 닫힐지 여부

    private lateinit var binding: PopupVipBenefitsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key defaults to false here, so the popup then ignores back press and
            // outside touch.
            cancelLabel = it.getBoolean("ARG_CANCEL_LABEL", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.popup_vip_benefits, container, false)
        binding.dialog = this
        return binding.root
    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)
        isCancelable = cancelLabel
    }

    /**
     *      버튼 클릭리스너 시작
     * **/
    override fun onClick(v: View) {
        Logger.d("onClick = ${v.id}")
        when (v.id) {
            // Only the positive button notifies a listener, with an empty string as payload, and
            // any other view just closes the dialog.
            R.id.tvPositive -> okClickListener?.onClick("")
        }
        dismiss()
    }
    /**
     *      버튼 클릭리스너 끝
     * **/
}

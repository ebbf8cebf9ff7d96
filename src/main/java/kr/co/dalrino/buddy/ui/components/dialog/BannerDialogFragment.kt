package kr.co.dalrino.buddy.ui.components.dialog

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.PopupBannerBinding
import kr.co.dalrino.buddy.extensions.getImage
import kr.co.dalrino.buddy.models.Banner
import kr.co.dalrino.buddy.ui.base.BaseDialogFragment

class BannerDialogFragment: BaseDialogFragment(), View.OnClickListener {

    companion object {

        fun newInstance(cancelLabel: Boolean = false, banner: Banner): BannerDialogFragment {
            val fragment = BannerDialogFragment()
            val args = Bundle()
            args.putBoolean("ARG_CANCEL_LABEL", cancelLabel)
            args.putSerializable("ARG_BANNER", banner)
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: PopupBannerBinding

    private var cancelLabel: Boolean = false
    private var banner: Banner? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            cancelLabel = it.getBoolean("ARG_CANCEL_LABEL", true)

            banner = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("ARG_BANNER", Banner::class.java)
            } else {
                it.getSerializable("ARG_BANNER") as? Banner
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_banner, container, false)
        binding.setDialog(this)
        return binding.root
    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)

        binding.ivBanner.getImage(binding.ivBanner.context, banner?.image)

        setCancelable(cancelLabel)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivBanner -> okClickListener?.onClick(banner?.link)
            R.id.tvClose -> cancelClickListener?.onClick(binding.checkbox.isChecked)
        }
        dismiss()
    }
}

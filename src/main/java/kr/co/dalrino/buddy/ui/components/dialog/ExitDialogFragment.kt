/*
 * Shows a banner image as an exit prompt and turns a tap on it, or the back key, into an action.
 * newInstance stores the banner as a serializable argument, onCreate restores it, and
 * onViewCreated sizes the image view from the screen width and loads the banner image with Glide.
 * Tapping the image follows the banner link either as an in-app event or as an external view
 * intent, while the back key finishes the host activity instead of only closing the dialog.
 */
package kr.co.dalrino.buddy.ui.components.dialog

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.orhanobut.logger.Logger
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.DialogExitBinding
import kr.co.dalrino.buddy.extensions.pixelFromDP
import kr.co.dalrino.buddy.models.Banner
import kr.co.dalrino.buddy.models.eventbus.PushData
import kr.co.dalrino.buddy.ui.base.BaseDialogFragment
import org.greenrobot.eventbus.EventBus

class ExitDialogFragment : BaseDialogFragment(), View.OnClickListener, DialogInterface.OnKeyListener {

    companion object {
        fun newInstance(cancelLabel: Boolean = false, banner: Banner): ExitDialogFragment {
            val args = Bundle()
            args.putBoolean("ARG_CANCEL_LABEL", cancelLabel)
            args.putSerializable("ARG_BANNER", banner)

            return ExitDialogFragment().apply {
                arguments = args
            }
        }
    }

    private var cancelLabel = false
    private var banner: Banner? = null

    private lateinit var binding: DialogExitBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            cancelLabel = it.getBoolean("ARG_CANCEL_LABEL", true)
            // API 33 added the typed getSerializable overload; older versions use the untyped one
            // with a safe cast, which yields null instead of throwing on a mismatched type.
            banner = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("ARG_BANNER", Banner::class.java)
            } else {
                it.getSerializable("ARG_BANNER") as? Banner
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_exit, container, false)
        binding.apply {
            dialog = this@ExitDialogFragment
        }
        return binding.root
    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)
        // Registered on the underlying dialog so onKey sees key events, back included, before the
        // dialog's default cancel handling.
        dialog?.setOnKeyListener(this)

        val displayWidth = requireContext().resources.displayMetrics.widthPixels
        val dialogPadding = pixelFromDP(requireContext(), 11 * 2)
        val imageWidth = displayWidth - dialogPadding
        // Height is the width plus one ninth of it, using integer division: with a 1080 px display
        // and 66 px of padding, imageWidth is 1014 and imageHeight is 1014 / 9 = 112 plus 1014,
        // giving 1126.
        val imageHeight = imageWidth / 9 + imageWidth

        binding.apply {
            ivEvent.layoutParams.width = imageWidth
            ivEvent.layoutParams.height = imageHeight

            // RoundedCornerTransform
            val roundedCornerRadius = pixelFromDP(requireContext(), 12)
            val roundedCornerTransform = RoundedCornersTransformation(
                roundedCornerRadius,
                0,
                RoundedCornersTransformation.CornerType.TOP
            )
            val multiTransformation = MultiTransformation(roundedCornerTransform)

            Glide.with(this@ExitDialogFragment)
                .load(banner?.image)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.bitmapTransform(multiTransformation))
                .into(ivEvent)
        }
        setCancelable(cancelLabel)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivEvent -> {
                val url = banner?.link
                if (url.isNullOrEmpty().not()) {
                    // A leading # marks an in-app target: every # in the link is stripped and the
                    // rest is posted on the default EventBus as PushData with 0 as its second
                    // value, so "#event" posts "event".
                    if (url!!.startsWith("#")) {
                        val pushData = PushData(url.replace("#", ""), 0)
                        EventBus.getDefault().post(pushData)
                    } else {
                        // Any other non-empty link is handed to the system as a view intent.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    }
                }
            }
        }
        // Every click dismisses, whether or not a link was followed.
        dismiss()
    }

    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Back finishes the whole activity and returns true to consume the event; other keys
        // return false so default handling continues.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Logger.d("exitdialog KEYCODE_BACK")
            activity?.finish()
            return true
        }
        return false
    }
}

/*
 * Shows a generic alert dialog whose title, message and two buttons are each displayed only when
 * their text is non-empty. newInstance packs the options into the fragment arguments, onCreate
 * reads them back into fields, and onViewCreated applies them to the inflated binding, so the
 * fields hold real values only after onCreate has run. A tap on either button reports to a
 * listener from the base class and then dismisses the dialog.
 */
package kr.co.dalrino.buddy.ui.components.dialog

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.PopupDefaultBinding
import kr.co.dalrino.buddy.extensions.gone
import kr.co.dalrino.buddy.extensions.isNotNull
import kr.co.dalrino.buddy.extensions.show
import kr.co.dalrino.buddy.ui.base.BaseDialogFragment

/**
 * Custom Dialog.
 *
 * @property title : Dialog title text
 * @property message : Dialog messages text
 * @property positive : Positive button text
 * @property negative : Negative button text
 * @property cancelLabel : Whether the dialog is cancelable
 */
class DefaultDialogFragment : BaseDialogFragment(), View.OnClickListener {

    companion object {
        fun newInstance(
            cancelLabel: Boolean = false,
            title: String? = null,
            message: String? = null,
            messageColor: Int? = null,
            positive: String? = null,
            negative: String? = null,
            isHtmlMessage: Boolean = false
        ): DefaultDialogFragment {
            val args = Bundle()
            // Always written here, so the true fallback used when reading it in onCreate applies
            // only to arguments that lack this key.
            args.putBoolean("ARG_CANCEL_LABEL", cancelLabel)
            title?.let { args.putString("ARG_TITLE", it) }
            message?.let { args.putString("ARG_MESSAGE", it) }
            // A missing color leaves the key unset, and reading it back then yields 0 rather than
            // null.
            messageColor?.let { args.putInt("ARG_MESSAGE_COLOR", it) }
            negative?.let { args.putString("ARG_NEGATIVE", it) }
            positive?.let { args.putString("ARG_POSITIVE", it) }
            args.putBoolean("ARG_IS_HTML_MESSAGE", isHtmlMessage)
            return DefaultDialogFragment().apply {
                arguments = args
            }
        }
    }

    private var title: String? = null
    private var message: String? = null
    private var messageColor: Int? = null
    private var positive: String? = null
    private var negative: String? = null
    private var cancelLabel = false
    private var isHtmlMessage = false

    private lateinit var binding: PopupDefaultBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            cancelLabel = it.getBoolean("ARG_CANCEL_LABEL", true)
            title = it.getString("ARG_TITLE")
            message = it.getString("ARG_MESSAGE")
            // getInt returns 0 for a missing key, so once arguments exist messageColor is never
            // null after this line; onViewCreated treats 0 as no color.
            messageColor = it.getInt("ARG_MESSAGE_COLOR")
            negative = it.getString("ARG_NEGATIVE")
            positive = it.getString("ARG_POSITIVE")
            isHtmlMessage = it.getBoolean("ARG_IS_HTML_MESSAGE", false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_default, container, false)
        binding.apply {
            // Hands the fragment to the layout as its dialog variable so the binding can refer to
            // it.
            dialog = this@DefaultDialogFragment
        }
        return binding.root
    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)

        binding.apply {
            if (!title.isNullOrEmpty()) {
                tvTitle.show()
                tvTitle.text = title
            } else tvTitle.gone()
            if (!message.isNullOrEmpty()) {
                tvMessage.show()
                // HTML messages are parsed into styled spans, so "<b>Hi</b>" shows Hi in bold;
                // otherwise the raw string is shown with any tags as plain text.
                if (isHtmlMessage) {
                    @Suppress("DEPRECATION")
                    tvMessage.setText(Html.fromHtml(message), TextView.BufferType.SPANNABLE)
                } else {
                    tvMessage.text = message
                }
            } else tvMessage.gone()
            messageColor?.let { colorId ->
                // 0 means no color was passed
                if (messageColor.isNotNull() && colorId != 0) {
                    // colorId is resolved as a color resource against the current context, so
                    // callers must pass a resource id, not a raw ARGB value.
                    tvMessage.setTextColor(ContextCompat.getColor(requireContext(), colorId))
                }
            }
            if (!positive.isNullOrEmpty()) {
                tvPositive.show()
                tvPositive.text = positive
            } else tvPositive.gone()
            if (!negative.isNullOrEmpty()) {
                tvNegative.show()
                tvNegative.text = negative
            } else {
                // Without a negative button the divider is hidden along with it.
                tvNegative.gone()
                divider.gone()
            }
        }
        // Applied after the views are set up; with the newInstance default of false, back presses
        // and outside taps do not close the dialog.
        setCancelable(cancelLabel)
    }

    override fun onClick(v: View) {
        when(v.id) {
            // Both listeners receive an empty string, so the button that was clicked is known only
            // by which listener fires.
            R.id.tvPositive -> okClickListener?.onClick("")
            R.id.tvNegative -> cancelClickListener?.onClick("")
        }
        // Reached for every click, including ids not matched above, so any click routed here
        // closes the dialog.
        dismiss()
    }
}

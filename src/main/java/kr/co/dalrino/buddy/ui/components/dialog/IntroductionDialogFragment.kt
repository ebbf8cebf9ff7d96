/*
 * Lets the user edit a short introduction text and hands the result back through the base class's
 * confirm listener. newInstance stores the starting text, onCreate restores it, and onViewCreated
 * fills the input, attaches a length warning and turns off text selection and the copy, cut and
 * paste menus. The confirm button rejects blank input with a toast and keeps the dialog open,
 * while the cancel button just closes it.
 */
package kr.co.dalrino.buddy.ui.components.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.ActionMode
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.PopupIntroductionBinding
import kr.co.dalrino.buddy.ui.base.BaseDialogFragment

class IntroductionDialogFragment : BaseDialogFragment(), View.OnClickListener {

    companion object {
        /**
         * Length at which the input warning toast starts to appear.
         */
        private const val MAX_INTRODUCTION_COUNT = 100

        fun newInstance(
            cancelLabel: Boolean = false,
            introduction: String? = null
        ): IntroductionDialogFragment {
            val args = Bundle()
            args.putBoolean("ARG_CANCEL_LABEL", cancelLabel)
            introduction?.let { args.putString("ARG_INTRODUCTION", introduction) }

            return IntroductionDialogFragment().apply {
                arguments = args
            }
        }
    }

    private var cancelLabel = false
    private var introduction: String? = null

    private lateinit var binding: PopupIntroductionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            cancelLabel = it.getBoolean("ARG_CANCEL_LABEL", true)
            introduction = it.getString("ARG_INTRODUCTION")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_introduction, container, false)
        binding.apply {
            dialog = this@IntroductionDialogFragment
        }
        return binding.root
    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)

        binding.apply {
            // A null introduction shows an empty field.
            etMessage.setText(introduction ?: "")
            etMessage.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Fires on every change once the text holds 100 or more characters, so each
                    // edit at or past the limit shows another toast; nothing here trims the text.
                    if (s.isNotEmpty() && s.length >= MAX_INTRODUCTION_COUNT) {
                        Toast.makeText(context, getString(R.string.invalid_max_text_100), Toast.LENGTH_SHORT).show()
                    }
                }

                override fun afterTextChanged(s: Editable?) = Unit
            })
            // Turning off long click and selection, together with the two callbacks below, keeps
            // the selection and insertion menus from opening on this field.
            etMessage.isLongClickable = false
            etMessage.setTextIsSelectable(false)
            // Returning false from onCreateActionMode stops the selection action mode from
            // starting, so no copy or cut menu appears.
            etMessage.customSelectionActionModeCallback = object : ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean {
                    return false //copy, cut menu show false
                }

                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean = false

                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean = false

                override fun onDestroyActionMode(mode: ActionMode?) = Unit
            }
            // Does the same for the insertion handle menu, which would otherwise offer paste.
            etMessage.customInsertionActionModeCallback = object : ActionMode.Callback {
                override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean {
                    return false
                }

                override fun onPrepareActionMode(mode: ActionMode?, menu: Menu): Boolean = false

                override fun onActionItemClicked(mode: ActionMode?, item: MenuItem): Boolean = false

                override fun onDestroyActionMode(mode: ActionMode?) = Unit
            }
        }
        setCancelable(cancelLabel)
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.tvPositive -> {
                binding.apply {
                    // Blank means empty or only whitespace; the early return skips both the
                    // callback and dismiss, leaving the dialog open for another try.
                    if (etMessage.text.isNullOrBlank()) {
                        Toast.makeText(context, getString(R.string.toast_empty_input), Toast.LENGTH_SHORT).show()
                        return
                    }
                    // The listener gets the text exactly as typed, surrounding whitespace
                    // included.
                    okClickListener?.onClick(etMessage.text.toString())
                }
                dismiss()
            }
            // Cancel closes without calling any listener; clicks on other ids neither call back
            // nor dismiss.
            R.id.tvNegative -> dismiss()
        }
    }
}

/*
 * Shows a titled popup with a scrollable list of strings, pre-selects the entry that matches an
 * optional string, and reports the chosen item and its index through okClickListener. newInstance
 * packs every option into the argument Bundle, and onCreate unpacks them into fields.
 * onViewCreated then builds the list, scrolls it to the selection and sizes it. onClick reads the
 * selection that the adapter callback keeps up to date.
 */
package kr.co.dalrino.buddy.ui.components.dialog

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearSmoothScroller

import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.PopupSelectedBinding
import kr.co.dalrino.buddy.extensions.pixelFromDP
import kr.co.dalrino.buddy.ui.base.BaseDialogFragment
import kr.co.dalrino.buddy.ui.filter.SelectedAdapter

class SelectedDialogFragment : BaseDialogFragment(), View.OnClickListener {
    companion object {
        const val LOW_VIEW_HEIGHT = 48

        fun newInstance(
            cancelLabel: Boolean = false,
            title: String,
            list: List<String>,
            negative: String? = null,
            positive: String? = null,
            selectedStr: String? = null
        ): SelectedDialogFragment {
            val fragment = SelectedDialogFragment()
            val args = Bundle()
            args.putBoolean("ARG_CANCEL_LABEL", cancelLabel)
            args.putString("ARG_TITLE", title)
            args.putStringArrayList("ARG_LIST", ArrayList(list))
            // The optional labels and the preselected string are stored only when non-null, so
            // onCreate reads null for them and the layout's own button text stays.
            negative?.let { args.putString("ARG_NEGATIVE", it) }
            positive?.let { args.putString("ARG_POSITIVE", it) }
            selectedStr?.let { args.putString("ARG_SELECTED_STR", it) }
            fragment.arguments = args
            return fragment
        }
    }

    private var title = ""
    private var negative: String? = null
    private var positive: String? = null
    private var list: List<String> = listOf()

    private var cancelLabel = false //뒤로가기 또는 배경 눌렀을때 닫힐지 여부

    private lateinit var binding: PopupSelectedBinding

    private var selectedPosition = 0
    private var selectedStr: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The true default applies only when the key is absent, and newInstance always writes
            // the key, with false as its own default.
            cancelLabel = it.getBoolean("ARG_CANCEL_LABEL", true)
            title = it.getString("ARG_TITLE", "")
            list = it.getStringArrayList("ARG_LIST") ?: listOf()

            negative = it.getString("ARG_NEGATIVE")

            positive = it.getString("ARG_POSITIVE")

            selectedStr = it.getString("ARG_SELECTED_STR")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.popup_selected, container, false)
        binding.dialog = this
        return binding.root
    }

    override fun onViewCreated(contentView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(contentView, savedInstanceState)

        // Takes the first index whose text equals selectedStr, e.g. list [A, B, C] with "B" gives
        // 1. When nothing matches, the position keeps its current value, which is 0 on first
        // creation.
        if (selectedStr?.isNotBlank() == true) {
            for ((idx, six) in list.withIndex()) {
                if (selectedStr == six) {
                    selectedPosition = idx
                    break
                }
            }
        } else {
            selectedPosition = 0
        }

        binding.tvTitle.text = title

        negative?.let {
            binding.tvNegative.text = it
        }

        positive?.let {
            binding.tvPositive.text = it
        }

        // The adapter callback writes each tapped position back into selectedPosition, which
        // onClick later reads.
        binding.rvCountry.adapter =
            SelectedAdapter(list, selectedPosition) { v: String, position: Int ->
                selectedPosition = position
            }

        // SmoothScroller
        class CenterSmoothScroller internal constructor(context: Context?) :
            LinearSmoothScroller(context) {
            /**
             * Each inch takes 10 ms, so on a 480 dpi screen the scroll runs at 10 / 480 ≈ 0.021 ms
             * per pixel.
             */
            private val MILLISECONDS_PER_INCH = 10f
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi
            }

            override fun calculateDtToFit(
                viewStart: Int,
                viewEnd: Int,
                boxStart: Int,
                boxEnd: Int,
                snapPreference: Int
            ): Int {
                // Returns the gap between the box centre and the view centre, so the target row
                // lands in the middle and snapPreference is ignored. For example, box 0..600 and
                // view 100..148 give 300 - 124 = 176.
                return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
            }
        }

        val sc: LinearSmoothScroller = CenterSmoothScroller(context)
        sc.targetPosition = selectedPosition
        // If the RecyclerView has no layout manager yet, the ?. call skips the scroll.
        binding.rvCountry.layoutManager?.startSmoothScroll(sc)

        // RecyclerView 아이템 개수만큼 높이
        val viewHeight: Int = list.size.let {
            // Fewer than 6 rows get 48 dp each, so 3 items give 144 dp and an empty list gives 0.
            // Six or more rows are capped at 260 dp.
            if (it < 6) {
                requireContext().pixelFromDP(LOW_VIEW_HEIGHT) * it
            } else {
                requireContext().pixelFromDP(260)
            }
        }

        // RecyclerView 높이 설정
        val layoutParams: ViewGroup.LayoutParams = binding.rvCountry.layoutParams
        layoutParams.height = viewHeight
        binding.rvCountry.layoutParams = layoutParams

        // Back press and outside touch close the dialog only when cancelLabel is true.
        isCancelable = cancelLabel
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tvNegative -> cancelClickListener?.onClick("")
            // The positive button sends the selected text with its index, e.g. Pair("B", 1), while
            // the negative button sends an empty string.
            R.id.tvPositive -> okClickListener?.onClick(Pair(list[selectedPosition], selectedPosition))
        }
        // Every click routed here dismisses the dialog, whichever view it came from.
        dismiss()
    }
}

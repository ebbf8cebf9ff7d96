/*
 * Shows a single-choice list of strings. selectedPosition marks the one row that is drawn checked
 * and activated. Tapping a row or its checkbox stores that position, flips the tapped views,
 * reports the item and position to callbackHandler, and then redraws every row from
 * selectedPosition.
 */
package kr.co.dalrino.buddy.ui.filter

import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ItemSelectedBinding
import kr.co.dalrino.buddy.ui.base.BaseRecyclerViewSingleAdapter

class SelectedAdapter(
    items: List<String>,
    private var selectedPosition: Int,
    val callbackHandler: (String, Int) -> Unit) : BaseRecyclerViewSingleAdapter<String, ItemSelectedBinding>(items) {
    override fun getLayoutResId(): Int {
        return R.layout.item_selected
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        // If the holder has no binding, the row is left unbound.
        binding?.let {

            // The checked state comes only from selectedPosition, so every row except the selected
            // one is unchecked when it is bound.
            if (position == selectedPosition) {
                it.checkbox.isChecked = true
                it.tvName.isActivated = true
            } else {
                it.checkbox.isChecked = false
                it.tvName.isActivated = false
            }

            with(it.tvName) {
                text = item
            }

            with(it.container) {
                setOnClickListener {
                    // Because selectedPosition becomes this position, the redraw below checks this
                    // row again. Tapping the row that is already selected keeps it selected.
                    selectedPosition = position
                    if (binding.checkbox.isChecked) {
                        binding.checkbox.isChecked = false
                        binding.tvName.isActivated = false
                    } else {
                        binding.checkbox.isChecked = true
                        binding.tvName.isActivated = true
                    }

                    callbackHandler.invoke(item, position)
                    // This rebinds all rows so the previously selected row loses its check.
                    notifyDataSetChanged()
                }
            }

            with(it.checkbox) {
                // Repeats the container's handler, so a tap on the checkbox itself selects the row
                // the same way.
                setOnClickListener {
                    selectedPosition = position
                    if (binding.checkbox.isChecked) {
                        binding.checkbox.isChecked = false
                        binding.tvName.isActivated = false
                    } else {
                        binding.checkbox.isChecked = true
                        binding.tvName.isActivated = true
                    }

                    callbackHandler.invoke(item, position)
                    notifyDataSetChanged()
                }
            }
        }
    }
}

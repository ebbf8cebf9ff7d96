/*
 * Shows FAQ entries as an expandable list, filtered by a row of category tags. observeViewModel
 * sets up the category recycler, requests the FAQ list under code 1005, and binds observers to
 * items, categories, the selected category and the click events. showFaqList rebuilds the titles
 * list and the position-keyed contents map behind the expandable adapter. setupCategoryTags
 * redraws the tag row around the current selection. A category picked on another screen comes back
 * through onActivityResult and is written into selectedCategory.
 */
package kr.co.dalrino.buddy.ui.etc.service

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.firebase.messaging.z_2
import databinding.ActivityFaqBinding
import decoration.LinearSpacingDecoration
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.extensions.pixelFromDP
import kr.co.dalrino.buddy.extensions.updateSingleTagUi
import kr.co.dalrino.buddy.models.FaqItem
import kr.co.dalrino.buddy.ui.base.BaseAppActivity
import logging.AppLogger
import ml.o_2
import service.FaqCategoryAdapter
import service.FaqExpandableAdapter
import service.FaqGroupExpandListener
import service.FaqObserver
import service.FaqRequestCallback
import service.FaqViewModel
import support.ViewModelInitializer
import util.Globals
import viewmodel.BaseViewModel

class FAQActivity : BaseAppActivity<ActivityFaqBinding, FaqViewModel>(R.layout.activity_faq) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val viewModelLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelInitializer(this, 10))

    override fun onPrepareData() {
        toolbarView = binding.toolbar
    }

    /**
     * Shared with FaqExpandableAdapter: titles[i] and contents[i] describe the same group i.
     */
    val titles = ArrayList<String>()
    /**
     * Replaced with a new map on each rebuild, while titles is cleared in place.
     */
    var contents = HashMap<Int, String>()
    val categoryListener = z_2(this, 25)

    fun showFaqList(list: ArrayList<FaqItem>) {
        titles.clear()
        contents = HashMap()

        var groupPosition = 0
        val selected = binding.viewModel?.selectedCategory?.value
        // No selection, a blank one, or the localized "all" label shows every item. Otherwise only
        // items whose category equals the selection are shown.
        if (selected.isNullOrBlank() || selected == getString(R.string.all)) {
            list.forEach { faqItem ->
                titles.add(faqItem.title)
                // Content is keyed by position in the shown list, not in the input. Example: input
                // [A, B, C] with only A and C matching gives titles [A.title, C.title] and
                // contents {0: A.content, 1: C.content}.
                contents[groupPosition] = faqItem.content
                groupPosition++
            }
        } else {
            list.filter { it.category == binding.viewModel?.selectedCategory?.value }.forEach { faqItem ->
                titles.add(faqItem.title)
                contents[groupPosition] = faqItem.content
                groupPosition++
            }
        }
        binding.elvFaq.setAdapter(FaqExpandableAdapter(this@FAQActivity, titles, contents))
        binding.elvFaq.setOnGroupExpandListener(FaqGroupExpandListener(this@FAQActivity, 0))
    }

    fun setupCategoryTags(cates: Array<String>) {
        // With nothing selected, the "all" label is passed as the selection.
        val selectedCate = binding.viewModel?.selectedCategory?.value ?: getString(R.string.all)
        binding.tflCategory.apply {
            this@FAQActivity.updateSingleTagUi(
                R.layout.layout_tag_select,
                this,
                o_2.X(cates),
                selectedCate,
                clickListener = categoryListener
            )
            children.forEach { view ->
                view.minimumHeight = (48 * resources.displayMetrics.density).toInt()
                view.minimumWidth = (48 * resources.displayMetrics.density).toInt()
                (view as? TextView)?.setTextSize(16.0f)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AppLogger.debug("requestCode = $requestCode resultCode = $resultCode")
        // Only request code 121 is handled. A cancelled result or a missing DATA extra leaves the
        // selection unchanged, and every code still reaches super.
        if (requestCode == 121) {
            if (resultCode == Activity.RESULT_CANCELED) return
            val category = data?.getStringExtra("DATA")
            if (category != null) {
                AppLogger.debug("category = ${category}")
                binding.viewModel?.selectedCategory?.value = category
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun getViewModel(): BaseViewModel = viewModelLazy as FaqViewModel

    // ===================================================================
    // Class Methods
    // ===================================================================

    override fun observeViewModel() {
        super.observeViewModel()

        // bind view
        binding.apply {
            setViewModel(viewModelLazy as FaqViewModel)

            val viewModel = viewModelLazy as FaqViewModel
            viewModel.run {
                rvCategory.run {
                    itemAnimator = DefaultItemAnimator().also {
                        it.supportsChangeAnimations = false
                    }
                    // 8 dp converted to pixels for the decoration.
                    addItemDecoration(LinearSpacingDecoration(context.pixelFromDP(8), 0))
                    adapter = FaqCategoryAdapter(binding.viewModel, this@FAQActivity)
                }

                // The fetch starts on each observeViewModel call with an empty parameter map,
                // under request code 1005, with two FaqRequestCallback handlers tagged 0 and 1.
                request(repository.getExtraFaqList(LinkedHashMap<String, String>()), 1005, FaqRequestCallback(this, 0), FaqRequestCallback(this, 1))

                // subscriber
                Globals.observe(faqItems, observerOwner(), FaqObserver(this, this@FAQActivity))
                Globals.observe(categories, observerOwner(), FaqObserver(this@FAQActivity, 1))
                Globals.observe(selectedCategory, observerOwner(), FaqObserver(this@FAQActivity, 2))
                Globals.observe(categoryClickEvent, observerOwner(), FaqObserver(this@FAQActivity, 3))
                Globals.observe(searchClickEvent, observerOwner(), FaqObserver(this@FAQActivity, 4))
                Globals.observe(backEvent, observerOwner(), FaqObserver(this@FAQActivity, 5))
            }
        }
    }
}

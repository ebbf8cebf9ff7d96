/*
 * Searches FAQ entries on a separate screen. FAQ items and categories arrive as serializable
 * intent extras and are pushed into the FaqViewModel. The search field opens the keyboard, and its
 * stream is debounced before it reaches a FaqSearchObserver. Observers are bound to items,
 * categories, searchResults, the selected category and backEvent. showSearchResults turns a result
 * list into the titles list and the position-keyed contents map behind the expandable adapter.
 */
package kr.co.dalrino.buddy.ui.etc.service

import com.google.firebase.messaging.z_2
import databinding.ActivityFaqSearchBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.extensions.showKeyboard
import kr.co.dalrino.buddy.models.FaqItem
import kr.co.dalrino.buddy.ui.base.BaseAppActivity
import service.FaqExpandableAdapter
import service.FaqGroupExpandListener
import service.FaqSearchObserver
import service.FaqViewModel
import support.SelectedCategoryObserver
import support.ViewModelInitializer
import util.Globals
import viewmodel.BaseViewModel

class FAQSearchActivity : BaseAppActivity<ActivityFaqSearchBinding, FaqViewModel>(R.layout.activity_faq_search) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    val viewModelLazy by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ViewModelInitializer(this, 11))

    override fun onPrepareData() {
        toolbarView = binding.toolbar
    }

    val titles = ArrayList<String>()
    var contents = HashMap<Int, String>()
    val searchListener = z_2(this, 26)

    /**
     * Unlike FAQActivity.showFaqList, no category filter is applied. Every item passed in becomes
     * a group in input order, with content keyed 0, 1, 2 and so on. An empty list gives an empty
     * adapter.
     */
    fun showSearchResults(list: ArrayList<FaqItem>) {
        titles.clear()
        contents = HashMap()

        var groupPosition = 0

        list.forEach { faqItem ->
            titles.add(faqItem.title)
            contents[groupPosition] = faqItem.content
            groupPosition++
        }
        binding.elvFaq.setAdapter(FaqExpandableAdapter(this@FAQSearchActivity, titles, contents))
        binding.elvFaq.setOnGroupExpandListener(FaqGroupExpandListener(this@FAQSearchActivity, 1))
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

            binding.etSearch.showKeyboard()

            // The as? casts give null for a missing or differently typed extra. In that case the
            // view model keeps its current value.
            val list = intent.getSerializableExtra("faq_items") as? ArrayList<FaqItem>
            val cates = intent.getSerializableExtra("category_items") as? Array<String>
            if (list != null) binding.viewModel?.faqItems?.value = list
            if (cates != null) binding.viewModel?.categories?.value = cates

            val viewModel = viewModelLazy as FaqViewModel
            viewModel.run {
                // subscriber
                Globals.observe(faqItems, observerOwner(), FaqSearchObserver(this@FAQSearchActivity, 0))
                Globals.observe(categories, observerOwner(), FaqSearchObserver(this@FAQSearchActivity, 1))
                Globals.observe(searchResults, observerOwner(), FaqSearchObserver(this@FAQSearchActivity, 2))
                Globals.observe(selectedCategory, observerOwner(), SelectedCategoryObserver(9, this, this@FAQSearchActivity))
                Globals.observe(backEvent, observerOwner(), FaqSearchObserver(this@FAQSearchActivity, 3))

                // Only an emission followed by 369 ms with no newer one is passed on, so a quick
                // burst produces a single downstream event. The subscription is added to
                // compositeDisposable.
                mf.a_2.f(binding.etSearch).debounce(369L, TimeUnit.MILLISECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(z_2(FaqSearchObserver(this@FAQSearchActivity, 4), 27))
                    .also { compositeDisposable.add(it) }
            }
        }
    }
}

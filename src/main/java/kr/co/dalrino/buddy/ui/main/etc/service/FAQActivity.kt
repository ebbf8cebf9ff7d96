/*
 * Shows an FAQ screen where each question title is an expandable group that opens to reveal its
 * single answer, filtered by a chosen category. The view model publishes the FAQ list, the
 * category list and the selected category as observables. Whenever the selection changes, the
 * activity redraws the tag row and rebuilds the list adapter. A selection can come from tapping a
 * tag or from the category returned by the search screen, and both paths go through
 * setSelectCategory.
 */
package kr.co.dalrino.buddy.ui.main.etc.service

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator

import com.orhanobut.logger.Logger
import com.zhy.view.flowlayout.TagFlowLayout


import org.koin.androidx.viewmodel.ext.android.viewModel

import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ActivityFaqBinding
import kr.co.dalrino.buddy.extensions.pixelFromDP
import kr.co.dalrino.buddy.extensions.updateSingleTagUi
import kr.co.dalrino.buddy.models.FaqItem
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.ui.components.SpaceDecoration

class FAQActivity : BaseAppActivity<ActivityFaqBinding, FAQViewModel>(R.layout.activity_faq) {

    companion object {
        /**
         * Opens this screen with an empty extras bundle; no arguments are passed in.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, FAQActivity::class.java).apply {
                putExtras(
                    bundleOf()
                )
            }
            context.startActivity(intent)
        }
    }

    override val viewModel: FAQViewModel by viewModel()

    /**
     * Holds question titles in display order; index n here pairs with key n in listDataChild, and
     * initAdapter rebuilds both together.
     */
    private val listDataGroup = ArrayList<String>()

    private var listDataChild = HashMap<Int, String>()




    override fun initializeView() {
        super.initializeView()
        // This assignment must come before setCategoryRecyclerView, which hands binding.viewModel
        // to FaqCategoryAdapter and would otherwise pass null.
        binding.viewModel = viewModel

        viewModel.run {
            setCategoryRecyclerView()
            getExtraFaqList()

            // A null list is only logged and leaves the current adapter in place.
            onFaqList.observe(lifecycleOwner) { faqItemList ->
                faqItemList?.let {
                    Logger.d("not null")
                    initAdapter(it)
                } ?: Logger.d("null")
            }

            onCategoryList.observe(lifecycleOwner) { categoryList ->
                Logger.d("hana categoryList = $categoryList")
                // Each new category array redraws the tag row, with the current selection marked.
                updateFlowLayout(categoryList!!)
            }

            onFaqCategories.observe(lifecycleOwner) {
                Logger.d("hana onFaqCategories = $it")
            }

            // On every selection change, the tags are redrawn first so the new tag shows as
            // selected, then the view model narrows its data, then the list is rebuilt from
            // whatever onFaqList currently holds.
            onSelectCategory.observe(lifecycleOwner) {
                // 전체 카테고리 리스트로 태그 UI 갱신
                binding.viewModel?.onCategoryList?.value?.let { categoryList ->
                    updateFlowLayout(categoryList)
                }

                // selectedCategory에 해당하는 항목들로만 리스트 Up
                binding.viewModel?.changeFaqCategories(it!!)

                // faq Adapter List Item
                binding.viewModel?.onFaqList?.value?.let { faqItemList ->
                    initAdapter(faqItemList)
                }
            }

            onToggle.observe(lifecycleOwner) { isToggle ->
                binding.ivToggle.isSelected = isToggle
            }

            onClickSearch.observe(lifecycleOwner) {
                // The search event carries a pair of arrays, which are forwarded to the search
                // screen; request code 121 is matched again in onActivityResult.
                val (faqItemArray, categoryArray) = it!!
                val intent = Intent(this@FAQActivity, FAQSearchActivity::class.java)
                intent.putExtra("faq_items", faqItemArray)
                intent.putExtra("category_items", categoryArray)
                startActivityForResult(intent,121)
            }

            onClickInquiry.observe(lifecycleOwner) {
                InquiryActivity.startActivity(this@FAQActivity)
            }
        }

    }

    override fun setDefaultAppBarView() {
        super.setDefaultAppBarView(binding.viewAppBarContainer)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.d("requestCode = $requestCode resultCode = $resultCode")
        if(requestCode == 121) {
            // A result code of 0 is Activity.RESULT_CANCELED, so a cancelled search leaves the
            // selection unchanged.
            if(resultCode == 0) {
                return
            }
            val category = data?.getStringExtra("DATA")
            if(category != null) {
                Logger.d("category = $category")
                // Setting the category here fires the onSelectCategory observer, which refreshes
                // both the tags and the list.
                binding.viewModel?.setSelectCategory(category)
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Rebuilds the list from scratch: a null, blank or "all" selection keeps every item, otherwise
     * only items whose category equals the selection are kept. The running number ties title n to
     * answer n, so the third matching item gets key 2 even if it was tenth in the source list.
     */
    private fun initAdapter(faqItemList: ArrayList<FaqItem>) {
        listDataGroup.clear()
        // A new map replaces the old one, while the group list is cleared in place and reused.
        listDataChild = HashMap()

        var number = 0
        val currentCategory = binding.viewModel?.onSelectCategory?.value

        if(currentCategory.isNullOrBlank() || getString(R.string.all) == currentCategory) {
            for(faq in faqItemList) {
                listDataGroup.add(faq.title)
                listDataChild[number] = faq.content
                number++
            }
        } else {
            for (faq in faqItemList.filter {
                it.category == binding.viewModel?.onSelectCategory?.value
            }) {
                listDataGroup.add(faq.title)
                listDataChild[number] = faq.content
                number++
            }
        }


        binding.elvFaq.setAdapter(
            ExpandableListViewAdapter(
                this,
                listDataGroup,
                listDataChild
            )
        )

        // Keeps at most one answer open: expanding a group collapses the previously expanded one
        // and scrolls the new one to the top. Because this listener is replaced on every rebuild,
        // previousGroup starts again at 0.
        binding.elvFaq.setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
            var previousGroup = 0
            override fun onGroupExpand(groupPosition: Int) {
                if (groupPosition != previousGroup) {
                    binding.elvFaq.collapseGroup(previousGroup)
                }
                previousGroup = groupPosition
                binding.elvFaq.setSelection(groupPosition)
            }
        })
    }

    private fun setCategoryRecyclerView() {
        binding.rvCategory.run {
            itemAnimator = DefaultItemAnimator()
            // Converts 8dp to pixels for the gap between category items.
            val spaceDecoration = context.pixelFromDP(8)

            addItemDecoration(SpaceDecoration(spaceDecoration, 0))
            adapter = FaqCategoryAdapter(binding.viewModel, this@FAQActivity)
        }
    }

    private fun updateFlowLayout(categoris: Array<String>) {
        // When nothing has been selected yet, the "all" tag is shown as selected.
        val selectedCategory = binding.viewModel?.onSelectCategory?.value ?: getString(R.string.all)
        binding.tflCategory.run {
            updateSingleTagUi(
                R.layout.layout_tag_select,
                this,
                categoris.toList(),
                selectedCategory,
                listener = listener
            )
        }
    }


    private fun getExtraFaqList() {
        binding.viewModel?.getExtraFaqList()
    }


    /**
     * Single-select tag listener: the first selected position indexes the category array, and the
     * same index is used to scroll the category recycler to the matching item.
     */
    val listener = TagFlowLayout.OnSelectListener { selectedPosSet ->
        Logger.d("select tag = $selectedPosSet")
        binding.viewModel?.onCategoryList?.value?.let { categoryArray ->
            binding.viewModel?.setSelectCategory(categoryArray[selectedPosSet.first()])
            // 선택한 카테고리 위치로 스크롤
            binding.rvCategory.smoothScrollToPosition(selectedPosSet.first())
        }
    }


    /**
     * Each group has exactly one child, the answer text, which is looked up by group position in
     * the child map.
     */
    inner class ExpandableListViewAdapter(
        private val context: Context,
        private val listDataGroup: ArrayList<String>,
        private val listDataChild: HashMap<Int, String>
    ) : BaseExpandableListAdapter() {

        override fun getChild(groupPosition: Int, childPosititon: Int): String {
            // childPosititon is ignored because every group has only one child.
            return this.listDataChild[groupPosition]!!
        }

        override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

        override fun getChildView(
            groupPosition: Int,
            childPosition: Int,
            isLastChild: Boolean,
            convertView: View?,
            parent: ViewGroup
        ): View {
            val childText = getChild(groupPosition, childPosition)
            var view = convertView
            // Reuses the recycled view when one is given and inflates only when convertView is
            // null.
            if (view == null) {
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                view = inflater.inflate(R.layout.item_faq_child, null)
            }

            val tvContent = view!!.findViewById<View>(R.id.tvContent) as AppCompatTextView
            tvContent.text = childText

            return view
        }

        override fun getChildrenCount(groupPosition: Int): Int {
            return 1
        }

        override fun getGroup(groupPosition: Int): Any {
            return this.listDataGroup[groupPosition]
        }

        override fun getGroupId(groupPosition: Int) = groupPosition.toLong()
        override fun getGroupCount(): Int = listDataGroup.size


        override fun getGroupView(
            groupPosition: Int,
            isExpanded: Boolean,
            convertView: View?,
            parent: ViewGroup?
        ): View {
            val headerTitle = getGroup(groupPosition) as String
            var view = convertView
            if (view == null) {
                val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                view = inflater.inflate(R.layout.item_faq_parent, null)
            }

            view.findViewById<TextView>(R.id.tvName)!!.text = headerTitle
            // Selecting the toggle image whenever the group is expanded lets its drawable change
            // between the open and closed states.
            view.findViewById<ImageView>(R.id.ivToggle)!!.isSelected = isExpanded
            return view
        }

        override fun hasStableIds(): Boolean {
            // Ids are plain positions, and these change whenever filtering rebuilds the list, so
            // they are not reported as stable.
            return false
        }

        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
            return true
        }
    }
}

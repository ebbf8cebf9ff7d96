/*
 * Lets the user search FAQ entries and choose a category. FAQ items and category names arrive in
 * the launching intent and are handed to the view model. The activity then observes the view
 * model's LiveData to rebuild an expandable list, with one title group and one answer child per
 * item, and a tag layout of categories. Typed search text is debounced and, when it is not blank,
 * sent to the view model; the results rebuild the list and a highlighted result-count line.
 * Tapping a category returns its name to the caller and finishes the activity.
 */
package kr.co.dalrino.buddy.ui.main.etc.service

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.jakewharton.rxbinding3.widget.textChanges
import com.orhanobut.logger.Logger
import com.zhy.view.flowlayout.TagFlowLayout

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ActivityFaqSearchBinding
import kr.co.dalrino.buddy.extensions.getColorCompat
import kr.co.dalrino.buddy.extensions.setTextViewCustomMultiple
import kr.co.dalrino.buddy.extensions.show
import kr.co.dalrino.buddy.extensions.showKeyboard
import kr.co.dalrino.buddy.extensions.updateSingleTagUi
import kr.co.dalrino.buddy.models.FaqItem
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.utils.PopupUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

class FAQSearchActivity : BaseAppActivity<ActivityFaqSearchBinding, FAQViewModel>(R.layout.activity_faq_search) {

    override val viewModel : FAQViewModel by viewModel()

    /**
     * Titles and contents are kept in parallel: index i in listDataGroup matches key i in
     * listDataChild, and initAdapter rebuilds both together.
     */
    private var listDataGroup = ArrayList<String>()
    private var listDataChild = HashMap<Int, String>()  // 자식

    override fun initializeView(){
        super.initializeView()

        binding.viewModel = viewModel
        binding.etSearch.showKeyboard()

        //intent로 전달받은 데이터를 serializable로 파싱해서 리스트로 받음
        val faqItems = intent.getSerializableExtra("faq_items") as? ArrayList<FaqItem>
        val categoryItems = intent.getSerializableExtra("category_items") as? Array<String>

        //리스트 데이터, 카테고리 데이터 셋팅
        faqItems?.let{ binding.viewModel?.setFaqList(it) }
        categoryItems?.let{ binding.viewModel?.setCategoris(it) }

        viewModel.apply {
            onFaqList.observe(lifecycleOwner) {
                it?.let {
                    initAdapter(it)
                }
            }

            onCategoryList.observe(lifecycleOwner) {
                // The !! throws if the view model ever posts a null category list.
                updateFlowLayout(it!!)
            }

            onFaqSearchList.observe(lifecycleOwner) {

                initAdapter(it!!)
                binding.tvSearchResult.apply {

                    // The second highlight index below assumes the count sits right before one
                    // final character of this formatted text. For example, with count 12 and text
                    // length 20, it starts at 20 - (2 + 1) = 17.
                    text = String.format(getString(R.string.faq_search_format), binding.etSearch.text.toString(), it.size)
                    val text = text.toString()
                    val textList = arrayOf(binding.etSearch.text.toString(), it.size.toString()).toList() // 변경할 문자열 리스트
                    val indices = listOf(0, text.length - (it.size.toString().length + 1)) // 각 문자열의 시작 인덱스
                    val lengths = listOf(-1, -1) // 각 문자열의 길이
                    val colors = listOf(context.getColorCompat(R.color.red_orange), context.getColorCompat(R.color.red_orange)) // 각 문자열의 색상 리스트
                    val fonts = listOf(0,0)

                    setTextViewCustomMultiple(text, textList, indices, lengths, colors, fonts)
                    show()
                }

                binding.tvEmpty.text = String.format(getString(R.string.faq_search_empty_format), binding.etSearch.text.toString())

            }

            //카테고리 클릭
            onSelectCategory.observe(lifecycleOwner) {
                // The emitted value is ignored: any category click rebuilds the list from the full
                // onFaqList, not from the search results.
                val faqItems = viewModel.onFaqList.value
                faqItems?.let {
                    initAdapter(it)
                }
            }

            //1:1 문의
            onClickInquiry.observe(lifecycleOwner) {
                InquiryActivity.startActivity(this@FAQSearchActivity)
            }
        }

        // Only the latest text is handled, after 369 ms without changes. Empty text is ignored,
        // whitespace-only text shows a popup, and other text is searched using the field's current
        // content.
        binding.etSearch
            .textChanges()
            .debounce(369, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {

                //검색 text 빈값 체크
                if(it.isNotEmpty()){
                    if(it.trim().isEmpty()){
                        PopupUtils.showDefaultPopup(supportFragmentManager,
                            getString(R.string.faq_search_empty),
                            null,
                            null,
                            getString(R.string.confirm))
                    } else {
                        //search
                        binding.viewModel?.getSearchFaq(binding.etSearch.text.toString())
                    }
                }
            }.run {
                addToDisposable(this)
            }

    }

    override fun setDefaultAppBarView() {
        setDefaultAppBarView(binding.viewAppBarContainer)
    }

    private fun initAdapter(faqItemList : ArrayList<FaqItem>)
    {
        listDataGroup.clear()
        // The group list is cleared in place, so the previous adapter sees it emptied. A new
        // adapter is set right below, so the old one is no longer used.
        listDataChild = HashMap() // 초기화

        for (data in faqItemList.withIndex()){
            listDataGroup.add(data.value.title)
            listDataChild[data.index] = data.value.content
        }

        binding.elvFaq.setAdapter(ExpandableListViewAdapter(this, listDataGroup, listDataChild))
        // This keeps one group open at a time. previousGroup starts at 0 for each new adapter, so
        // the first expansion of group 3 collapses group 0, which is harmless if group 0 is
        // closed. setSelection then scrolls to the opened group.
        binding.elvFaq.setOnGroupExpandListener(object : ExpandableListView.OnGroupExpandListener {
            var previousGroup: Int = 0

            override fun onGroupExpand(groupPosition: Int) {
                if (groupPosition != previousGroup) binding.elvFaq.collapseGroup(previousGroup)
                previousGroup = groupPosition
                binding.elvFaq.setSelection(groupPosition)
            }
        })
    }

    private fun updateFlowLayout(categoris : Array<String>){
        // Uses the listener declared at the end of the class, so tag selection ends this screen
        // with a result.
        updateSingleTagUi(R.layout.layout_tag_select, binding.tflCategory, categoris.toList(), null, listener = listener)
    }

    /**
     * Each group has exactly one child, its answer text, looked up by group index in
     * listDataChild.
     */
    inner class ExpandableListViewAdapter(private val context: Context, private val listDataGroup: ArrayList<String>, private val listDataChild: HashMap<Int, String>) : BaseExpandableListAdapter() {

        /**
         * childPosition is ignored because each group has one child. The cast throws if the map
         * has no entry for groupPosition.
         */
        override fun getChild(groupPosition: Int, childPosititon: Int): String {
            //자식 item의 데이터를 가져오는 Method
            return this.listDataChild[groupPosition] as String
        }

        override fun getChildId(groupPosition: Int, childPosition: Int): Long {
            //ChildItem의 위치값을 반환하는 Method
            return childPosition.toLong()
        }

        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
            val childText = getChild(groupPosition, childPosition)
            // convertView is reused when given, so every field set below must be set on every call
            // to avoid showing stale content.
            val view = convertView ?: (context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_faq_child, null)

            view.findViewById<AppCompatTextView>(R.id.tvContent)!!.text = childText

            return view
        }

        override fun getChildrenCount(groupPosition: Int): Int {
            //자식 item의 크기를 반환하는 Method
            return 1
        }

        override fun getGroup(groupPosision: Int): Any {
            //그룹 item의 데이터를 가져오는 Method
            return this.listDataGroup[groupPosision]
        }

        override fun getGroupCount(): Int {
            //그룹 item의 크기를 반환하는 Method
            return this.listDataGroup.size
        }

        override fun getGroupId(groupPosition: Int): Long {
            //그룹 item의 위치값을 반환하는 Method
            return groupPosition.toLong()
        }

        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
            val title = getGroup(groupPosition) as String
            val view = convertView ?: (context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.item_faq_parent, null)

            val tvName= view.findViewById<TextView>(R.id.tvName)!!
            val ivToggle = view.findViewById<ImageView>(R.id.ivToggle)!!

            tvName.text = title
            // The toggle's selected state mirrors whether the group is expanded.
            ivToggle.isSelected = isExpanded

            return view
        }

        /**
         * Returns false because ids here are just positions, which change whenever initAdapter
         * swaps the data.
         */
        override fun hasStableIds(): Boolean {
            //하위 item의 아이디가 각각 고유하며 그룹 별로 다를 경우 true 반환하는 Method
            return false
        }

        override fun isChildSelectable(groupPosition: Int, chlidPosition: Int): Boolean {
            //하위 item을 선택할 수 있도록 하는 Method
            return true
        }
    }

    /**
     * Uses only the first position in the set to pick the category name. first() throws
     * NoSuchElementException on an empty set. The name is put into this activity's own intent as
     * "DATA" and returned with RESULT_OK. Nothing happens if the category list is still null.
     */
    val listener = object : TagFlowLayout.OnSelectListener {
        override fun onSelected(selectPosSet: MutableSet<Int>) {
            Logger.d("select tag = $selectPosSet")
            val selectedCategory = binding.viewModel?.onCategoryList?.value

            selectedCategory?.let {
                val firstPostion = selectPosSet.first()
                intent.putExtra("DATA", it[firstPostion])
                setResult(RESULT_OK, intent)
                finish()
            }

        }
    }
}

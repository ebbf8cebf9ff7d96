/*
 * Builds the keyword editing screen. It inflates one row per category from
 * ResourceUtils.getProfileKeyword() into llKeyword, each row holding a label and a TagFlowLayout
 * that allows one pick or unlimited picks. Tags already present in the profile's stored keywords
 * are preselected when a row is built. Any selection change in any row runs the shared listener.
 * The listener collects the selection from every row, maps positions back to keys by row index,
 * and sends the whole list to updateKeyword, so the profile is saved on each tap.
 */
package kr.co.dalrino.buddy.ui.editmyprofile

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.orhanobut.logger.Logger
import com.zhy.view.flowlayout.TagFlowLayout

import org.koin.androidx.viewmodel.ext.android.getViewModel

import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.databinding.ActivityEditKeywordBinding
import kr.co.dalrino.buddy.extensions.updateMultiTagUi
import kr.co.dalrino.buddy.extensions.updateSingleTagUi
import kr.co.dalrino.buddy.models.ProfileKeyword
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.utils.ResourceUtils

class EditKeywordActivity : BaseAppActivity<ActivityEditKeywordBinding, EditKeywordViewModel>(R.layout.activity_edit_keyword) {
    /**
     * The view model is created lazily through Koin, so it is not built until viewModel is first
     * read.
     */
    private val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel<EditKeywordViewModel>()
    }

    override val viewModel: EditKeywordViewModel by viewModelLazy

    override fun initializeView() {
        super.initializeView()
        updateUi()
        // 뷰모델 초기화
        viewModel
    }

    override fun setDefaultAppBarView() {
        setDefaultAppBarView(binding.viewAppBarContainer)
    }

    /**
     * Back only closes the screen and triggers no save, because every selection change was already
     * sent by the listener.
     */
    override fun onBackPressed() {
        moveBack()
    }

    override fun moveBack() {
        finish()
    }

    fun updateUi() {
        ResourceUtils.getProfileKeyword().forEach { profileKeyword ->
            // 컨텐츠 뷰 동적으로 추가
            binding.llKeyword.addView(createItemView(profileKeyword))
        }
    }

    /**
     * 프로필 키워드에 대한 Row 뷰 생성.
     * @param profileKeyword 키워드에 대한 데이터 모델.
     * @return Row 뷰
     */
    @SuppressLint("InflateParams")
    private fun createItemView(profileKeyword: ProfileKeyword): View {
        val child = layoutInflater.inflate(R.layout.layout_edit_keyword, null)
        val tvLabel = child.findViewById<TextView>(R.id.tvLabel)!!
        val tagFlowLayout = child.findViewById<TagFlowLayout>(R.id.tflKeyword)!!
        // If the view model or its profile is not yet available, this list is empty and no tag in
        // the row is preselected.
        val myKeywords = binding.vm?.myProfile?.value?.keywords ?: arrayListOf()
        tvLabel.text = profileKeyword.displayName

        if (profileKeyword.allowMultiple) {
            // With TagFlowLayout, -1 removes the selection limit for multi-select categories.
            tagFlowLayout.maxSelectCount = -1
            val selectedList = ArrayList<String>()
            val filteredItem = myKeywords.filter { it.categoryId == profileKeyword.categoryId }.firstOrNull()
            filteredItem?.let {
                // The match uses containment, not equality, so a stored value matches every key it
                // contains. A name is added once for each stored value that matches.
                profileKeyword.keywords.forEach { keyword ->
                    it.keywords.forEach { value ->
                        if (value.contains(keyword.key)) {
                            selectedList.add(keyword.name)
                        }
                    }
                }
            }

            // 다중 선택 커스텀 태그 생성
            updateMultiTagUi(
                R.layout.layout_tag_keyword,
                tagFlowLayout,
                profileKeyword.keywords.map { it.name },
                selectedList,
                false,
                listener
            )
        } else {
            // With a limit of 1, tapping another tag replaces the current pick instead of adding
            // to it.
            tagFlowLayout.maxSelectCount = 1
            // 단일 선택 텍스트 값 설정
            val filteredItem = myKeywords.filter { it.categoryId == profileKeyword.categoryId }.firstOrNull()
            // Only the category's first stored keyword is checked, and a matched category with an
            // empty keyword list selects nothing. With no match the result is "", so nothing is
            // preselected.
            val selectedItem = filteredItem?.let { category ->
                profileKeyword.keywords.firstOrNull { category.keywords.firstOrNull()?.contains(it.key) == true }?.name ?: ""
            } ?: ""

            // 단일 선택 커스텀 태그 생성
            updateSingleTagUi(
                R.layout.layout_tag_keyword,
                tagFlowLayout,
                profileKeyword.keywords.map { it.name },
                selectedItem,
                false,
                listener
            )
        }
        // The row was inflated without a parent, so it carries no layout params from XML. Full
        // width and wrapped height are set here before it is added to llKeyword.
        child.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return child
    }

    /**
     * This listener is shared by every row, so a change in one category resends the selections of
     * all categories.
     */
    val listener = TagFlowLayout.OnSelectListener { selectPosSet ->
        Logger.d("select tag = $selectPosSet")
        val list = getSelectKeywords()
        Logger.d("items = ${list.toList()}")
        binding.vm?.updateKeyword(list)
    }

    fun getSelectKeywords(): ArrayList<String> {
        val selectedKeywords = arrayListOf<String>()
        Logger.d("binding.llKeyword.childCount = ${binding.llKeyword.childCount}")
        repeat(binding.llKeyword.childCount) { i ->
            val row = binding.llKeyword.getChildAt(i)
            if (row is LinearLayout) {
                // 하나의 Row 에 대한 마지막 Item 에 접근 (TextView, TagLayout)
                row.getChildAt(row.childCount - 1)?.let { tagContainer ->
                    if (tagContainer is LinearLayout) {
                        // The row must end with a LinearLayout whose last child is the
                        // TagFlowLayout. Rows with any other structure contribute nothing.
                        tagContainer.getChildAt(tagContainer.childCount - 1)?.let { tagFlowLayout ->
                            if (tagFlowLayout is TagFlowLayout) {
                                Logger.d("tagFlowLayout.selectedList = ${tagFlowLayout.selectedList.toList()}")
                                repeat(tagFlowLayout.selectedList.size) {
                                    // selectedList holds tag positions. For example, position 2 in
                                    // row 0 yields the key of the third keyword in the first
                                    // category.
                                    val keyword = ResourceUtils.getProfileKeyword().get(i).keywords[tagFlowLayout.selectedList.toList()[it]]
                                    selectedKeywords.add(keyword.key)
                                }
                            }
                        }
                    }
                }
            }
        }
        return selectedKeywords
    }
}

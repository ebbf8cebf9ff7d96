/*
 * Keeps the FAQ screen's state in LiveData fields, each exposed through a matching on* getter.
 * getExtraFaqList loads categories and FAQ entries from EtcRepository and puts the localized "all"
 * label first. It then publishes the category strings, the FAQ list, a selectable CategoryItem
 * list and the current category. Category taps go through onItemClickCategory or
 * changeFaqCategories, which rebuild the CategoryItem list so that only matching entries are
 * selected. getSearchFaq filters the FAQ list that a load has already filled. The click and toggle
 * methods only set event values for the view to observe.
 */
package kr.co.dalrino.buddy.ui.main.etc.service

import androidx.lifecycle.MutableLiveData
import com.orhanobut.logger.Logger
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.models.CategoryItem
import kr.co.dalrino.buddy.models.FaqItem
import kr.co.dalrino.buddy.ui.BaseAppViewModel

class FAQViewModel(private val etcRepository: EtcRepository, userRepository: UserRepository)
    :BaseAppViewModel(userRepository, etcRepository) {
    private val inFaqList = MutableLiveData<ArrayList<FaqItem>>()
    private val inFaqCategories = MutableLiveData<List<CategoryItem>>()
    private val inCategoryList = MutableLiveData<Array<String>?>()
    private val inSelectCategory = MutableLiveData<String>()

    private val inToggle = MutableLiveData<Boolean>() // FAQ 확장 버튼 토글
    private val inBindSearchEditing = MutableLiveData<String>()
    private val inFaqSearchList = MutableLiveData<ArrayList<FaqItem>?>() // 검색된 리스트

    /**
     * Set to true on every search call, even when no FAQ list has been loaded yet.
     */
    private val inSearchFirst = MutableLiveData<Boolean>()
    private val inClickSearch = MutableLiveData<Pair<ArrayList<FaqItem>, Array<String>>?>()
    private val inClickInquiry = MutableLiveData<Boolean>()

    val onFaqList: MutableLiveData<ArrayList<FaqItem>>
        get() = inFaqList
    val onFaqCategories: MutableLiveData<List<CategoryItem>>
        get() = inFaqCategories
    val onCategoryList: MutableLiveData<Array<String>?>
        get() = inCategoryList
    val onSelectCategory: MutableLiveData<String>
        get() = inSelectCategory

    val onToggle: MutableLiveData<Boolean>
        get() = inToggle
    val onBindSearchEditing: MutableLiveData<String>
        get() = inBindSearchEditing
    val onFaqSearchList: MutableLiveData<ArrayList<FaqItem>?>
        get() = inFaqSearchList

    val onSearchFirst: MutableLiveData<Boolean>
        get() = inSearchFirst
    val onClickSearch: MutableLiveData<Pair<ArrayList<FaqItem>, Array<String>>?>
        get() = inClickSearch
    val onClickInquiry: MutableLiveData<Boolean>
        get() = inClickInquiry

    init {
        // Starts collapsed, so onToggle has a value before the first click.
        inToggle.value = false
    }

    fun setSelectCategory(category: String){
        inSelectCategory.value = category
    }

    fun setFaqList(faqItems: ArrayList<FaqItem>){
        inFaqList.value = faqItems
    }

    fun setCategoris(categoris: Array<String>){
        inCategoryList.value = categoris
    }

    /**
     * Wraps each category as unselected and puts a selected "all" entry first; for example,
     * ["A","B"] gives [all(selected), A, B].
     */
    fun updateDataList(
        beforeList: List<String>,
    ): List<CategoryItem> {
        val list = java.util.ArrayList<CategoryItem>()
        for (i in beforeList.indices) {
            list.add(CategoryItem(beforeList[i], false))
        }
        list.add(0, CategoryItem(BuddyApp.app.getString(R.string.all), true))
        return list
    }

    /**
     * Matching is a case-sensitive substring test on title or content. If no FAQ list is loaded,
     * it returns before touching inFaqSearchList. Otherwise it publishes a new list, which is
     * empty when nothing matches.
     */
    fun getSearchFaq(searchStr: String) {
        inSearchFirst.value = true
        val faqs = inFaqList.value?.filter {
            it.title.contains(searchStr) || it.content.contains(
                searchStr
            )
        } ?: return
        if (faqs.isNotEmpty()) {
            val filterList = ArrayList(faqs)
            inFaqSearchList.value = filterList
        } else {
            inFaqSearchList.value = ArrayList() // 빈 리스트
        }
    }

    /**
     * Stores the opposite of the state passed in, so the caller must pass the current expanded
     * state.
     */
    fun onClickToggle(isExpand: Boolean){
        inToggle.value = !isExpand
    }

    fun onClickInquiry(){
        inClickInquiry.value = true
    }
    /**
     * Emits only when both arguments are non-null; otherwise the previous value stays.
     */
    fun onClickSearch(faqItems: ArrayList<FaqItem>?, categoris: Array<String>?){
        if(faqItems != null && categoris != null){
            inClickSearch.value = Pair(faqItems, categoris)
        }
    }

    /**
     * Tapping the category that is already selected does nothing. Otherwise exactly the entries
     * with the same name become selected. If the list was never loaded it stays null, but the
     * selected category is still set.
     */
    fun onItemClickCategory(categoryItem: CategoryItem) {
        Logger.d("categoryItem = $categoryItem")
        if (!categoryItem.isSelected){
            inFaqCategories.value = inFaqCategories.value?.map {
                if (it.category == categoryItem.category){
                    it.copy(isSelected = true)
                }else{
                    it.copy(isSelected = false)
                }
            }
            setSelectCategory(categoryItem.category)
        }
    }

    /**
     * Performs the same selection rebuild as onItemClickCategory, without the already-selected
     * check and without updating onSelectCategory.
     */
    fun changeFaqCategories(category: String){
        inFaqCategories.value = inFaqCategories.value?.map {
            if (it.category == category){
                it.copy(isSelected = true)
            }else{
                it.copy(isSelected = false)
            }
        }
    }

    fun getExtraFaqList(){
        // Passed to the repository as the request parameters and left empty here.
        val map = mutableMapOf<String, String>()

        call(
            repository = etcRepository.getExtraFaqList(map),
            throwableCode = 1005,
            onSuccess = {
                if (it.isSuccess)
                    it.data?.let {
                        // The "all" label goes to index 0, matching the first entry that
                        // updateDataList builds, so both lists line up by position. A successful
                        // response without data publishes nothing.
                        val categoris = arrayListOf<String>().apply {
                            addAll(it.categories)
                            add(0, BuddyApp.app.getString(R.string.all))
                        }.toTypedArray()
                        inCategoryList.value = categoris
                        inFaqList.value = it.faqs
                        inFaqCategories.value = updateDataList(it.categories)
                        inSelectCategory.value = BuddyApp.app.getString(R.string.all)
                    }
                else failureMessage.postValue(it.message)
            },
            onFailure = {
                failureMessage.postValue(it)
            }
        )
    }
}

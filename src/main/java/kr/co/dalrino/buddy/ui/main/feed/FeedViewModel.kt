/*
 * Holds the state of a paged feed screen: sorting order, filter labels, the feed list, paging
 * counters and one-shot navigation events. getFeeds builds a query map from FilterUtils values and
 * stored location, then calls the repository. On success it keeps the last item's updatedAt in
 * inUpdatedAt as a cursor for the next request, advances inTriplePage through setPage and merges
 * the page into inFeeds. setResetList and refresh put that cursor back to 0 so the next load
 * starts from the top. Translation goes from onClickTrans through language detection to
 * getFeedTranslate, whose result replaces the matching item in inFeeds by profile index.
 */
package kr.co.dalrino.buddy.ui.main.feed

import androidx.lifecycle.MutableLiveData

import com.orhanobut.logger.Logger

import java.util.Date
import java.util.Locale

import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.data.chat.ChatRepository
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.feed.FeedRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.extensions.call
import kr.co.dalrino.buddy.extensions.detectLanguage
import kr.co.dalrino.buddy.extensions.formatDate
import kr.co.dalrino.buddy.extensions.getSystemLanguageCode
import kr.co.dalrino.buddy.extensions.updateItems
import kr.co.dalrino.buddy.location.D2LocationManager
import kr.co.dalrino.buddy.models.Feed
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.enums.FriendType
import kr.co.dalrino.buddy.models.enums.Gender
import kr.co.dalrino.buddy.models.enums.SortingType
import kr.co.dalrino.buddy.models.eventbus.EBFeedPaging
import kr.co.dalrino.buddy.ui.main.BaseMoreViewModel
import kr.co.dalrino.buddy.utils.FilterUtils
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.SystemUtils
import kr.co.dalrino.buddy.utils.UserUtils

import org.greenrobot.eventbus.EventBus

class FeedViewModel(userRepository: UserRepository,
                    chatRepository: ChatRepository,
                    private val etcRepository: EtcRepository,
                    private val feedRepository: FeedRepository,
                    ) : BaseMoreViewModel(userRepository, chatRepository, etcRepository) {
    /**
     * Initial sorting comes from the stored preference. Distance is kept only while location
     * permission is granted; otherwise the preference is rewritten to Connect so later reads agree
     * with the value used here.
     */
    val sortingType = MutableLiveData<SortingType>(
        when (SortingType.getType(PreferenceUtils.getString("PREF_FEED_SORTING_TYPE", SortingType.Connect.value))) {
            SortingType.Connect -> {
                SortingType.Connect
            }
            SortingType.Distance -> {
                if (D2LocationManager.instance.hasD2PermissionLocation(BuddyApp.app)){
                    SortingType.Distance
                }else{
                    // Without location permission, fall back to connection order
                    PreferenceUtils.putString("PREF_FEED_SORTING_TYPE", SortingType.Connect.value)
                    SortingType.Connect
                }
            }
        }
    )
    val genderType = MutableLiveData<Gender>()
    /**
     * First value is the country name shown to the user; init and setCountryType are the only
     * writers here.
     */
    val countryType = MutableLiveData<Pair<String, Boolean>>()
    val goToSearch = SingleLiveEvent<Void?>()
    val goToFeedWrite = SingleLiveEvent<Void?>()
    val goToVIPStore = SingleLiveEvent<Void?>()
    val isEmptyFeed = MutableLiveData<Boolean>()
    /**
     * Recomputed from FilterUtils on every initialize call, so it follows filter changes made
     * elsewhere.
     */
    val activatedFilter = MutableLiveData<Boolean>(FilterUtils.isResetFilter(true))
    val showGenderFilter = MutableLiveData<Gender>()
    val showCountryFilter = MutableLiveData<String>()
    val showDailyEventPopup = MutableLiveData<String>()
    val clickStore = SingleLiveEvent<Void?>()

    /**
     * Each public getter returns the same MutableLiveData object, so observers outside can also
     * write to these.
     */
    private val inFeeds = MutableLiveData<ArrayList<Feed>>()
    val onFeeds: MutableLiveData<ArrayList<Feed>> get() = inFeeds
    private val inPage = MutableLiveData<Int>()
    val onPage: MutableLiveData<Int> get() = inPage
    /**
     * Holds the page to request next, whether more pages exist, and the running count of loaded
     * items; setPage and refresh are the only writers.
     */
    private val inTriplePage = MutableLiveData<Triple<Int, Boolean, Int>>()
    val onTriplePage: MutableLiveData<Triple<Int, Boolean, Int>> get() = inTriplePage
    private val inMoveItem = MutableLiveData<Feed>()
    val onMoveItem: MutableLiveData<Feed> get() = inMoveItem

    /**
     * Cursor sent as the updatedAt query value; 0 asks for the list from the start.
     */
    private val inUpdatedAt = MutableLiveData<Long>(0L)
    val onUpdatedAt: MutableLiveData<Long> get() = inUpdatedAt

    private val inFeedPhotoPair = MutableLiveData<Pair<Feed, Int>>()
    val onFeedPhotoPair: MutableLiveData<Pair<Feed, Int>> get() = inFeedPhotoPair
    private val inFeedMore = MutableLiveData<Feed>()
    val onFeedMore: MutableLiveData<Feed> get() = inFeedMore

    private val inFeedCost = MutableLiveData<Int>()
    val onFeedCost: MutableLiveData<Int> get() = inFeedCost

    init {
        // postValue delivers these values later on the main thread, not during construction.
        genderType.postValue(FilterUtils.getGender(true))
        FilterUtils.getCountry(true)?.let {
            val countryName = ResourceUtils.getCountryName(it)
            countryType.postValue(Pair(countryName, false))
        } ?: run {
            // With no country filter stored, the label falls back to the user's own country code.
            val countryName = ResourceUtils.getCountryName(UserUtils.countryCode)
            countryType.postValue(Pair(countryName, false))
        }

        inFeedCost.postValue(ResourceUtils.getFeedWritePrice())
    }

    /**
     * Posting null clears the last filter and popup values, so an observer that attaches again
     * does not act on an old value.
     */
    fun initViewModel() {
        showGenderFilter.postValue(null)
        showCountryFilter.postValue(null)
        showDailyEventPopup.postValue(null)
    }

    fun setResetList() {
        inUpdatedAt.value = 0L
    }

    fun setCountryType(pair: Pair<String, Boolean>) {
        countryType.postValue(pair)
    }

    /**
     * Posts the reward message only when a profile is given, it has no post today and the stored
     * popup date differs from today; point is formatted into the string resource.
     */
    fun checkDailyPopup(profile: Profile?, point: Int) {
        profile?.let {
            val checkFeedPopup = checkFeedDailyEvent()
            if (!profile.feedPostedToday && checkFeedPopup) {
                val desc = String.format(BuddyApp.app.getString(R.string.feed_post_reward), point)

                showDailyEventPopup.postValue(desc)
            }
        }
    }

    /**
     * Toggles between the two orders: from Connect it moves to Distance, and from any other value
     * it goes back to Connect. Moving to Distance without permission only requests it and returns,
     * leaving preference, cursor and list unchanged.
     */
    fun onSortingClick() {
        var type = SortingType.Connect
        if (sortingType.value == SortingType.Connect) {
            if (!D2LocationManager.instance.hasD2PermissionLocation(BuddyApp.app)) {
                requestLocationPermission.call()
                return
            }
            type = SortingType.Distance
        }
        PreferenceUtils.putString("PREF_FEED_SORTING_TYPE", type.value)
        setResetList()
        // The cursor was reset just above, so this load starts from the top of the new order.
        getFeeds(type)
    }

    fun onClickVipStore() {
        goToVIPStore.call()
    }

    fun onClickGender(gender: Gender) {
        showGenderFilter.postValue(gender)
    }

    fun onClickCountry(country : String) {
        showCountryFilter.postValue(country)
    }

    fun onFilterClick() {
        goToSearch.call()
    }

    fun onClickMore(item: Feed) {
        inFeedMore.postValue(item)
    }

    fun onClickProfile(item: Feed) {
        // setValue is synchronous, so active observers get the item at once and then the null from
        // updateMoveItem, and no stale item stays stored.
        inMoveItem.value = item
        updateMoveItem(null)
    }

    fun onClickFeedImage(item: Feed, position: Int) {
        inFeedPhotoPair.postValue(Pair(item, position))
    }

    fun onClickStore() {
        clickStore.call()
    }

    fun onClickFeedWrite(profile: Profile?, point: Int) {
        goToFeedWrite.call()
    }

    /**
     * With isTransShow true, only the shown flag flips. Otherwise the text's language is detected
     * first, using the stored translation if present or else the original content. A language that
     * differs from the system triggers a server translation. For stored translations, a matching
     * language just flips the flag, while for original content a matching language does nothing.
     */
    fun onClickTrans(feed: Feed, isTransShow: Boolean) {
        if (isTransShow) {
            // The flag is changed on the Feed object itself; changeItem then puts that object back
            // at its position so observers are notified.
            feed.feed.isTransShow = !feed.feed.isTransShow
            inFeeds.value = changeItem(feed, inFeeds.value)
        } else {
            //번역 보기 누른 번역글 번역하기로 전환
            if (!feed.feed.translateContent.isNullOrEmpty()) {
                // Target language is the stored PREF_TRANSLATE_LANGUAGE, or the system language
                // code when that preference is absent or maps to null.
                detectLanguage(feed.feed.translateContent) { detectCode ->
                    if (!SystemUtils.isLanguageSameAsSystem(detectCode)) {
                        //시스템 언어와 detect된 언어가 다를 경우에 번역
                        val systemLanguageCode =
                            getSystemLanguageCode(
                                PreferenceUtils.getString(
                                    "PREF_TRANSLATE_LANGUAGE",
                                    getSystemLanguageCode(SystemUtils.getLanguage().uppercase(Locale.getDefault()))
                                ) ?: getSystemLanguageCode(SystemUtils.getLanguage().uppercase(Locale.getDefault()))
                            )
                        val sourceLanguage = getSystemLanguageCode(detectCode)
                        Logger.d("sora 번역보기 버튼 클릭 feed.translateContent feed.profile.index = ${feed.profile.index} detectCode = $detectCode systemLanguageCode = $systemLanguageCode sourceLanguage = $sourceLanguage")
                        // The request is keyed by the profile index, the same key changeItem uses
                        // to find the item to replace.
                        getFeedTranslate(feed.profile.index, sourceLanguage, systemLanguageCode)
                    }else{
                        feed.feed.isTransShow = !feed.feed.isTransShow
                        inFeeds.value = changeItem(feed, inFeeds.value)
                    }
                }
            } else {
                // Same decision as above, but on the untranslated content.
                detectLanguage(feed.feed.content) { detectCode ->
                    if (!SystemUtils.isLanguageSameAsSystem(detectCode)) {
                        //시스템 언어와 detect된 언어가 다를 경우에 번역
                        val systemLanguageCode =
                            getSystemLanguageCode(
                                PreferenceUtils.getString(
                                    "PREF_TRANSLATE_LANGUAGE",
                                    getSystemLanguageCode(SystemUtils.getLanguage().uppercase(Locale.getDefault()))
                                ) ?: getSystemLanguageCode(SystemUtils.getLanguage().uppercase(Locale.getDefault()))
                            )
                        val sourceLanguage = getSystemLanguageCode(detectCode)
                        Logger.d("sora 번역보기 버튼 클릭 feed.translateContent null feed.profile.index = ${feed.profile.index} detectCode = $detectCode systemLanguageCode = $systemLanguageCode sourceLanguage = $sourceLanguage")
                        getFeedTranslate(feed.profile.index, sourceLanguage, systemLanguageCode)
                    }
                }
            }
        }
    }

    //check Daily Popup
    private fun checkFeedDailyEvent(): Boolean {
        // Compares today's date in yyyyMMdd form with the stored string. The default literal
        // "yyyyMMdd" never equals a real date, so with nothing stored this returns true. Nothing
        // in this class writes that preference.
        val fortmatDate = Date().time.formatDate("yyyyMMdd")
        val nowDate = PreferenceUtils.getString("PREF_FEED_DAILY_EVENT_POPUP", "yyyyMMdd")
        return nowDate != null && fortmatDate != nowDate
    }

    fun updateMoveItem(item: Feed?) {
        inMoveItem.value = item
    }

    fun refresh() {
        // Paging goes back to page 1 with no next page and a count of 0 before reloading.
        inTriplePage.value = Triple(1, false, 0)
        setResetList()
        // Relies on sortingType never holding null, which its initializer ensures unless null is
        // posted elsewhere.
        initialize(sortingType.value!!)
    }

    /**
     * Without location permission any requested sorting becomes Connect, and that choice is also
     * persisted.
     */
    fun initialize(sorting: SortingType = SortingType.Connect) {
        val sortingType =
            if (D2LocationManager.instance.hasD2PermissionLocation(BuddyApp.app)) sorting
            else {
                PreferenceUtils.putString("PREF_FEED_SORTING_TYPE", SortingType.Connect.value)
                SortingType.Connect
            }
        getFeeds(sortingType)
        activatedFilter.postValue(FilterUtils.isResetFilter(true))
    }

    /**
     * Only a block removes the item; isBlock false leaves the list as it is.
     */
    fun changeData(index: Int, isBlock: Boolean) {
        if (isBlock) inFeeds.value = deleteItem(index, inFeeds.value)
    }

    /**
     * Replaces the first item with the same profile index in place and returns the same list
     * instance. When no item matches, indexOfFirst gives -1, getOrNull(-1) is null and the list
     * stays unchanged. A null list yields a new empty list.
     */
    private fun changeItem(feed: Feed, beforeItems: ArrayList<Feed>?): ArrayList<Feed> {
        beforeItems?.let {
            val index = it.indexOfFirst { before ->
                feed.profile.index == before.profile.index
            }
            Logger.d("sora 피드목록 아이템 치환 changeItem index = $index feed.profile.index = ${feed.profile.index}")
            it.getOrNull(index)?.let { before ->
                it.removeAt(index)
                it.add(index, feed)
            }
        }
        return beforeItems ?: arrayListOf()
    }

    fun addData(feed: Feed) {
        inFeeds.value = deleteAndAddItem(feed, inFeeds.value, sortingType.value)
    }

    /**
     * beforeItems only decides between null and non-null; the removal works on inFeeds.value
     * directly. The new item is appended, and then the list is re-sorted for the current order.
     */
    private fun deleteAndAddItem(item: Feed, beforeItems: ArrayList<Feed>?, sortingType: SortingType?) : ArrayList<Feed> {
        val items = arrayListOf<Feed>()
        beforeItems?.let {
            val addItems = deleteItem(item.profile.index, inFeeds.value)
            addItems.add(item)
            // Sort according to the sorting type
            when(sortingType) {
                // Connect puts the newest updatedAt first; Distance puts the smallest distance
                // first. A null sorting keeps the appended order.
                SortingType.Connect -> { if (addItems.size > 1) addItems.sortByDescending { it.feed.updatedAt }
                }
                SortingType.Distance -> { if (addItems.size > 1) addItems.sortBy { it.profile.distance }
                }
                else -> {}
            }
            // The sorted list is passed through updateItems with a fresh empty list and page 2.
            return addItems.updateItems(items, 2)
        }
        return items
    }

    /**
     * Removes the first item with the given profile index from the list itself and returns that
     * list. A missing index leaves it unchanged, and a null list yields a new empty one.
     */
    private fun deleteItem(idx: Int, beforeItems: ArrayList<Feed>?) : ArrayList<Feed> {
        val items = arrayListOf<Feed>()
        beforeItems?.let {
            val index = it.indexOfFirst { before ->
                idx == before.profile.index
            }
            if (index != -1) it.removeAt(index)
            return it
        }
        return items
    }

    /**
     * Adds listSize to the stored count. With a page size of 20, a full first page from (1, false,
     * 0) gives (2, true, 20), and a following page of 7 items gives (2, false, 27).
     */
    private fun setPage(page: Int, isNext: Boolean, listSize: Int) {
        val nowListSize = inTriplePage.value?.third
        if (nowListSize != null) {
            inTriplePage.value = Triple(page, isNext, nowListSize + listSize)
        } else {
            inTriplePage.value = Triple(page, isNext, listSize)
        }
    }

    /**
     * Bundles the filter values for one request. getFeeds always passes its own distance, so the
     * default of 500 does not reach the query from there.
     */
    class PostMember(
        val sorting: SortingType = SortingType.Connect,
        val onlyPhoto: Boolean = false,
        val gender: Gender? = null,
        val minAge: Int? = null,
        val maxAge: Int? = null,
        val distance: Int = 500,
        val regionCode: Int? = null,
        val countryCode: String? = null
    )

    fun getFeeds(sorting: SortingType, page: Int = 1, lastAccessTimeReset: Boolean = false) {
        /**
         * Blocks overlapping loads; each result path below clears the flag again.
         */
        if (isCallApi()) return
        setCallingApi(true)
        setDataProgress(true)
        if (lastAccessTimeReset) inUpdatedAt.value = 0L
        sortingType.postValue(sorting)
        val gender = Gender.All
        val filterGender = FilterUtils.getGender(true)
        /**
         * Gender All is sent as no gender at all. Distance has a floor of 2, so a filter of 0 or 1
         * becomes 2 while 10 stays 10. Region 0 is left out.
         */
        val member = PostMember(sorting,
            gender = if (gender == filterGender) null else FilterUtils.getGender(true),
            minAge = FilterUtils.getMinAge(true).toInt(),
            maxAge = FilterUtils.getMaxAge(true).toInt(),
            distance = if (FilterUtils.getMaxDistance(true).toInt() >= 2) FilterUtils.getMaxDistance(true).toInt() else 2,
            regionCode = if (FilterUtils.getRegionIdx(true) == 0) null else FilterUtils.getRegionIdx(true),
            countryCode = FilterUtils.getCountry(true))

        /**
         * Coordinates are read only for Distance sorting, and each is added to the query only if
         * one was stored.
         */
        val currentLatitude = if (SortingType.Distance.value == member.sorting.value) PreferenceUtils.getString("PREF_LOCATION_LATITUDE", null) else null
        val currentLongitude = if (SortingType.Distance.value == member.sorting.value) PreferenceUtils.getString("PREF_LOCATION_LONGITUDE", null) else null

        val option = mutableMapOf<String, String>()
        option["type"] = FriendType.Default.value
        option["sorting"] = member.sorting.value
        member.gender?.value?.let { option["gender"] = it }
        option["minAge"] = member.minAge.toString()
        option["maxAge"] = member.maxAge.toString()
        option["distance"] = member.distance.toString()
        member.regionCode?.let { option["regionCode"] = it.toString() }
        /**
         * An empty country code, or one that checkAll accepts, is left out of the query.
         */
        member.countryCode?.let { if (it.isNotEmpty() && !ResourceUtils.checkAll(it)) option["countryCode"] = it }
        option["pageNumber"] = page.toString()
        option["pageSize"] = ResourceUtils.getFeedPageSize().toString()
        option["updatedAt"] = inUpdatedAt.value.toString()
        if (currentLatitude != null) option["latitude"] = currentLatitude
        if (currentLongitude != null) option["longitude"] = currentLongitude

        call(feedRepository.getFeeds(option),
            1010,
            onSuccess = { res ->
                setCallingApi(false)
                if (res.isSuccess) {
                    // The last item's updatedAt becomes the cursor for the next page; an empty
                    // page resets it to 0.
                    res.data?.let { data ->
                        if (data.feeds.size > 0) {
                            inUpdatedAt.value = data.feeds.last().feed.updatedAt
                        } else {
                            inUpdatedAt.value = 0
                        }
                        // A full page means more may follow, so the next page number is stored. A
                        // short page keeps the current number and marks the end.
                        if (data.feeds.size >= ResourceUtils.getFeedPageSize()) setPage(page + 1, true, ResourceUtils.getFeedPageSize())
                        else setPage(page, false, data.feeds.size)
                        inPage.value = page
                        // The page number tells updateItems how to merge this page into the
                        // current list.
                        inFeeds.value = data.feeds.updateItems(inFeeds.value, page)
                    }

                } else {
                    inErrorMsg.postValue(res.message)
                    // 피드목록 갱신 실패 알림 추가
                    Logger.d("sora feed list error")
                    // Paging listeners on the EventBus learn that this page failed; the failure
                    // handler below posts the same event.
                    EventBus.getDefault().post(EBFeedPaging(true, page))
                }
            },
            onFailure = {
                Logger.d("sora feed list throwableHandler")
                // 피드목록 갱신 실패 알림 추가
                EventBus.getDefault().post(EBFeedPaging(true, page))
                setCallingApi(false)
            }
        )
    }

    // 피드번역
    fun getFeedTranslate(index: Int, sourceLanguage: String, targetLanguage: String) {
        // Unlike getFeeds, this has no calling-API guard, so repeated taps can send parallel
        // requests.
        setDataProgress(true)
        val option = mutableMapOf<String, String>()
        option["source_language"] = sourceLanguage.uppercase(Locale.ROOT)
        option["target_language"] = targetLanguage.uppercase(Locale.ROOT)

        feedRepository.getFeedTranslate(index, option).call(
            disposeBag,
            1016,
            onSuccess = { res ->
                setDataProgress(false)
                if (res.isSuccess) {
                    val feed = res.data
                    feed?.let {
                        Logger.d("sora getFeedTranslate() 피드번역 api response feed.profile.index = ${feed.profile.index}")
                        // The flag returned by the server is flipped before the item replaces its
                        // old entry by profile index.
                        feed.feed.isTransShow = !feed.feed.isTransShow
                        inFeeds.value = changeItem(feed, inFeeds.value)
                    }
                } else {
                    getFailureMessage().postValue(res.message)
                }
            },
            onFailure = {
                setDataProgress(false)
                getFailureMessage().postValue(it)
            }
        )
    }

    /**
     * Appends every element of feed to arrayList in place and returns that same list; a null feed
     * leaves it unchanged.
     */
    fun add(feed: ArrayList<Feed>?, arrayList: ArrayList<Feed>): ArrayList<Feed> {
        feed?.forEachIndexed { _, item ->
            arrayList.add(item)
        }
        return arrayList
    }
}

/*
 * Drives the friend lobby screen. It builds a filtered, sorted request from FilterUtils and
 * PreferenceUtils, loads pages of lobby members from LobbyRepository, and merges them into one
 * list that backs both the list view and the photo view. Control runs from initialize or refresh
 * into getFriends, whose success callback flattens the response in updateLobbyMember, advances the
 * paging triple in setPage and merges the page into inLobbyMembers. onLobbyPhotos and changeData
 * work on that same list, and inLastAccessDate and inPhotoLastAccessDate act as the paging
 * cursors. Most click handlers share one rule: while the dropdown is visible, a click only closes
 * it. checkEvent and setEvent update the user's points and whether the advertisement is shown.
 */
package kr.co.dalrino.buddy.ui.main.friend

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.orhanobut.logger.Logger

import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.lobby.LobbyRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.extensions.call
import kr.co.dalrino.buddy.extensions.isNotNull
import kr.co.dalrino.buddy.extensions.updateItems
import kr.co.dalrino.buddy.location.D2LocationManager
import kr.co.dalrino.buddy.models.Friends
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.enums.EventType
import kr.co.dalrino.buddy.models.enums.FriendType
import kr.co.dalrino.buddy.models.enums.Gender
import kr.co.dalrino.buddy.models.enums.SortingType
import kr.co.dalrino.buddy.models.eventbus.EBFriendPaging
import kr.co.dalrino.buddy.models.responses.lobby.EventResponse
import kr.co.dalrino.buddy.models.responses.lobby.Members
import kr.co.dalrino.buddy.ui.main.BaseMainViewModel
import kr.co.dalrino.buddy.utils.FilterUtils
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.UserUtils

import org.greenrobot.eventbus.EventBus

/**
 * etcRepository is kept here and also passed to BaseMainViewModel, and userRepository goes only to
 * the base class.
 */
class FriendViewModel(
    private val etcRepository: EtcRepository,
    private val lobbyRepository: LobbyRepository,
    userRepository: UserRepository
) : BaseMainViewModel(userRepository, etcRepository) {

    /**
     * Filled synchronously in init from PREF_DISPLAY_TYPE, so it is set before any view observes
     * it.
     */
    val displayType = MutableLiveData<DisplayType>()
    /**
     * The initial sorting comes from PREF_SORTING_TYPE and defaults to Connect. Distance survives
     * only while location permission is held; otherwise the preference is rewritten to Connect and
     * Connect is used.
     */
    val sortingType = MutableLiveData(
        when (SortingType.getType(
            PreferenceUtils.getString("PREF_SORTING_TYPE", SortingType.Connect.value)
        )) {
            SortingType.Connect -> SortingType.Connect
            SortingType.Distance -> {
                if (D2LocationManager.getInstance()
                        .hasD2PermissionLocation(BuddyApp.app)
                )
                    SortingType.Distance
                else {
                    // Persisting the downgrade keeps the stored preference in line with what the
                    // screen actually shows.
                    PreferenceUtils.putString("PREF_SORTING_TYPE", SortingType.Connect.value)
                    SortingType.Connect
                }
            }
        }
    )
    val genderType = MutableLiveData<Gender>()
    /**
     * The String is a display country name, not a code, and init always pairs it with false.
     */
    val countryType = MutableLiveData<Pair<String, Boolean>>()
    val goToMultiMessage = SingleLiveEvent<Void>()
    val goToVIPStore = SingleLiveEvent<Void>()
    /**
     * Checked by nearly every click handler: while it is true, a click closes the dropdown instead
     * of acting.
     */
    val isDropdownVisible = MutableLiveData(false)
    val isEmptyFriends = MutableLiveData<Boolean>()
    /**
     * Reflects FilterUtils.isResetFilter() at construction and is refreshed on every initialize
     * call.
     */
    val activatedFilter = MutableLiveData(FilterUtils.isResetFilter())
    val showAdvertisement = MutableLiveData<Boolean>()
    val showGenderFilter = MutableLiveData<Gender>()
    val showCountryFilter = MutableLiveData<String>()
    val isCompletedAdvertisement = MutableLiveData<String>()
    val showSurpriseAdPopup = SingleLiveEvent<Void>()
    val clickStore = SingleLiveEvent<Void>()

    /**
     * The single list behind both display modes. It is written by getFriends, changeData and
     * setLobbyMembers, and is read back as the base for the next merge or edit.
     */
    private val inLobbyMembers = MutableLiveData<ArrayList<Friends>>()
    val onLobbyMembers: MutableLiveData<ArrayList<Friends>>
        get() = inLobbyMembers

    /**
     * Rebuilt from inLobbyMembers on every change. It keeps only Default entries whose profile
     * photos pass isNotNull, drops My and Favorite entries, and returns an empty list when the
     * source is null.
     */
    val onLobbyPhotos = inLobbyMembers.map {
        val friends = arrayListOf<Friends>()

        it?.forEach { data ->
            when (EnumApp.FriendType.getType(data.type)) {
                EnumApp.FriendType.Default -> {
                    if (data.profile?.photos.isNotNull()) {
                        friends.add(data)
                        // As a side effect, this leaves inPhotoLastAccessDate at the last kept
                        // entry's lastAccessDate, or 0 when that date is null. That value is the
                        // photo-mode cursor getFriends sends as lastAccessTime; for kept dates
                        // 900, 700, 650 the cursor ends at 650.
                        inPhotoLastAccessDate.value = data.profile?.lastAccessDate ?: 0L
                    }
                }

                EnumApp.FriendType.My,
                EnumApp.FriendType.Favorite -> {
                    // Do nothing
                }
            }
        }

        return@map friends
    }

    // 입력을 받아 페이지 결정
    private val inPage = MutableLiveData<Int>()
    val onPage: MutableLiveData<Int>
        get() = inPage

    /**
     * Holds the next page number, whether more pages exist, the running count of loaded items, and
     * the display type; setPage and refresh write it.
     */
    private val inTriplePage = MutableLiveData<Pair<Triple<Int, Boolean, Int>, DisplayType>>()
    val onTriplePage: MutableLiveData<Pair<Triple<Int, Boolean, Int>, DisplayType>>
        get() = inTriplePage

    private val inMoveItem = MutableLiveData<Friends>()
    val onMoveItem: MutableLiveData<Friends>
        get() = inMoveItem

    /**
     * The list-mode cursor sent as lastAccessTime; 0 asks for results from the start.
     */
    private val inLastAccessDate = MutableLiveData(0L)
    val onLastAccessDate: MutableLiveData<Long>
        get() = inLastAccessDate

    private val inPhotoLastAccessDate = MutableLiveData(0L)
    val onPhotoLastAccessDate: MutableLiveData<Long>
        get() = inPhotoLastAccessDate

    private val inFriendDataProgress = MutableLiveData<Boolean>()
    val onFriendDataProgress: MutableLiveData<Boolean>
        get() = inFriendDataProgress

    private val inProgressMsg = MutableLiveData<String>()
    val onProgressMsg: MutableLiveData<String>
        get() = inProgressMsg

    /**
     * The display type is set with value so it is available at once; the gender and country
     * filters are posted.
     */
    init {
        Logger.d("alex friendViewModel init")

        PreferenceUtils.getString(
            "PREF_DISPLAY_TYPE",
            DisplayType.List.value
        ).apply {
            displayType.value = DisplayType.getType(this)
        }

        genderType.postValue(FilterUtils.getGender())
        // The filter country is preferred; without one, the user's own country code is turned into
        // a display name.
        val country = FilterUtils.getCountry()
        if (country != null) {
            countryType.postValue(Pair(ResourceUtils.getCountryName(country), false))
        } else {
            countryType.postValue(Pair(ResourceUtils.getCountryName(UserUtils.getCountryCode()), false))
        }
    }

    /**
     * Posting null clears the gender and country filter triggers, so observers don't act on an old
     * selection again.
     */
    fun initViewModel() {
        showGenderFilter.postValue(null)
        showCountryFilter.postValue(null)
    }

    private fun setLobbyMembers(items: ArrayList<Friends>) {
        inLobbyMembers.value = items
    }

    /**
     * Clears both paging cursors so the next request starts from the first record. It is used
     * before a sort change, a refresh and a completed advertisement.
     */
    fun setResetList() {
        inLastAccessDate.value = 0L
        inPhotoLastAccessDate.value = 0L
    }

    fun setCountryType(pair: Pair<String, Boolean>) {
        this.countryType.postValue(pair)
    }

    fun setFriendDataProgress(isShow: Boolean) {
        inFriendDataProgress.postValue(isShow)
    }

    fun setProgressMsg(msg: String) {
        inProgressMsg.value = msg
    }

    fun setDropdownVisible(isVisible: Boolean) {
        isDropdownVisible.postValue(isVisible)
    }

    /**
     * Click Handlers
     */
    fun onDisplayClick(dpType: DisplayType, isVisible: Boolean) {
        // When the dropdown is closed, the display mode toggles and is persisted; for example,
        // List stores Photo and posts Photo. No reload happens here.
        if (isVisible) {
            isDropdownVisible.postValue(false)
        } else {
            val type = when (dpType) {
                DisplayType.List -> {
                    PreferenceUtils.putString("PREF_DISPLAY_TYPE", DisplayType.Photo.value)
                    DisplayType.Photo
                }
                DisplayType.Photo -> {
                    PreferenceUtils.putString("PREF_DISPLAY_TYPE", DisplayType.List.value)
                    DisplayType.List
                }
            }
            displayType.postValue(type)
        }
    }

    /**
     * Toggles between Connect and Distance, then persists the choice, clears the cursors and loads
     * page 1 with the new sorting.
     */
    fun onSortingClick(displayType: DisplayType, isVisible: Boolean = false) {
        if (isVisible) {
            isDropdownVisible.postValue(false)
        } else {
            // A null current sorting is treated like Distance, so it falls back to Connect.
            val sorting = when (sortingType.value) {
                SortingType.Connect -> {
                    if (D2LocationManager.getInstance().hasD2PermissionLocation(BuddyApp.app)
                            .not()
                    ) {
                        // Moving to Distance without location permission only asks for permission
                        // and returns, leaving the preference and the list unchanged.
                        requestLocationPermission.call()
                        return
                    }
                    SortingType.Distance
                }
                SortingType.Distance -> SortingType.Connect
                else -> SortingType.Connect
            }

            PreferenceUtils.putString("PREF_SORTING_TYPE", sorting.value)
            setResetList()
            getFriends(sorting, displayType)
        }
    }

    /**
     * The chosen gender is posted for the view to open its gender filter; the filter itself is not
     * changed here.
     */
    fun onClickGender(gender: Gender, isVisible: Boolean) {
        if (isVisible) {
            isDropdownVisible.postValue(false)
        } else {
            showGenderFilter.postValue(gender)
        }
    }

    fun onClickCountry(country: String, isVisible: Boolean) {
        if (isVisible) {
            isDropdownVisible.postValue(false)
        } else {
            showCountryFilter.postValue(country)
        }
    }

    fun onMoveMultiMessageClick(isVisible: Boolean) {
        if (isVisible) {
            isDropdownVisible.postValue(false)
        } else {
            goToMultiMessage.call()
        }
    }

    /**
     * Toggles the dropdown: a visible dropdown gets false posted, a hidden one gets true.
     */
    fun onFilterClick(isVisible: Boolean) {
        isDropdownVisible.postValue(!isVisible)
    }

    fun onAdvertisementClick(isVisible: Boolean) {
        if (isVisible) {
            isDropdownVisible.postValue(false)
        } else {
            showSurpriseAdPopup.call()
        }
    }

    fun onClickVipStore() {
        goToVIPStore.call()
    }

    fun onClickProfile(friends: Friends, isVisible: Boolean) {
        if (isVisible) {
            isDropdownVisible.postValue(false)
        } else {
            // setValue dispatches to active observers right away; clearing to null afterwards
            // means a later observer sees null, not the stale friend.
            inMoveItem.value = friends
            updateMoveItem(null)
        }
    }

    fun onClickStore(isVisible: Boolean) {
        if (isVisible) {
            isDropdownVisible.postValue(false)
        } else {
            clickStore.call()
        }
    }

    fun updateMoveItem(friends: Friends?) {
        inMoveItem.value = friends
    }

    fun refresh() {
        // Resets paging to page 1, with no next page and a count of 0, keeping the current display
        // type. initialize then runs with its default List display type, so lastAccessTime is read
        // from the list cursor, which has just been cleared.
        inTriplePage.value = Pair(Triple(1, false, 0), displayType.value!!)
        setResetList()
        initialize(sortingType.value!!)
    }

    /**
     * Loads page 1. Without location permission it forces Connect and persists that, whatever
     * sorting was passed.
     */
    fun initialize(sorting: SortingType = SortingType.Connect, displayType: DisplayType = DisplayType.List) {
        val sortingType =
            if (D2LocationManager.getInstance().hasD2PermissionLocation(BuddyApp.app)
                    .not()
            ) {
                PreferenceUtils.putString("PREF_SORTING_TYPE", SortingType.Connect.value)
                SortingType.Connect
            } else {
                sorting
            }

        getFriends(sortingType, displayType)
        // Refreshes the filter state indicator after each reload request.
        activatedFilter.postValue(FilterUtils.isResetFilter())
    }

    /**
     * Applies a local change to a friend without reloading. A block removes the entry; otherwise
     * the friend's new type chooses the edit: Default means unfavorited, My is replaced in place,
     * and Favorite is moved into the favorites group.
     */
    fun changeData(friends: Friends, isBlock: Boolean, displayType: DisplayType = DisplayType.List) {
        if (isBlock) {
            inLobbyMembers.value = deleteItem(friends, inLobbyMembers.value)
            return
        }

        when (EnumApp.FriendType.getType(friends.type)) {
            EnumApp.FriendType.Default -> {
                inLobbyMembers.value = favoriteDeleteItem(friends, inLobbyMembers.value, sortingType.value)
            }
            EnumApp.FriendType.My -> {
                inLobbyMembers.value = changeItem(friends, inLobbyMembers.value)
            }
            EnumApp.FriendType.Favorite -> {
                inLobbyMembers.value = favoriteAddItem(friends, inLobbyMembers.value)
            }
        }
    }

    /**
     * Replaces the first entry with the same profile index at its original position. With no match
     * the list is unchanged. It edits the list in place and returns the same instance, or a new
     * empty list for null.
     */
    private fun changeItem(friends: Friends, beforeItems: ArrayList<Friends>?): ArrayList<Friends> {
        beforeItems?.let {
            val remove = it.find { f ->
                f.profile?.index == friends.profile?.index
            }

            val index = it.indexOf(remove)
            remove?.let {
                beforeItems.removeAt(index)
                beforeItems.add(index, friends)
            }
        }

        return beforeItems ?: arrayListOf()
    }

    /**
     * Splits the list into My, Favorite and Default groups, appends the friend to the end of the
     * favorites, and removes it from the Default group by profile index. The groups are then
     * chained through updateItems in the order My, Favorite, Default; entries of any other type
     * are not carried over.
     */
    private fun favoriteAddItem(friends: Friends, beforeItems: ArrayList<Friends>?): ArrayList<Friends> {
        val items = arrayListOf<Friends>()

        beforeItems?.let {
            val my = ArrayList(it.filter { friend -> friend.type == EnumApp.FriendType.My.value })
            val fav = ArrayList(it.filter { friend -> friend.type == EnumApp.FriendType.Favorite.value })
            val buddy = ArrayList(it.filter { friend -> friend.type == EnumApp.FriendType.Default.value })

            fav.add(friends)
            buddy.removeAll { buddyMember ->
                buddyMember.profile?.index == friends.profile?.index
            }

            val withMy = updateItems(my, items, 2)
            val withFav = updateItems(fav, withMy, 2)
            return updateItems(buddy, withFav, 2)
        }

        return items
    }

    /**
     * Removes the friend from the favorites. It is put back among the Default entries only when
     * the loaded Default entries show it belongs in the range already fetched, and then the
     * Default group is re-sorted for the current sorting.
     */
    private fun favoriteDeleteItem(
        friends: Friends,
        beforeItems: ArrayList<Friends>?,
        sortingType: SortingType?
    ): ArrayList<Friends> {
        val items = arrayListOf<Friends>()

        beforeItems?.let {
            val my = ArrayList(it.filter { friend -> friend.type == EnumApp.FriendType.My.value })
            val fav = ArrayList(it.filter { friend -> friend.type == EnumApp.FriendType.Favorite.value })
            val buddy = ArrayList(it.filter { friend -> friend.type == EnumApp.FriendType.Default.value })

            fav.removeAll { favMember ->
                favMember.profile?.index == friends.profile?.index
            }

            var isNewBuddyAdd = false
            when (sortingType) {
                // The friend is added when at least one loaded Default member has a lastAccessDate
                // greater than or equal to the friend's. For loaded dates 500 and 300, a friend at
                // 400 is added and sorted to 500, 400, 300; a friend at 600 is not added.
                SortingType.Connect -> {
                    buddy.forEach { buddyMember ->
                        if (friends.profile!!.lastAccessDate!! <= buddyMember.profile!!.lastAccessDate!!) {
                            isNewBuddyAdd = true
                        }
                    }
                }

                // The friend is added when its distance is at or below some loaded member's
                // distance. A friend with no distance, or an empty Default group, is never added.
                SortingType.Distance -> {
                    friends.profile?.distance?.let { dis ->
                        buddy.forEach { buddyMember ->
                            if (dis <= buddyMember.profile!!.distance!!) {
                                isNewBuddyAdd = true
                            }
                        }
                    }
                }
                else -> {
                    // Do nothing
                }
            }

            if (isNewBuddyAdd) {
                buddy.add(friends)
            }

            // Connect sorts by lastAccessDate, newest first. Distance sorts by distance, nearest
            // first. A null sorting leaves the order as is.
            when (sortingType) {
                SortingType.Connect -> {
                    if (buddy.size > 1) {
                        buddy.sortWith { f, l ->
                            compareValues(l.profile?.lastAccessDate, f.profile?.lastAccessDate)
                        }
                    }
                }

                SortingType.Distance -> {
                    if (buddy.size > 1) {
                        buddy.sortWith { f, l ->
                            compareValues(f.profile?.distance, l.profile?.distance)
                        }
                    }
                }
                else -> {
                    // Do nothing
                }
            }

            val withMy = updateItems(my, items, 2)
            val withFav = updateItems(fav, withMy, 2)
            return updateItems(buddy, withFav, 2)
        }

        return items
    }

    /**
     * Removes only the first entry with the same profile index, in place, and returns the same
     * list, or a new empty one for null.
     */
    private fun deleteItem(item: Friends, beforeItems: ArrayList<Friends>?): ArrayList<Friends> {
        beforeItems?.let {
            val index = it.indexOfFirst { friends ->
                friends.profile?.index == item.profile?.index
            }
            if (index >= 0) {
                it.removeAt(index)
            }
        }

        return beforeItems ?: arrayListOf()
    }

    /**
     * Adds listSize to the running count when a triple already exists, else starts the count at
     * listSize. From (2, true, 20) with listSize 20 the result is (3, true, 40).
     */
    private fun setPage(page: Int, isNext: Boolean, listSize: Int, displayType: DisplayType) {
        inTriplePage.value?.let { current ->
            current.first.third?.let {
                inTriplePage.value = Pair(Triple(page, isNext, it + listSize), displayType)
                return
            }
        }

        inTriplePage.value = Pair(Triple(page, isNext, listSize), displayType)
    }

    fun getFriends(sorting: SortingType, displayType: DisplayType, page: Int = 1, lastAccessTimeReset: Boolean = false) {
        // Prevents overlapping requests; both callbacks clear the flag again.
        if (isCallApi()) return

        setCallingApi(true)
        inFriendDataProgress.postValue(true)

        if (lastAccessTimeReset) {
            inLastAccessDate.value = 0L
            inPhotoLastAccessDate.value = 0L
        }

        val msg = BuddyApp.app.getString(R.string.finding_friend)
        setProgressMsg(msg)
        // Posting the sorting keeps the screen's label in step even when getFriends is called
        // directly.
        sortingType.postValue(sorting)

        // onlyPhoto and the paging display type come from the stored preference; the displayType
        // parameter only picks which cursor goes into lastAccessTime.
        val displayPair = when (
            DisplayType.getType(
                PreferenceUtils.getString(
                    "PREF_DISPLAY_TYPE",
                    DisplayType.List.value
                )
            )
        ) {
            DisplayType.List -> Pair(false, DisplayType.List)
            DisplayType.Photo -> Pair(true, DisplayType.Photo)
        }

        // Gender.All is sent as no gender and region 0 as no region. A maximum distance below 2,
        // such as 0 or 1.5 (which toInt turns into 1), is sent as 2.
        val postMember = PostMember(
            sorting = sorting,
            gender = if (Gender.All == FilterUtils.getGender()) null else FilterUtils.getGender(),
            minAge = FilterUtils.getMinAge().toInt(),
            maxAge = FilterUtils.getMaxAge().toInt(),
            // 2 미만의 거리는 2 로 요청합니다
            distance = if (FilterUtils.getMaxDistance().toInt() < 2) 2 else FilterUtils.getMaxDistance().toInt(),
            regionCode = if (FilterUtils.getRegionIdx() == 0) null else FilterUtils.getRegionIdx(),
            countryCode = FilterUtils.getCountry(),
            onlyPhoto = displayPair.first
        )

        // Coordinates come from stored preferences and are sent only for Distance sorting; a
        // missing value leaves its key out.
        val location = if (SortingType.Distance.value == postMember.sorting.value) {
            PreferenceUtils.getString("PREF_LOCATION_LATITUDE", null)
        } else {
            null
        }

        val longitude = if (SortingType.Distance.value == postMember.sorting.value) {
            PreferenceUtils.getString("PREF_LOCATION_LONGITUDE", null)
        } else {
            null
        }

        // linkedMapOf keeps the keys in insertion order when the parameters are serialized.
        val params = linkedMapOf<String, String>(
            "type" to FriendType.Default.value,
            "sorting" to postMember.sorting.value,
            "onlyPhoto" to postMember.onlyPhoto.toString()
        ).apply {
            postMember.gender?.value?.let {
                put("gender", it)
            }

            put("minAge", postMember.minAge.toString())
            put("maxAge", postMember.maxAge.toString())
            put("distance", postMember.distance.toString())

            postMember.regionCode?.let {
                put("regionCode", it.toString())
            }

            // The country is sent only when it is non-empty and checkAll reports false for it.
            if (!postMember.countryCode.isNullOrEmpty() && ResourceUtils.checkAll(postMember.countryCode).not()) {
                put("countryCode", postMember.countryCode.toString())
            }

            put("pageNumber", page.toString())
            put("pageSize", ResourceUtils.pageSize.toString())

            when (displayType) {
                DisplayType.List -> put("lastAccessTime", inLastAccessDate.value.toString())
                DisplayType.Photo -> put("lastAccessTime", inPhotoLastAccessDate.value.toString())
            }

            location?.let { put("latitude", it) }
            longitude?.let { put("longitude", it) }
        }

        lobbyRepository.getLobbyMembers(params)
            .call(disposeBag, 106, {
                setCallingApi(false)
                inFriendDataProgress.postValue(false)

                // The progress flag and call flag are cleared before the result is inspected, so
                // they reset on success and on failure alike.
                if (it.isSuccess) {
                    val data = updateLobbyMember(displayType, page, it.data)

                    // A full page means more may follow. With a pageSize of 20, 20 items on page 1
                    // give (2, true, +20), while 7 items give (1, false, +7).
                    if (data.size >= ResourceUtils.pageSize) {
                        setPage(page + 1, true, ResourceUtils.pageSize, displayPair.second)
                    } else {
                        setPage(page, false, data.size, displayPair.second)
                    }

                    inPage.value = page
                    // The converted page is merged into the current list through updateItems with
                    // the page number, and the result becomes the new list.
                    val list = updateItems(data, inLobbyMembers.value, page)
                    inLobbyMembers.value = list
                } else {
                    // Failure posts EBFriendPaging(true, page) on the default EventBus along with
                    // the server message; the error callback below posts the same event without a
                    // message.
                    EventBus.getDefault().post(EBFriendPaging(true, page))
                    inErrorMsg.postValue(it.message)
                }
            }, {
                setCallingApi(false)
                EventBus.getDefault().post(EBFriendPaging(true, page))
                inFriendDataProgress.postValue(false)
            })
    }

    /**
     * Flattens each group of members into Friends tagged with that group's type. Default groups
     * with null or empty profiles are skipped, while My and Favorite go through add, which accepts
     * null.
     */
    fun updateLobbyMember(displayType: DisplayType, page: Int, data: List<Members>?): ArrayList<Friends> {
        var items = arrayListOf<Friends>()

        data?.forEach {
            when (EnumApp.FriendType.getType(it.type)) {
                EnumApp.FriendType.Default -> {
                    if (it.profiles.isNullOrEmpty().not() == true) {
                        items = add(it.profiles, EnumApp.FriendType.Default, items)
                    }
                }

                EnumApp.FriendType.My -> {
                    items = add(it.profiles, EnumApp.FriendType.My, items)
                }

                EnumApp.FriendType.Favorite -> {
                    items = add(it.profiles, EnumApp.FriendType.Favorite, items)
                }
            }

            // On each pass this sets the list cursor to the last profile of the last group in
            // data, so it ends at that date or 0. With null or empty data the cursor is left as it
            // was.
            inLastAccessDate.value = data.last().profiles?.lastOrNull()?.lastAccessDate ?: 0L
        }

        return items
    }

    /**
     * Appends in place and returns the same list, so callers can reassign the result.
     */
    fun add(profiles: List<Profile>?, type: EnumApp.FriendType, arrayList: ArrayList<Friends>): ArrayList<Friends> {
        profiles?.forEach {
            arrayList.add(Friends(type.value, it))
        }

        return arrayList
    }

    /**
     * On success with data, the point balance is stored and participatedToday is passed on. A
     * failed response passes false, and an error reports failure.
     */
    fun checkEvent(eventType: EventType = EventType.Surprise, checkAdView: Boolean = false) {
        lobbyRepository.getEvent(eventType)
            .call(disposeBag, 3000, {
                if (it.isSuccess && it.data != null) {
                    val response = it.data as EventResponse
                    UserUtils.setPoint(response.currentPoint)
                    checkEventAfterCall(checkAdView, this, eventType, it.isSuccess, response.participatedToday)
                } else {
                    checkEventAfterCall(checkAdView, this, eventType, it.isSuccess, false)
                }
            }, {
                checkEventAfterCall(checkAdView, this, eventType, false, false)
            })
    }

    /**
     * Any successful response that includes currentPoint updates the stored points, whatever the
     * event type.
     */
    fun setEvent(eventType: EventType, isCompleted: Boolean? = null) {
        lobbyRepository.setEvent(eventType, isCompleted)
            .call(disposeBag, 3001, {
                if (it.isSuccess) {
                    it.data?.let { response ->
                        response.currentPoint?.let { point ->
                            UserUtils.setPoint(point)
                        }
                    }
                }

                when (eventType) {
                    // A completed advertisement clears the paging cursors, hides the advertisement
                    // and posts the server message for the view.
                    EventType.Advertisement -> {
                        if (it.isSuccess && it.data.isNotNull()) {
                            setResetList()
                            showAdvertisement.postValue(false)
                            isCompletedAdvertisement.postValue(it.message)
                        }
                    }

                    else -> {
                        // Do nothing
                    }
                }
            }, {
                when (eventType) {
                    // On error the advertisement state is checked again. checkAdView defaults to
                    // false there, so the advertisement is only hidden if that check also fails.
                    EventType.Advertisement -> checkEvent(EventType.Advertisement)

                    else -> {
                        // Do nothing
                    }
                }
            })
    }

    /**
     * Groups the request values before getFriends flattens them into string parameters; getFriends
     * supplies every field, so these defaults are not used on that path.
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

    /**
     * Only Advertisement is handled. On success with checkAdView set, the advertisement is shown
     * when the user has not taken part today; on success without it, nothing changes; on failure,
     * it is hidden.
     */
    companion object {
        // 광고 확인 처리
        private fun checkEventAfterCall(
            checkAdView: Boolean,
            viewModel: FriendViewModel,
            eventType: EventType,
            isSuccess: Boolean,
            participatedToday: Boolean
        ) {

            when (eventType) {
                EventType.Advertisement -> {
                    if (isSuccess) {
                        if (checkAdView) {
                            viewModel.showAdvertisement.postValue(participatedToday.not())
                        }
                    } else {
                        viewModel.showAdvertisement.postValue(false)
                    }
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }

    // 목록 종류: 리스트형, 사진형
    enum class DisplayType(val value: String) {
        List("List"),
        Photo("Photo");

        companion object {
            /**
             * An unknown or null stored value falls back to List.
             */
            fun getType(value: String?) = values().firstOrNull { it.value == value } ?: List
        }
    }
}

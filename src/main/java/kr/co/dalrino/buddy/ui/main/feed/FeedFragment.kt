/*
 * Shows a paged feed list driven by a view model from Koin, and turns that view model's LiveData
 * signals into navigation, popups, filter changes and ad banner updates. onViewCreated binds the
 * view model before onInitView runs, because onInitView reads binding.vm and needs its sortingType
 * value. EventBus events are received from registration in onViewCreated until unregistration in
 * onDestroyView; they forward refresh, paging, feed changes and profile updates to the view model.
 * Filter popups save their choice through FilterUtils.setFilter and then post EBFeedRefresh, which
 * this fragment also receives and turns into a reload. The more-menu stores the chosen feed in
 * moreFeed, and the report and block flows read it later.
 */
package kr.co.dalrino.buddy.ui.main.feed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DefaultItemAnimator

import com.orhanobut.logger.Logger

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.databinding.FragmentFeedBinding
import kr.co.dalrino.buddy.extensions.formatDate
import kr.co.dalrino.buddy.extensions.gone
import kr.co.dalrino.buddy.extensions.isNotNull
import kr.co.dalrino.buddy.extensions.isUseVip
import kr.co.dalrino.buddy.extensions.show
import kr.co.dalrino.buddy.location.D2LocationManager
import kr.co.dalrino.buddy.models.Feed
import kr.co.dalrino.buddy.models.enums.Gender
import kr.co.dalrino.buddy.models.enums.LocationType
import kr.co.dalrino.buddy.models.enums.Report
import kr.co.dalrino.buddy.models.enums.SortingType
import kr.co.dalrino.buddy.models.eventbus.EBFeedChange
import kr.co.dalrino.buddy.models.eventbus.EBFeedNextPage
import kr.co.dalrino.buddy.models.eventbus.EBFeedPaging
import kr.co.dalrino.buddy.models.eventbus.EBFeedRefresh
import kr.co.dalrino.buddy.models.eventbus.EBLocationPermission
import kr.co.dalrino.buddy.models.eventbus.EBMainPageEvent
import kr.co.dalrino.buddy.models.eventbus.EBPointRefresh
import kr.co.dalrino.buddy.models.eventbus.EBProfile
import kr.co.dalrino.buddy.models.eventbus.EBProfileReport
import kr.co.dalrino.buddy.ui.base.BaseDialogFragment
import kr.co.dalrino.buddy.ui.base.BaseFragment
import kr.co.dalrino.buddy.ui.components.dialog.MoreFeedDialogFragment
import kr.co.dalrino.buddy.ui.components.dialog.ReportSavedChatDialogFragment
import kr.co.dalrino.buddy.ui.filter.SearchActivity
import kr.co.dalrino.buddy.ui.main.MainActivity
import kr.co.dalrino.buddy.ui.main.VIPStoreActivity
import kr.co.dalrino.buddy.ui.main.etc.store.StoreActivity
import kr.co.dalrino.buddy.ui.myprofile.MyProfileActivity
import kr.co.dalrino.buddy.ui.profile.PhotoGalleryActivity
import kr.co.dalrino.buddy.ui.profile.ProfileActivity
import kr.co.dalrino.buddy.utils.AdBanner
import kr.co.dalrino.buddy.utils.FilterUtils
import kr.co.dalrino.buddy.utils.PopupUtils
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.SystemUtils
import kr.co.dalrino.buddy.utils.UserUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FeedFragment : BaseFragment<FragmentFeedBinding>(R.layout.fragment_feed) {

    /**
     * Non-null only while the profile is not VIP. onInitView or the myProfile observer creates it,
     * and it is stopped and cleared when VIP status appears or the view is destroyed.
     */
    private var adBanner: AdBanner?=null
    /**
     * Set by the onFeedMore observer. The report and block observers read it, so they rely on a
     * more-popup having been opened first.
     */
    private lateinit var moreFeed: Feed
    /**
     * Mirrors the last setMenuVisibility value. The onFeeds observer checks the daily popup only
     * while this is true.
     */
    private var menuVisible = false

    companion object{
        const val PREF_FEED_SORTING_TYPE = "PREF_FEED_SORTING_TYPE"

        /**
         * Data-binding adapter for app:activatedFilter. It sets the view's activated state, which
         * state-aware drawables use to choose how they look.
         */
        @BindingAdapter("app:activatedFilter")
        @JvmStatic
        fun activatedFilter(
            imageView: ImageView,
            activatedFilter: Boolean
        ){
            imageView.isActivated = activatedFilter
        }

        @BindingAdapter("app:sortingType")
        @JvmStatic
        fun sortingType(
            textView: TextView,
            sortingType: SortingType
        ){
            // Used as an expression, so the when must cover every SortingType. Adding a constant
            // means adding a label here. Connect is shown with the "latest" string.
            val sortingText = when(sortingType){
                SortingType.Distance -> BuddyApp.app.getString(R.string.sorting_distance)
                SortingType.Connect -> BuddyApp.app.getString(R.string.sorting_latest)
            }
            textView.text = sortingText
        }

        @BindingAdapter("app:genderType")
        @JvmStatic
        fun genderType(
            textView: TextView,
            gender: Gender?
        ){
            // A null gender leaves the text unchanged. Any value other than Male or Female shows
            // the all-gender label.
            gender?.let {
                val genderTypeText = when(it){
                    Gender.Male-> BuddyApp.app.getString(R.string.male)
                    Gender.Female-> BuddyApp.app.getString(R.string.female)
                    else-> BuddyApp.app.getString(R.string.all_gender)
                }
                textView.text = genderTypeText
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            vm = getViewModel()
            fragment = this@FeedFragment
            lifecycleOwner = viewLifecycleOwner
            // Runs on every view creation, after the view model is attached to the binding.
            vm?.setDeviceToken()
        }
        D2LocationManager.getInstance().initLocationUpdateManager(true)
        // Paired with unregister in onDestroyView, so the subscriber methods below fire only while
        // the view exists.
        EventBus.getDefault().register(this)
        onInitView()
    }

    /**
     * When the page becomes visible and feeds are already loaded, checks the daily popup on the
     * main thread. If no feeds are loaded yet, the check is left to the onFeeds observer.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        this.menuVisible = menuVisible
        if(menuVisible) binding.vm?.viewModelScope?.launch(Dispatchers.Main) {
            val myProfile = binding.vm?.myProfile?.value
            val onFeeds = binding.vm?.onFeeds?.value
            if(onFeeds == null || onFeeds.isEmpty()) return@launch
            // A cost that has not loaded yet is passed as 0.
            val onFeedCost = binding.vm?.onFeedCost?.value?:0
            binding.vm?.checkDailyPopup(myProfile, onFeedCost)
        }
    }

    override fun onInitView(){
        // The !! requires sortingType to hold a value before the view is created, otherwise this
        // throws.
        binding.vm?.initialize(binding.vm?.sortingType?.value!!)
        // postValue delivers the value later, so the read just below may still see the previous
        // profile. The myProfile observer reapplies the VIP decision once the posted value
        // arrives.
        binding.vm?.myProfile?.postValue(UserUtils.profile)
        val myProfile= binding.vm?.myProfile?.value
        // A missing profile or VIP field is passed to isUseVip as 0L.
        val isVip = isUseVip(myProfile?.isVip?:0L)
        // Only a non-VIP profile gets a banner at start-up. A VIP profile leaves adBanner null.
        adBanner= if(!isVip) AdBanner(requireContext(), binding.icFeedBanner.flAds, EnumApp.PushLandingPage.FEED) else null
        setSwipeToRefresh()
        setRecyclerView()
        binding.vm?.let { vm ->
            vm.failureMessage.observe(viewLifecycleOwner){
                failureMessage(it)
            }

            vm.onErrorMsg.observe(viewLifecycleOwner){
                activity?.supportFragmentManager?.let{ fm->
                    PopupUtils.showDefaultPopup(fm, it, positionText = getString(R.string.confirm))
                }
            }

            vm.expireToken.observe(viewLifecycleOwner){
                baseExpireToken(it)
            }

            // Keeps the banner in step with VIP status. VIP hides the ad container, stops the ad
            // and clears it. Non-VIP shows the container and creates and resumes a banner only if
            // none exists, so repeated profile posts do not stack banners.
            vm.myProfile.observe(viewLifecycleOwner){
                val usePlanEnd = it?.isVip?:0L
                val isVip= isUseVip(usePlanEnd)
                if(isVip){
                    binding.icFeedBanner.flAds.gone()
                    adBanner?.stopAdView()
                    adBanner=null
                }
                else{
                    binding.icFeedBanner.flAds.show()
                    if(adBanner==null) adBanner= AdBanner(requireContext(), binding.icFeedBanner.flAds, EnumApp.PushLandingPage.FEED).apply{
                        resumeAd()
                    }
                }
            }

            vm.goToBlocked.observe(viewLifecycleOwner){
                moveToBlocked(it)
            }

            vm.goToDeactivated.observe(viewLifecycleOwner){
                moveToDeactivated(it)
            }

            vm.goToReportDeactivated.observe(viewLifecycleOwner){
                moveToReportDeactivated(it)
            }

            vm.goToVIPStore.observe(viewLifecycleOwner){
                VIPStoreActivity.startActivity(requireContext())
            }

            // Each new list ends a pull-to-refresh in progress and may advance the adapter's
            // paging.
            vm.onFeeds.observe(viewLifecycleOwner){
                Logger.d("onFeeds size = ${it.size} feeds = $it")
                if(binding.swipeRefreshDefaultLayout.isRefreshing) binding.swipeRefreshDefaultLayout.isRefreshing = false
                // onTriplePage holds the page, whether a next page exists, and the size. For
                // example, (3, true, 20) calls setNextPage(true, 3), and (3, false, 5) leaves the
                // adapter untouched. The !! cast assumes setRecyclerView has installed a
                // FeedAdapter.
                vm.onTriplePage.value?.let{
                    val page = it.first.toInt()
                    val isNext = it.second
                    Logger.d("onTriplePage page = ${page} isNext = ${isNext} size = ${it.third}")
                    if(isNext) (binding.rvFeed.adapter!!as FeedAdapter).setNextPage(true,page)
                }
                // Repeats the daily popup check from setMenuVisibility for lists that arrive while
                // the page is already visible.
                if(menuVisible) {
                    val myProfile = binding.vm?.myProfile?.value
                    val onFeedCost = binding.vm?.onFeedCost?.value?:0
                    binding.vm?.checkDailyPopup(myProfile, onFeedCost)
                }
            }

            // The pair is the feed and the tapped photo position. Photos with a null uri are left
            // out of the DATA list passed to the gallery.
            vm.onFeedPhotoPair.observe(viewLifecycleOwner){
                val mFeed = it.first
                val position = it.second
                val ph : ArrayList<String> = ArrayList()
                mFeed.feed.photos.forEach { photo ->
                    photo.uri?.let { uri -> ph.add(uri) }
                }
                val intent = Intent(requireContext(), PhotoGalleryActivity::class.java).apply {
                    putExtra("DATA",ph)
                    putExtra("IDX", mFeed.profile.index)
                    putExtra("NICKNAME", mFeed.profile.nickname)
                    putExtra("POSITION", position)
                }
                startActivity(intent)
            }

            vm.onFeedMore.observe(viewLifecycleOwner){
                moreFeed= it
                showMoreFeedPopup(it)
            }

            // The event's ReportType is handed back to the handler when the dialog is clicked.
            // Report opens the report popup, Block opens the block confirmation, and any other
            // type, including null, does nothing.
            vm.showSaveChatPopup.observe(viewLifecycleOwner) {
                showSaveChatPopup(it) { state ->
                    when (state) {
                        EnumApp.ReportType.Report -> {
                            vm.showReportPopup.call()
                        }
                        EnumApp.ReportType.Block -> {
                            vm.showBlockPopup.call()
                        }
                        else -> return@showSaveChatPopup
                    }
                }
            }

            // Report.getKey turns the chosen label into its key. The extra text is non-null only
            // when the "Other" reason was chosen.
            vm.showReportPopup.observe(viewLifecycleOwner){
                showReportPopup { type, other ->
                    vm.report(moreFeed.profile, Report.getKey(type), other)
                }
            }

            vm.showBlockPopup.observe(viewLifecycleOwner) {
                activity?.supportFragmentManager?.let { supportFragmentManager ->
                    PopupUtils.showBlockPopup(requireContext(), supportFragmentManager, moreFeed.profile.nickname) {
                        vm.block(moreFeed.profile)
                    }
                }
            }

            // Tapping your own feed opens MyProfileActivity. Anyone else's feed opens
            // ProfileActivity through moveProfileView. Null items are ignored.
            vm.onMoveItem.observe(viewLifecycleOwner){
                if(it!=null){
                    val myProfile = vm.myProfile.value
                    if(myProfile?.index==it.profile.index) MyProfileActivity.startActivity(requireContext())
                    else moveProfileView(it)
                }
            }

            vm.goToSearch.observe(viewLifecycleOwner){
                SearchActivity.startActivity(requireContext(), true)
            }

            vm.goToFeedWrite.observe(viewLifecycleOwner){
                // Records today's date before opening the writer. This is the same date the daily
                // event popup records.
                saveCurrentDate()
                FeedWriteActivity.startActivity(requireContext())
            }

            vm.goToBack.observe(viewLifecycleOwner){
            }

            // 스토어 이동
            vm.clickStore.observe(viewLifecycleOwner) {
                StoreActivity.startActivity(requireContext())
            }

            // 권한 설정
            vm.requestLocationPermission.observe(viewLifecycleOwner) {
                Logger.d("requestLocationPermission")
                (activity as? MainActivity)?.performLocationServiceAfterTermsPermsCheck {
                    SystemUtils.openSettings(requireContext())
                }
            }

            // 성별 선택 팝업
            vm.showGenderFilter.observe(viewLifecycleOwner) { gender ->
                if (gender.isNotNull()) {
                    // The mapping in both directions assumes the array order: index 0 is all, 1 is
                    // male and 2 is female.
                    val mList = resources.getStringArray(R.array.friend_gender).toList()
                    val genderText = when (gender) {
                        Gender.Male -> mList[1]
                        Gender.Female -> mList[2]
                        else -> mList[0]
                    }
                    activity?.supportFragmentManager?.let { supportFragmentManager ->
                        PopupUtils.showFriendGenderPopup(requireContext(), supportFragmentManager, genderText, positionAction = { gen ->
                            vm.initViewModel()
                            Logger.d("dana gender = $gender")
                            mList.find { it == gen }?.let {
                                // The chosen label is mapped back to a Gender by its index, so
                                // picking mList[2] gives Female. setFilter keeps the other stored
                                // filter values, and its callback posts EBFeedRefresh, which
                                // onEventFeedRefresh handles.
                                val position = mList.indexOf(it)
                                val genderType = when(position){
                                    1 -> Gender.Male
                                    2 -> Gender.Female
                                    else -> Gender.All
                                }
                                vm.genderType.postValue(genderType)
                                FilterUtils.setFilter(
                                        genderType, FilterUtils.getMinAge(true).toInt(),
                                        FilterUtils.getMaxAge(true).toInt(), FilterUtils.getMaxDistance(true), FilterUtils.getCountry(true), FilterUtils.getRegionIdx(true), true) {
                                    EventBus.getDefault().post(EBFeedRefresh(true))
                                }
                            }
                        }) {
                            // Cancelling only resets the view model's state and leaves the filter
                            // unchanged.
                            vm.initViewModel()
                        }
                    }
                }
            }

            // 지역 선택 팝업
            vm.countryType.observe(viewLifecycleOwner) { (type, isApply) ->
                if (isApply) {
                    // Runs only for pairs flagged true, which come from the country popup.
                    // onEventFeedRefresh posts the country with false, so refreshing does not
                    // write the filter again. Changing the country resets the region index to 0.
                    FilterUtils.setFilter(
                            FilterUtils.getGender(true), FilterUtils.getMinAge(true).toInt(), FilterUtils.getMaxAge(true).toInt(),
                            FilterUtils.getMaxDistance(true),  getCountry(), 0, true) {
                        EventBus.getDefault().post(EBFeedRefresh(true))
                    }
                }
            }
            vm.showCountryFilter.observe(viewLifecycleOwner) { country ->
                if (country.isNotNull()) {
                    Logger.d("dana FriendFragment showCountryFilter = $country")
                    // Converts the stored country code back to a display name, which the popup
                    // shows as the current selection.
                    val filterCountry = getCountry().let { if (it == null) null else ResourceUtils.getCountryName(it) }
                    activity?.supportFragmentManager?.let { fm ->
                        PopupUtils.showCountryPopup(requireContext(), fm, LocationType.Filter, filterCountry, positionAction = {
                            vm.initViewModel()
                            Logger.d("showCountryPopup = $it")
                            vm.setCountryType(it to true)
                        }, negativeAction = {
                            vm.initViewModel()
                        })
                    }
                }
            }

            // 매일 이벤트
            vm.showDailyEventPopup.observe(viewLifecycleOwner) { point ->
                if(point.isNotNull()) activity?.supportFragmentManager?.let {
                    // Both buttons store today's date. Confirm also opens the feed writer.
                    PopupUtils.showDefaultPopup(it, point, positionText = getString(R.string.write_post), negativeText = getString(R.string.dismiss_today), onConfirm = {
                        vm.initViewModel()
                        saveCurrentDate()
                        FeedWriteActivity.startActivity(requireContext())
                    }, onCancel = {
                        vm.initViewModel()
                        saveCurrentDate()
                    })
                }
            }
        }
    }

    /**
     * Fetches the profile again when it has no nickname yet, then resumes any ad banner.
     */
    override fun onResume() {
        super.onResume()
        if(binding.vm?.myProfile?.value?.nickname.isNullOrEmpty()) binding.vm?.getProfile()
        adBanner?.resumeAd()
    }

    override fun onPause() {
        super.onPause()
        adBanner?.pauseAd()
    }

    /**
     * Unregisters from EventBus first so that no subscriber touches the binding after the view is
     * gone, then releases the banner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        adBanner?.stopAdView()
        adBanner = null
    }

    /**
     * Acts only when the feed tab is reselected: it clears the list, reloads the first page with
     * the access time reset, and scrolls to the top. The first selection and all other pages do
     * nothing. Exceptions, such as an empty sortingType hitting the !!, are caught and logged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onEventMainPage(mainPageEvent: EBMainPageEvent) {
        try {
            val page = mainPageEvent.page
            val reselected = mainPageEvent.isReselected
            Logger.d("friendFragment onEventMainPage = $page reselected = $reselected")
            when(page){
                EnumApp.MainPage.FEED -> {
                    if(reselected) {
                        binding.vm?.setResetList()
                        binding.vm?.getFeeds(binding.vm?.sortingType?.value!!, lastAccessTimeReset = true)
                        binding.rvFeed.scrollToPosition(0)
                        return
                    }
                }
                else -> true
            }
        }catch (e : Exception){
            Logger.e("crash onEventMainPage e = $e")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFeedRefresh(event : EBFeedRefresh){
        Logger.d("onEventFriendRefresh event = ${event.isRefresh}")
        if(event.isRefresh){
            binding.vm?.genderType?.postValue(FilterUtils.getGender(true))
            binding.vm?.countryType?.postValue((FilterUtils.getCountry(true)?:BuddyApp.app.getString(R.string.all)).let { ResourceUtils.getCountryName(it) } to false)
            binding.vm?.refresh()
            binding.rvFeed.scrollToPosition(0)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFeedNextPage(event : EBFeedNextPage){
        Logger.d("friend onEventFeedNextPage = ${event.page}")
        binding.vm?.let{
            if(it.sortingType?.value != null) it.getFeeds(it.sortingType?.value!!, event.page)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFeedChange(event: EBFeedChange){
        Logger.d("FeedFragment onEventFeedChange event = ${event.feed}")
        binding.vm?.addData(event.feed)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLocationPermission(event: EBLocationPermission) {
        Logger.d("onEventLocationPermission event = ${event.permissionCall}")
        when(event.permissionCall) {
            EnumApp.PermissionCall.FRIEND -> binding.vm?.onSortingClick()
            else -> true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventPointRefresh(event : EBPointRefresh){
        Logger.d("friendfragment onEventPointRefresh event = $event")
        binding.vm?.myProfile?.postValue(UserUtils.profile)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventProfileReport(event: EBProfileReport){
        Logger.d("feedFragment idx = ${event.memberId}")
        binding.vm?.changeData(event.memberId, true)
    }

    /**
     * Advances the adapter to the given page without loading data here. It assumes the adapter is
     * a FeedAdapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventFeedPaging(event: EBFeedPaging){
        (binding.rvFeed.adapter!! as FeedAdapter).setNextPage(true, event.page)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventProfile(event: EBProfile){
        binding.vm?.myProfile?.postValue(event.profile)
    }

    /**
     * Checks that the binding exists before refreshing, because this refresh is not started from
     * this fragment's own view callbacks.
     */
    override fun onEventRefresh(){
        super.onEventRefresh()
        if(binding.isNotNull()) binding.vm?.refresh()
    }

    /**
     * The adapter receives the view model, so item actions go straight to its LiveData. The swipe
     * colour is also set here.
     */
    private fun setRecyclerView(){
        binding.rvFeed.let{
            it.itemAnimator = DefaultItemAnimator()
            it.adapter = FeedAdapter(binding.vm)
            binding.swipeRefreshDefaultLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.red_orange))
        }
    }

    /**
     * The spinner this starts is stopped in the onFeeds observer when the next list arrives.
     */
    private fun setSwipeToRefresh(){
        binding.swipeRefreshDefaultLayout.setOnRefreshListener{
            binding.vm?.refresh()
        }
    }

    /**
     * A null item opens index 0. The empty-photo flag comes from the viewer's own profile photos,
     * not from the target user's.
     */
    private fun moveProfileView(item : Feed?){
        val intent = Intent(activity, ProfileActivity::class.java)
        intent.putExtra("INTENT_USER_INDEX", item?.profile?.index?:0)
        val photos = binding.vm?.myProfile?.value?.photos
        intent.putExtra("INTENT_USER_IS_EMPTY_PHOTO", photos == null || photos?.isEmpty() == true)
        startActivity(intent)
    }

    /**
     * countryType stores a display name, which is converted back to a country code. If there is no
     * value, it returns an empty string instead of null.
     */
    private fun getCountry(): String? = binding.vm?.countryType?.value?.first?.let { ResourceUtils.getCountryCode(it) } ?: ""

    /**
     * The handler receives the type passed in here, not the object the dialog reports, so every
     * click forwards the same type.
     */
    private fun showSaveChatPopup(type: EnumApp.ReportType? = null, handler: (EnumApp.ReportType?) -> Unit) {
        activity?.supportFragmentManager?.let {
            ReportSavedChatDialogFragment.newInstance(false).apply {
                setMyOnClickListener(object : BaseDialogFragment.MyOnClickListener {
                    override fun onClick(obj: Any?) {
                        handler(type)
                    }
                })
            }.show(it, "ReportSavedChatDialogFragment")
        }
    }

    /**
     * The handler gets the reason label and optional text. Choosing the "Other" reason opens a
     * text-input popup first, and every other reason reports immediately with null text.
     */
    private fun showReportPopup(handler: (String, String?) -> Unit) {
        val mReports = resources.getStringArray(R.array.reports).toList()
        activity?.supportFragmentManager?.let {
            val title = getString(R.string.select_report_title)
            val buttonText = getString(R.string.report)

            PopupUtils.showSelectedPopup(it, title, positionText = buttonText, list = mReports, selectedPosition = { report, _ ->
                if (Report.Other.key == Report.getKey(report)) {
                    PopupUtils.showInputReportPopup(it) {
                        handler(report, it)
                    }
                } else handler(report, null)
            })
        }
    }

    /**
     * An empty nickname is shown as the unknown-conversation label, and that label decides what
     * the first button does: it shows a failure popup instead of opening the profile. The second
     * and third buttons send a Report or a Block request for the feed's author to the view model.
     */
    private fun showMoreFeedPopup(feed : Feed){
        activity?.supportFragmentManager?.let {
            val nickName = if(!feed.profile.nickname.isNullOrEmpty()) feed.profile.nickname else getString(R.string.conversation_unknown)
            val moreFeedDialogFragment = MoreFeedDialogFragment.newInstance(false, "'$nickName'").apply {
                setMyOnClickListener(object : BaseDialogFragment.MyOnClickListener {
                    override fun onClick(obj: Any?) {
                        if(nickName == this@FeedFragment.getString(R.string.conversation_unknown))
                            PopupUtils.showFailureProfilePopup(this@FeedFragment.requireContext(), it)
                        else ProfileActivity.startActivity(this@FeedFragment.requireContext(), feed.profile.index, false)
                    }
                })
                setTwoClickListener(object : BaseDialogFragment.MyOnClickListener {
                    override fun onClick(obj: Any?) {
                        this@FeedFragment.binding.vm?.report(EnumApp.ReportType.Report, feed.profile.index)
                    }
                })
                setThreeClickListener(object : BaseDialogFragment.MyOnClickListener {
                    override fun onClick(obj: Any?) {
                        this@FeedFragment.binding.vm?.report(EnumApp.ReportType.Block, feed.profile.index)
                    }
                })
            }
            moreFeedDialogFragment.show(it, "MoreFeedDialogFragment")
        }
    }

    /**
     * Stores today's date as a yyyyMMdd string, for example eight digits for year, month and day,
     * under the daily event popup key.
     */
    private fun saveCurrentDate() {
        PreferenceUtils.putString("PREF_FEED_DAILY_EVENT_POPUP", Date().time.formatDate("yyyyMMdd"))
    }
}

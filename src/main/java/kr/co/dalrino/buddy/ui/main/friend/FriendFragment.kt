/*
 * Drives the friend list screen by binding a FriendViewModel through data binding and reacting to
 * its LiveData: it opens other screens, shows filter, error and ad popups, and passes paging state
 * to two RecyclerViews (a list and a three-column photo grid). Between onViewCreated and
 * onDestroyView the fragment is registered on EventBus, and most subscribed events are passed to
 * the view model. A banner AdBanner exists only while the profile is not VIP, and it follows
 * resume, pause and destroy. Vungle is initialized once per process and preloads one placement,
 * and a reward earned during playback is reported to the view model when the ad ends.
 */
package kr.co.dalrino.buddy.ui.main.friend

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.orhanobut.logger.Logger
import com.vungle.warren.AdConfig
import com.vungle.warren.InitCallback
import com.vungle.warren.LoadAdCallback
import com.vungle.warren.PlayAdCallback
import com.vungle.warren.Vungle
import com.vungle.warren.VungleSettings
import com.vungle.warren.error.VungleException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.databinding.FragmentFriendBinding
import kr.co.dalrino.buddy.extensions.dp
import kr.co.dalrino.buddy.extensions.gone
import kr.co.dalrino.buddy.extensions.isNotNull
import kr.co.dalrino.buddy.extensions.isOverTime
import kr.co.dalrino.buddy.extensions.isUseVip
import kr.co.dalrino.buddy.extensions.OnSingleClickListener
import kr.co.dalrino.buddy.extensions.show
import kr.co.dalrino.buddy.location.D2LocationManager
import kr.co.dalrino.buddy.models.Friends
import kr.co.dalrino.buddy.models.enums.EventType
import kr.co.dalrino.buddy.models.enums.Gender
import kr.co.dalrino.buddy.models.enums.LocationType
import kr.co.dalrino.buddy.models.enums.SortingType
import kr.co.dalrino.buddy.models.eventbus.EBAdvertisement
import kr.co.dalrino.buddy.models.eventbus.EBFriendChange
import kr.co.dalrino.buddy.models.eventbus.EBFriendInitialize
import kr.co.dalrino.buddy.models.eventbus.EBFriendPaging
import kr.co.dalrino.buddy.models.eventbus.EBFriendRefresh
import kr.co.dalrino.buddy.models.eventbus.EBLocationPermission
import kr.co.dalrino.buddy.models.eventbus.EBMainPageEvent
import kr.co.dalrino.buddy.models.eventbus.EBNextPage
import kr.co.dalrino.buddy.models.eventbus.EBPointRefresh
import kr.co.dalrino.buddy.models.eventbus.EBProfile
import kr.co.dalrino.buddy.ui.base.BaseFragment
import kr.co.dalrino.buddy.ui.components.GridSpacingItemDecoration
import kr.co.dalrino.buddy.ui.filter.SearchActivity
import kr.co.dalrino.buddy.ui.main.MainActivity
import kr.co.dalrino.buddy.ui.main.VIPStoreActivity
import kr.co.dalrino.buddy.ui.main.etc.store.StoreActivity
import kr.co.dalrino.buddy.ui.main.friend.FriendViewModel.DisplayType
import kr.co.dalrino.buddy.ui.message.MultiMessageActivity
import kr.co.dalrino.buddy.ui.myprofile.MyProfileActivity
import kr.co.dalrino.buddy.ui.profile.ProfileActivity
import kr.co.dalrino.buddy.utils.AdBanner
import kr.co.dalrino.buddy.utils.FilterUtils
import kr.co.dalrino.buddy.utils.PopupUtils
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.SystemUtils
import kr.co.dalrino.buddy.utils.UserUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Clicks from the layout come in through onSingleClick because the binding's listener is this
 * fragment.
 */
class FriendFragment : BaseFragment<FragmentFriendBinding>(R.layout.fragment_friend), OnSingleClickListener {
	// VIP광고 - Vungle
	private var completeRewardAd = false

	/**
	 * Holds the last profile passed to moveProfileView.
	 */
	private var friends: Friends? = null

	/**
	 * Stays null while the profile counts as VIP, so the resume, pause and stop calls on it do
	 * nothing.
	 */
	private var adBanner: AdBanner? = null

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		Logger.d("jihoon FriendFragment onViewCreated")

		// The Koin view model is initialized before it is assigned to the binding, so the first
		// binding pass sees initialized values.
		binding.vm = getViewModel<FriendViewModel>().also {
			it.initViewModel()
		}
		binding.fragment = this
		binding.lifecycleOwner = viewLifecycleOwner
		binding.listener = this

		// Runs updateNotification only after the view model reports that the device token is set.
		binding.vm?.setDeviceToken {
			Logger.d("jihoon friendfragment setDeviceToken")
			binding.vm?.updateNotification()
		}

		D2LocationManager.getInstance().initLocationUpdateManager(true)
		// Paired with the unregister in onDestroyView, so the fragment receives events only while
		// its view exists.
		EventBus.getDefault().register(this)

		onInitView()
	}

	/**
	 * The !! calls assume sortingType and displayType already hold values when initialize runs.
	 */
	override fun onInitView() {
		/** # 최초 설정 ####################################################*/
		binding.vm?.initialize(binding.vm?.sortingType?.value!!, binding.vm?.displayType?.value!!)

		// A missing profile counts as isVip 0L, so the banner is created unless isUseVip says
		// otherwise.
		adBanner = if ((binding.vm?.myProfile?.value?.isVip ?: 0L).isUseVip()) null
		else AdBanner(requireContext(), binding.icFriendBanner!!.flAds, EnumApp.PushLandingPage.FRIENDS)

		// postValue delivers the value later on the main thread, so the myProfile observer
		// registered below still receives it.
		binding.vm?.myProfile?.postValue(UserUtils.getProfile())

		/** # 세팅 ####################################################*/
		// Swipe to refresh
		setSwipeToRefresh()
		// 프로필 RecyclerView 설정
		setRecyclerView()
		// Vungle 초기화 - VIP광고
		initVungle()
		// 광고 ID 로그
		saveGoogleADID()

		// Every observer is bound to viewLifecycleOwner and is removed when the view is destroyed.
		binding.vm?.let {
			it.checkEvent(EventType.Advertisement, true)

			// 실패 메시지.
			it.failureMessage.observe(viewLifecycleOwner) { it1 -> failureMessage(it1) }
			// 오류에의한 팝업.
			it.onErrorMsg.observe(viewLifecycleOwner) { it1 ->
				activity?.supportFragmentManager?.let { fm ->
					PopupUtils.showDefaultPopup(fm, it1, confirmMsg = getString(R.string.confirm))
				}
			}
			// 토큰이 만료된 경우.
			it.expireToken.observe(viewLifecycleOwner) { it1 -> baseExpireToken(it1) }
			// 프로필 상태 체크 - 차단
			it.goToBlocked.observe(viewLifecycleOwner) {
				moveToBlocked(it)
			}
			// 프로필 상태 체크 - 계정 비활성화
			it.goToDeactivated.observe(viewLifecycleOwner) {
				moveToDeactivated(it)
			}
			// 프로필 상태 체크 - 운영정책 위반 계정 비활성화
			it.goToReportDeactivated.observe(viewLifecycleOwner) {
				moveToReportDeactivated(it)
			}
			// 데이터 처리
			it.onLobbyMembers.observe(viewLifecycleOwner) { data ->
				/** 데이터 갱신이 끝났을 때 */
				// RV
				if (binding.swipeRefreshDefaultLayout.isRefreshing) {
					// Arriving data ends the pull-to-refresh, so the spinner stops even if the
					// page state is missing.
					binding.swipeRefreshDefaultLayout.isRefreshing = false
				}

				// The triple is (page, isNext, size), paired with the display type. Both adapters
				// get the next page no matter which type is shown, so switching views keeps paging
				// in step.
				it.onTriplePage.value?.let { p ->
					val (page, isNext, size) = p.first
					val type = p.second

					Logger.d("onTriplePage page = $page isNext = $isNext size = $size displayType = $type")

					/** 페이지가 존재하는 경우 */
					if (isNext) {
						(binding.rvFriend.adapter as FriendDefaultAdapter).setNextPage(true, page)
						(binding.rvPhotoFriend.adapter as FriendPhotoAdapter).setNextPage(true, page)
					}
				}
			}
			/** 아이템 이동 */
			it.onMoveItem.observe(viewLifecycleOwner) { profile ->
				profile?.let {
					// An item of type My opens the user's own profile screen, and every other type
					// opens ProfileActivity.
					when (EnumApp.FriendType.getType(it.type)) {
						EnumApp.FriendType.My -> {	// 내 프로필이면 내 프로필 화면으로 이동
							MyProfileActivity.startActivity(requireContext())
						}
						else -> moveProfileView(it)
					}
				}
			}
			// 다중 메시지
			it.goToMultiMessage.observe(viewLifecycleOwner) {
				MultiMessageActivity.startActivity(requireContext())
			}
			// VIP 스토어
			it.goToVIPStore.observe(viewLifecycleOwner) {
				VIPStoreActivity.startActivity(requireContext())
			}
			// 드롭다운의 상태값
			it.isDropdownVisible.observe(viewLifecycleOwner) { show ->
				when (show) {
					true -> expandView(binding.llDropdownContainer!!)
					false -> collapseView(binding.llDropdownContainer!!)
				}
			}
			// 뒤로 가기 (처리 없음)
			it.goToBack.observe(viewLifecycleOwner) { }
			// 스토어로 이동
			it.clickStore.observe(viewLifecycleOwner) {
				StoreActivity.startActivity(requireContext())
			}
			// 권한 요청
			it.requestLocationPermission.observe(viewLifecycleOwner) {
				Logger.d("requestLocationPermission")
				(activity as? MainActivity)?.performLocationServiceAfterTermsPermsCheck { _ ->
					SystemUtils.openSettings(requireContext())
				}
			}
			// When the popup is confirmed, the progress message is cleared and the preloaded
			// Vungle placement is played.
			it.showSurpriseAdPopup.observe(viewLifecycleOwner) { _ ->
				activity?.supportFragmentManager?.let { fm ->
					PopupUtils.showSurpriseAdPopup(requireContext(), fm) {
						it.setProgressMsg("")
						playAd()
					}
				}
			}
			it.showGenderFilter.observe(viewLifecycleOwner) { gender ->
				if (gender.isNotNull()) {
					// The mapping relies on the order of the array: index 0 is all, 1 is male and
					// 2 is female.
					val genderFilter = requireContext().resources.getStringArray(R.array.friend_gender).toList()

					val selectedCountry = when (gender) {
						Gender.Male -> genderFilter[1]
						Gender.Female -> genderFilter[2]
						else -> genderFilter[0]
					}

					activity?.supportFragmentManager?.let { fm ->
						PopupUtils.showFriendGenderPopup(requireContext(), fm, selectedCountry, { selected ->
							it.initViewModel()

							Logger.d("jihoon gender = $gender")
							// The chosen label is turned back into a Gender by its index. For
							// example, picking genderFilter[2] gives Female, and any other index
							// gives All.
							genderFilter.firstOrNull { f -> f == selected }?.let { it1 ->
								val genderFilterPos = genderFilter.indexOf(it1)
								val selectedGender = when (genderFilterPos) {
									1 -> Gender.Male
									2 -> Gender.Female
									else -> Gender.All
								}
								it.genderType.postValue(selectedGender)

								// Only the gender changes, and the other stored filters are
								// written back unchanged. The handler posts EBFriendRefresh(true),
								// which reloads this fragment's list.
								FilterUtils.setFilter(
									gender = selectedGender,
									minAge = FilterUtils.getMinAge().toInt(),
									maxAge = FilterUtils.getMaxAge().toInt(),
									maxDistance = FilterUtils.getMaxDistance(),
									country = FilterUtils.getCountry(),
									regionIdx = FilterUtils.getRegionIdx(),
									handler = {
										EventBus.getDefault().post(EBFriendRefresh(true))
									}
								)
							}
						}, {
							// Cancelling the popup re-initializes the view model without changing
							// the filter.
							it.initViewModel()
						})
					}
				}
			}
			// Only a pair with isChanged true writes the filter. onEventFriendRefresh posts false,
			// so the refresh it causes does not lead back into setFilter.
			it.countryType.observe(viewLifecycleOwner) { country ->
				val (text, isChanged) = country

				if (isChanged) {
					// A new country resets regionIdx to 0 and keeps the other stored filters.
					FilterUtils.setFilter(
						gender = FilterUtils.getGender(),
						minAge = FilterUtils.getMinAge().toInt(),
						maxAge = FilterUtils.getMaxAge().toInt(),
						maxDistance = FilterUtils.getMaxDistance(),
						country = getCountry(),
						regionIdx = 0,
						handler = {
							EventBus.getDefault().post(EBFriendRefresh(true))
						}
					)
				}
			}
			it.showCountryFilter.observe(viewLifecycleOwner) { selectedCountry ->
				if (selectedCountry.isNotNull()) {
					Logger.d("jihoon FriendFragment showCountryFilter = $selectedCountry")
					// The current country name is passed to the popup as its preselected entry.
					val country = if (getCountry() == null) null else ResourceUtils.getCountryName(getCountry())

					activity?.supportFragmentManager?.let { fm ->
						PopupUtils.showCountryPopup(requireContext(), fm, LocationType.Filter, country, { c ->
							it.initViewModel()

							Logger.d("showCountryPopup = $c")

							// Marking the pair as changed makes the countryType observer above
							// save the filter and refresh.
							it.setCountryType(Pair(c, true))
						}, {
							it.initViewModel()
						})
					}
				}
			}
			// 광고 여부
			it.isCompletedAdvertisement.observe(viewLifecycleOwner) { event ->
				activity?.supportFragmentManager?.let { fm ->
					PopupUtils.showConfirmPopup(fm, requireContext(), event) {
						// Runs after the confirm popup is accepted: the event is checked again,
						// then the list is re-initialized.
						it.checkEvent(EventType.Advertisement)
						it.initialize()
					}
				}
			}
			// 프로필 데이터 변경시
			it.myProfile.observe(viewLifecycleOwner) { profile ->
				if ((profile?.isVip ?: 0L).isUseVip()) {
					binding.icFriendBanner!!.flAds.gone()				// 배너광고 없앰.
					binding.icSearch!!.ivLock.gone()

					// VIP 변경되면 배너광고 null
					adBanner?.stopAdView()
					adBanner = null
				} else {
					binding.icFriendBanner!!.flAds.show()
					binding.icSearch!!.ivLock.show()

					// A banner is created only when none exists, so repeated profile updates don't
					// stack ad views.
					if (adBanner == null) {
						adBanner = AdBanner(requireContext(), binding.icFriendBanner!!.flAds, EnumApp.PushLandingPage.FRIENDS)
						adBanner?.resumeAd()
					}
				}
			}
		}
	}

	/**
	 * The search icon opens the VIP store when isOverTime is true, with a missing profile counted
	 * as 0L. The dropdown is closed after every click, including ids that are not matched here.
	 */
	override fun onSingleClick(view: View) {
		when(view.id) {
			R.id.icFilter -> SearchActivity.startActivity(requireContext())
			R.id.icSearch -> {
				if ((binding.vm?.myProfile?.value?.isVip ?: 0L).isOverTime())
					VIPStoreActivity.startActivity(requireContext())
				else
					FriendSearchActivity.startActivity(requireContext())
			}
		}
		binding.vm?.setDropdownVisible(false)
	}

	fun saveGoogleADID(){
		// Runs the blocking AdvertisingIdClient call off the main thread. The ID is only logged,
		// and any failure logs null.
		CoroutineScope(Dispatchers.Default).launch {
			val adInfo = try {
			val adInfo: AdvertisingIdClient.Info =
				AdvertisingIdClient.getAdvertisingIdInfo(requireContext())
				adInfo.id
			} catch (e: Exception) {
				e.printStackTrace()
				null
			}

			Logger.d("[ADID] AdvertisingIdClient adid : $adInfo")
		}
	}

	override fun onResume() {
		super.onResume()

		/** 프로필 데이터가 없는 경우, 새로 불러옴 */
		if (binding.vm?.myProfile?.value == null || binding.vm?.myProfile?.value?.nickname.isNullOrEmpty()) {
			binding.vm?.getProfile()
		}

		// 다시 돌아왔을 때, 배너광고 리프레쉬
		adBanner?.resumeAd()
	}

	override fun onPause() {
		super.onPause()
		// 배너광고 스탑
		adBanner?.pauseAd()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		EventBus.getDefault().unregister(this)
		adBanner?.stopAdView()
		adBanner = null
	}

	/**
	 * Reselecting the friend tab clears the list, fetches the first page with the access time
	 * reset, and scrolls whichever RecyclerView matches the display type back to the top. Any
	 * exception is logged and swallowed.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	override fun onEventMainPage(mainPageEvent: EBMainPageEvent) {
		try {
			val page     = mainPageEvent.page
			val reselect = mainPageEvent.isReselected

			Logger.d("friendFragment onEventMainPage = $page reselected = ${reselect}")

			when(page) {
				EnumApp.MainPage.FRIEND -> {
					if (reselect) {
						binding.vm?.setResetList()
						binding.vm?.getFriends(binding.vm?.sortingType?.value!!, binding.vm?.displayType?.value!!, lastAccessTimeReset = true)

						if (binding.vm?.displayType?.value == DisplayType.List) {
							binding.rvFriend.scrollToPosition(0)
						}
						else {
							binding.rvPhotoFriend.scrollToPosition(0)
						}
					}
				}
				else -> {}
			}
		}
		catch (e: Exception) { Logger.e("crash onEventMainPage e = $e") }
	}

	// 광고 보기
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventAdvertisement(event: EBAdvertisement) {
		Logger.d("onEventAdvertisement event = ${event.isShow}")
		// Setting value directly is allowed here because ThreadMode.MAIN delivers the event on the
		// main thread.
		binding.vm?.showAdvertisement?.value = event.isShow
	}

	// 데이터 초기화
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventFriendInitialize(event: EBFriendInitialize) { Logger.d("onEventFriendInitialize event"); binding.vm?.initialize() }

	// 친구 데이터 변경
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventFriendRefresh(event: EBFriendRefresh) {
		Logger.d("onEventFriendRefresh event = ${event.isRefresh}")
		if (event.isRefresh) {
			binding.vm?.genderType?.postValue(FilterUtils.getGender())
			// With no stored country, the name of the all string is used. The false flag keeps the
			// countryType observer from saving the filter again.
			binding.vm?.countryType?.postValue(Pair(ResourceUtils.getCountryName(FilterUtils.getCountry() ?: BuddyApp.app.getString(R.string.all)), false))
			binding.vm?.refresh()

			if (binding.vm?.displayType?.value == DisplayType.List) binding.rvFriend.scrollToPosition(0) else binding.rvPhotoFriend.scrollToPosition(0)
		}
	}

	// 다음 페이지
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventNextPage(event: EBNextPage) {
		Logger.d("friend onEventNextPage = ${event.page}")
		// The next page is requested only once a sorting type is known.
		binding.vm?.sortingType?.value?.let {
			binding.vm?.getFriends(it, binding.vm?.displayType?.value!!, event.page)
		}
	}

	// 친구 변경
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventFriendChange(event: EBFriendChange) {
		val friends = event.friends
		val blocked = event.isBlock

		Logger.d("FriendFragment onEventFriendChange = ${friends} event.isBlock = $blocked")

		// 데이터 갱신
		binding.vm?.displayType?.value?.let { t ->
			binding.vm?.changeData(event.friends, event.isBlock, t)
		}
	}

	// 위치 권한
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventLocationPermission(event: EBLocationPermission) {
		Logger.d("onEventLocationPermission event = ${event.permissionCall}")

		when (event.permissionCall) {
			// A permission result for the friend screen replays the sorting click with the current
			// display type.
			EnumApp.PermissionCall.FRIEND -> binding.vm?.onSortingClick(binding.vm?.displayType?.value!!)
			else -> { }
		}
	}

	// 포인트 리프레쉬
	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventPointRefresh(event: EBPointRefresh) {
		Logger.d("friendfragment onEventPointRefresh event = $event")
		binding.vm?.myProfile?.postValue(UserUtils.getProfile())
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventFriendPaging(event: EBFriendPaging) {
		// Both adapters receive the same paging state, so the list and the grid stay in step.
		Logger.d("jihoon onEventFriendPaging hasMore = ${event.hasMore} page = ${event.page}")
		(binding.rvFriend.adapter as FriendDefaultAdapter).setNextPage(event.hasMore, event.page)
		(binding.rvPhotoFriend.adapter as FriendPhotoAdapter).setNextPage(event.hasMore, event.page)
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	fun onEventProfile(event: EBProfile) {
		binding.vm?.myProfile?.postValue(event.profile)
	}

	override fun onEventRefresh() {
		super.onEventRefresh()

		Logger.d("jihoon onEventRefresh")

		// Refreshes only while the binding is present.
		if (binding.isNotNull()) binding.vm?.refresh()
	}

	/**
	 * 프로필 RecyclerView 설정
	 * @see FriendDefaultAdapter
	 * @see FriendPhotoAdapter
	 */
	private fun setRecyclerView() {
		// Both adapters share the same view model as their source of item actions.
		binding.rvFriend.apply {
			itemAnimator = DefaultItemAnimator()
			adapter = FriendDefaultAdapter(binding.vm)
		}

		// SwipeRefreshLayout Color 설정
		binding.swipeRefreshDefaultLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.red_orange))

		binding.rvPhotoFriend.apply {
			itemAnimator = DefaultItemAnimator()
			// The count check stops a second decoration from being added when setRecyclerView runs
			// again on the same RecyclerView. The grid has 3 columns with 2dp spacing, including
			// the edges.
			if (itemDecorationCount == 0) addItemDecoration(GridSpacingItemDecoration(
				spanCount        = 3,
				spacing          = 2.dp(),
				includeEdge      = true,
				firstItemIndent  = true
			))
			adapter = FriendPhotoAdapter(binding.vm)
		}
	}

	/**
	 * SwipeToRefresh 설정
	 */
	private fun setSwipeToRefresh() {
		binding.swipeRefreshDefaultLayout.setOnRefreshListener { binding.vm?.refresh() }
	}

	/**
	 * Dropdown 확장
	 */
	private fun expandView(view: View) {
		// Height grows from 0 to 100dp in 125 ms. The view is made visible first so the growth can
		// be seen.
		val valueAnim = ValueAnimator.ofInt(0.dp(), 100.dp())
		view.visibility = View.VISIBLE
		valueAnim.addUpdateListener {
			view.layoutParams = view.layoutParams.apply {
				height = it.animatedValue as Int
			}
		}
		valueAnim.interpolator = AccelerateDecelerateInterpolator()
		valueAnim.duration = 125
		valueAnim.start()
	}

	/**
	 * Dropdown 축소
	 */
	private fun collapseView(view: View) {
		// Height shrinks from 100dp to 0 over the same 125 ms, and visibility is left unchanged.
		val valueAnim = ValueAnimator.ofInt(100.dp(), 0.dp())
		valueAnim.addUpdateListener {
			view.layoutParams = view.layoutParams.apply {
				height = it.animatedValue as Int
			}
		}
		valueAnim.interpolator = AccelerateDecelerateInterpolator()
		valueAnim.duration = 125
		valueAnim.start()
	}

	/**
	 * 프로필 화면으로 이동
	 */
	private fun moveProfileView(friends: Friends?) {
		this.friends = friends

		val i = Intent(activity, ProfileActivity::class.java).apply {
			// With no profile, index 0 is sent. The second extra is true when the user's own photo
			// list is null or empty.
			putExtra("INTENT_USER_INDEX", friends?.profile?.index ?: 0)
			putExtra("INTENT_USER_IS_EMPTY_PHOTO", binding.vm?.myProfile?.value?.photos.isNullOrEmpty())

		}
		startActivity(i)
	}

	/**
	 * # Vungle 기본 초기화 설정
	 */
	private fun initVungle() {
		val vungleAppID = getString(R.string.vungle_app_id)

		// The free-space thresholds are 51 × 1024 × 1024 = 53,477,376 bytes for init and
		// 52,428,800 bytes for playback. Success preloads the placement, and failure hides the ad
		// option.
		if (!Vungle.isInitialized()) {
			val vungleSettings = VungleSettings.Builder()
				.setMinimumSpaceForInit(51 * 1024 * 1024L) // 51MB free space for init
				.setMinimumSpaceForAd(50 * 1024 * 1024L) // 50MB free space for playing ad
				.build()

			Vungle.init(vungleAppID, BuddyApp.app, object : InitCallback {
				override fun onSuccess() { loadAd() }
				override fun onError(e: VungleException) {
					binding.vm?.setDataProgress(false)
					binding.vm?.showAdvertisement?.postValue(false)
					Logger.i("#### ${"onError : " + e.message}")
				}

				override fun onAutoCacheAdAvailable(placementId: String) {
				}
			}, vungleSettings)
		}
	}

	/**
	 * # Vungle 광고 로드
	 */
	private fun loadAd() {
		// Progress stays on until the load callback fires. A synchronous exception hides the ad
		// option instead.
		try {
			binding.vm?.setDataProgress(true)
			Vungle.loadAd(getString(R.string.vungle_placement_gift_id), object : LoadAdCallback {
				override fun onAdLoad(id: String) {
					binding.vm?.setDataProgress(false)
				}

				override fun onError(id: String, e: VungleException) {
					binding.vm?.setDataProgress(false)
					Logger.i("### ${"onError : $id, ${e.message}"}")
				}
			})
		}
		catch (e: Exception) {
			binding.vm?.showAdvertisement?.postValue(false)
			e.printStackTrace()
		}
	}

	/**
	 * # Vungle 광고 보기
	 */
	private fun playAd() {
		Vungle.playAd(getString(R.string.vungle_placement_gift_id), AdConfig(), object : PlayAdCallback {
			override fun onAdStart(id: String) {
				Logger.i("### ${"onAdStart : $id"}")
				// The next ad is preloaded as soon as playback starts, so the placement is ready
				// for the next popup.
				loadAd()
			}
			override fun onAdViewed(id: String) {
				Logger.i("### ${"onAdViewed : $id"}")
			}
			override fun onAdEnd(id: String, completed: Boolean, isCTAClicked: Boolean) {
				Logger.i("### ${"onAdEnd : $id, $completed, $isCTAClicked"}")
			}
			override fun onAdEnd(id: String) {
				Logger.i("### ${"onAdEnd : $id"}")
				// onAdRewarded sets the flag before the ad ends. The reward is reported once and
				// the flag is cleared, so a skipped ad reports nothing.
				if (completeRewardAd) {
					binding.vm?.setEvent(EventType.Advertisement, true); completeRewardAd = false
				}
			}
			override fun onAdClick(id: String) {
				Logger.i("### ${"onAdClick : $id"}")
			}
			override fun onAdRewarded(id: String) {
				Logger.i("### ${"onAdRewarded : $id"}")
				completeRewardAd = true
			}
			override fun onAdLeftApplication(id: String) {
				Logger.i("### ${"onAdLeftApplication : $id"}")
			}

			override fun creativeId(id: String) {
				Logger.i("### ${"creativeId : $id"}")
			}
			override fun onError(id: String, e: VungleException) {
				Logger.i("### ${"onError : $id, ${e.message}"}")

				binding.vm?.showAdvertisement?.postValue(false)
			}
		})
	}

	private fun initCoupangAd() {
	}

	/**
	 * Turns the displayed country name back into a code. It returns an empty string when there is
	 * no value or the name has no code.
	 */
	private fun getCountry(): String {
		return binding.vm?.countryType?.value?.let {
			ResourceUtils.getCountryCode(it.first) ?: ""
		} ?: ""
	}

	companion object {
		const val PREF_EVENT_NOT_SHOWING     = "PREF_EVENT_NOT_SHOWING"
		const val PREF_EXIT_EVENT_NOT_SHOWING = "PREF_EXIT_EVENT_NOT_SHOWING"
		const val PREF_DATE                  = "yyyyMMdd"
		const val PREF_DISPLAY_TYPE          = "PREF_DISPLAY_TYPE"
		const val PREF_SORTING_TYPE          = "PREF_SORTING_TYPE"

		const val REQUEST_CODE_REFRESH       = 5050

		const val INTENT_CHANGE_STATE		 = "INTENT_CHANGE_STATE"

		/**
		 * Opens MainActivity as a new task and clears the existing one.
		 */
		fun startActivity(context: Context) =
			Intent(context, MainActivity::class.java).apply {
				addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
				addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

			}.run { context.startActivity(this) }

		/**
		 * Sets the activated state of the filter icon from a bound Boolean.
		 */
		@BindingAdapter("app:activatedFilter")
		@JvmStatic
		fun activatedFilter(v: ImageView, b: Boolean) {
			v.isActivated = b
		}

		@BindingAdapter("app:sortingType")
		@JvmStatic
		fun sortingType(v: TextView, t: SortingType) {
			// The when is used as an expression over both sorting types, and its result becomes
			// the text.
			when(t) {
				SortingType.Connect  -> BuddyApp.app.getString(R.string.sorting_latest)
				SortingType.Distance -> BuddyApp.app.getString(R.string.sorting_distance)
			}.also { v.text = it }
		}

		@BindingAdapter("app:genderType")
		@JvmStatic
		fun genderType(v: TextView, gender: Gender?) {
			// A null gender leaves the current text as it is.
			gender?.let {
				when (it) {
					Gender.Male   -> BuddyApp.app.getString(R.string.male)
					Gender.Female -> BuddyApp.app.getString(R.string.female)
					else -> BuddyApp.app.getString(R.string.all_gender)
				}.also { t ->
					v.text = t
				}
			}
		}

		/**
		 * The icon is activated only for the Photo display type. A null value means not activated.
		 */
		@BindingAdapter("app:setMethodImageView")
		@JvmStatic
		fun setMethodImageView(v: ImageView, d: DisplayType?) { v.isActivated = d == DisplayType.Photo }
	}
}

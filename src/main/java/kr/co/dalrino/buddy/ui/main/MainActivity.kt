/*
 * Hosts the main screen: four tab fragments in a ViewPager2 whose page follows the view model's
 * onSelectTab LiveData, which bottom-nav clicks, push landings and EventBus events all set.
 * initializeView attaches observers that chain the startup popups (event banner, then country and
 * region setup, then marketing consent, then an advertisement check) and start billing once store
 * items arrive. Billing runs as a chain of callbacks: product queries for one-time items and then
 * subscriptions, purchase updates sent to the view model for server verification, and verified
 * purchases consumed or acknowledged before the shared consumeItem and verifyMessage fields are
 * cleared. The billing manager is released in onPause and rebuilt in onResume, and the EventBus
 * registration spans onCreate to onDestroy.
 */
package kr.co.dalrino.buddy.ui.main

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.facebook.FacebookSdk
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.billing.BillingManager
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.databinding.ActivityMainBinding
import kr.co.dalrino.buddy.extensions.browse
import kr.co.dalrino.buddy.extensions.formatDate
import kr.co.dalrino.buddy.extensions.isNull
import kr.co.dalrino.buddy.location.D2LocationManager
import kr.co.dalrino.buddy.location.LocationBaseActivity
import kr.co.dalrino.buddy.models.Agreement
import kr.co.dalrino.buddy.models.Banner
import kr.co.dalrino.buddy.models.enums.EventType
import kr.co.dalrino.buddy.models.eventbus.EBAdvertisement
import kr.co.dalrino.buddy.models.eventbus.EBFriendInitialize
import kr.co.dalrino.buddy.models.eventbus.EBLatLng
import kr.co.dalrino.buddy.models.eventbus.EBLogout
import kr.co.dalrino.buddy.models.eventbus.EBMainPageEvent
import kr.co.dalrino.buddy.models.eventbus.EBShowMainTab
import kr.co.dalrino.buddy.models.eventbus.EBUpdateUnreadCount
import kr.co.dalrino.buddy.models.eventbus.PushData
import kr.co.dalrino.buddy.models.responses.etc.Policy
import kr.co.dalrino.buddy.ui.BaseAppViewModel
import kr.co.dalrino.buddy.ui.base.BaseFragment
import kr.co.dalrino.buddy.ui.editmyprofile.EditLocationActivity
import kr.co.dalrino.buddy.ui.main.chat.ChatDetailActivity
import kr.co.dalrino.buddy.ui.main.chat.ChatListFragment
import kr.co.dalrino.buddy.ui.main.chat.ChatViewModel
import kr.co.dalrino.buddy.ui.main.etc.EtcFragment
import kr.co.dalrino.buddy.ui.main.etc.store.StoreActivity
import kr.co.dalrino.buddy.ui.main.etc.store.StoreAdapter
import kr.co.dalrino.buddy.ui.main.feed.FeedFragment
import kr.co.dalrino.buddy.ui.main.friend.FriendFragment
import kr.co.dalrino.buddy.ui.web.WebActivity
import kr.co.dalrino.buddy.utils.NotificationUtils
import kr.co.dalrino.buddy.utils.PopupUtils
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.SystemUtils
import kr.co.dalrino.buddy.utils.UserUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : LocationBaseActivity<ActivityMainBinding, MainViewModel>(R.layout.activity_main) {
    companion object {
        /**
         * Milliseconds in one day (24 × 60 × 60 × 1000); dividing a millisecond difference by it
         * with integer division gives whole elapsed days, with any remainder dropped.
         */
        const val DAYS = 86400000
        /**
         * Day threshold for showing the marketing popup again, compared against a day count
         * derived with DAYS.
         */
        const val DAYS30 = 30
    }

    override val viewModel: MainViewModel by viewModel()

    /**
     * Created in onInitView and replaced each time onInitView runs again, as it does after state
     * restore.
     */
    private lateinit var fragmentStateAdapter: FragmentStateAdapter
    private var isNeedRefreshCardList = false
    /**
     * Time of the last back press that showed the exit toast; a second press within 2000 ms of it
     * finishes the activity.
     */
    private var lastTimeBackPressed: Long = 0

    /**
     * Ordered copy of every MainPage entry; its size sets the pager's item count and its indices
     * map pager positions back to pages.
     */
    private val pageList: ArrayList<EnumApp.MainPage> = arrayListOf()
    /**
     * Page the pager is showing, updated by onPageChangeCallback; selectPage compares against it
     * to detect a repeat tap on the same tab.
     */
    private var currentPage: EnumApp.MainPage = EnumApp.MainPage.FRIEND

    /**
     * Fragment instances indexed by MainPage.position, so this order must match those positions;
     * the pager adapter, selectPage and onBackPressed all look fragments up here by index.
     */
    private val listFragments: List<BaseFragment<out ViewDataBinding>> = mutableListOf(
        FriendFragment(),
        FeedFragment(),
        ChatListFragment(),
        EtcFragment()
    )

    var billingManager: BillingManager? = null
    /**
     * Product ids of the one-time store items, rebuilt from storeItems each time the billing
     * client finishes setup and passed to the INAPP product query.
     */
    var skuList: MutableList<String> = ArrayList()
    var adapter: StoreAdapter? = null
    /**
     * Subscription product ids queried after the one-time items; the same two ids appear as
     * literals in onPurchasesUpdated and onConsumeFinished to tell subscriptions from consumables.
     */
    var subSkuList: MutableList<String> = arrayListOf("buddy.vip.monthly", "buddy.vip.annually")

    /**
     * Purchase currently being consumed or acknowledged; set by consumeVerify or
     * acknowledgeSubscription, read by the consume-failure retry, and cleared by consumeAfter and
     * acknowledgePurchaseAfter.
     */
    private var consumeItem: Purchase? = null
    /**
     * Server message for a verified subscription, held until the acknowledgement succeeds and then
     * shown.
     */
    private var verifyMessage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 이벤트버스 등록
        EventBus.getDefault().register(this)

        initFacebook()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared location manager is torn down together with this activity.
        D2LocationManager.instance.destroyLocationManager()

        EventBus.getDefault().unregister(this)
    }

    override fun initializeView() {
        super.initializeView()

        // Builds the pager and adapter and requests the store before any observer below is
        // attached.
        onInitView()

        // ViewModel init
        with(viewModel) {
            savedMessage()
            // The current location permission state is sent as the agreement status, but only
            // while the location agreement preference is still false.
            if (!PreferenceUtils.getBoolean("PREF_AGREE_LOCATION", false)) {
                updateAgreementStatus(Agreement.Contract.Location, D2LocationManager.instance.hasD2PermissionLocation(BuddyApp.app))
            }

            // on/off
            onSelectTab.observe(lifecycleOwner) {
                // Each emission resets all four bottom-nav items, activates only the chosen one
                // and then switches the pager through selectPage; this observer is the path from
                // onSelectTab to a visible page change.
                binding.incBottomNav.clNavFriend.isActivated = false
                binding.incBottomNav.clNavFeed.isActivated = false
                binding.incBottomNav.clNavChat.isActivated = false
                binding.incBottomNav.clNavMore.isActivated = false

                when (it) {
                    EnumApp.MainPage.FRIEND -> binding.incBottomNav.clNavFriend.isActivated = true
                    EnumApp.MainPage.FEED -> binding.incBottomNav.clNavFeed.isActivated = true
                    EnumApp.MainPage.CHAT -> binding.incBottomNav.clNavChat.isActivated = true
                    EnumApp.MainPage.MORE -> binding.incBottomNav.clNavMore.isActivated = true
                }

                selectPage(it)
            }

            // 상점아이템 리스트
            storeItems.observe(lifecycleOwner) {
                // A non-empty store list starts billing; onResume also calls initBilling when the
                // list is already loaded.
                if (it.size > 0) {
                    initBilling()
                }
            }

            // 인앱 구매완료후 서버 처리결과
            onSuccessVerify.observe(lifecycleOwner) {
                // 체크 후 지급할것임
                consumeVerify(it.first)
            }

            // Subscription verification delivers the purchase and its message; the message is kept
            // until the acknowledgement result arrives.
            onSuccessSubsVerify.observe(lifecycleOwner) {
                acknowledgeSubscription(it.first, it.second)
            }

            onProductDetails.observe(lifecycleOwner) {
                Logger.d("onProductDetails observe size = ${it.size}")
            }

            goToBack.observe(lifecycleOwner) {
                finish()
            }

            onShowGuide.observe(lifecycleOwner) {
                // Only a true value triggers the surprise-event check.
                if (it) checkSurpriseEvent()
            }

            myProfile.observe(lifecycleOwner) {
                // Each profile emission reruns the yearly personal-info notification check and the
                // distance-unit default.
                checkPersonalInfoPush()
                checkDistanceUnit()
            }

            // 국가, 지역 설정 팝업
            onShowSetLocationPopup.observe(lifecycleOwner) {
                // Enters the popup chain at the location step, skipping the event banner.
                showSetLocationPopup()
            }

            // 오늘 안보기 체크에 따른 이벤트 팝업
            onShowEventPopup.observe(lifecycleOwner) {
                // Enters the popup chain at its first step; each step hands on to the next whether
                // or not it was shown.
                showEventPopup(it)
            }

            // 광고 완료
            onIsCompletedAdvertisement.observe(lifecycleOwner) {
                // After the user confirms the message, the advertisement event is checked again
                // and the friend tab is told to reinitialize.
                PopupUtils.showConfirmPopup(supportFragmentManager, applicationContext, it) {
                    checkEvent(EventType.Advertisement)
                    EventBus.getDefault().post(EBFriendInitialize(true))
                }
            }

            // 광고를 보여줘도 되는지
            onShowAdvertisement.observe(lifecycleOwner) {
                // Forwarded over EventBus so the fragments receive whether an advertisement may be
                // shown.
                EventBus.getDefault().post(EBAdvertisement(it))
            }

            // 읽지 않은 수
            unreadCount.observe(lifecycleOwner) {
                Logger.d("MainActivity unreadCOunt = $it")
            }

            // 웹 열기
            onUrl.observe(lifecycleOwner) {
                // A policy URL requested by a TERMS push landing opens in the in-app web screen.
                WebActivity.startActivity(activity, getString(R.string.personal_info_push_title), it)
            }

            // Routes the push data of the launch intent 500 ms after this setup, on the main
            // thread, in the view model's scope.
            viewModelScope.launch(Dispatchers.Main) {
                delay(500)
                fcmMessageLanding(intent)
            }
        }
    }

    fun onInitView() {
        // ViewModel
        binding.viewModel = viewModel

        // ViewPager2
        with(binding.vp2Main) {
            // Swiping is off, so pages change only through setCurrentItem in selectPage.
            this.isUserInputEnabled = false
            // Keeps two pages on each side of the current one alive off screen.
            this.offscreenPageLimit = 2
            this.registerOnPageChangeCallback(onPageChangeCallback)
        }

        // Resets to the friend tab and lights its nav item directly, so the first tab shows as
        // active before any onSelectTab emission.
        currentPage = EnumApp.MainPage.FRIEND
        binding.incBottomNav.clNavFriend.isActivated = true
        pageList.clear()
        // Fills pageList with every MainPage entry in declaration order; the adapter reads this
        // list.
        pageList.addAll(EnumApp.MainPage.entries.toTypedArray())

        updateSelectedPage()

        fragmentStateAdapter = MainPagerAdapter(this@MainActivity, pageList)

        binding.vp2Main.adapter = fragmentStateAdapter

        // Loads store items; a non-empty result reaches the storeItems observer, which starts
        // billing.
        viewModel.getStore()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        isNeedRefreshCardList = true

        // Rebuilds the pager, adapter and store request after state restore; the observers from
        // initializeView are not attached again here.
        onInitView()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        Logger.d("[FCM] onNewIntent intent - $intent")
        // Handles a push tapped while this activity already exists; the new intent is read
        // directly rather than through getIntent.
        fcmMessageLanding(intent)
    }

    // activity가 foreground로 올 때
    override fun onResume() {
        super.onResume()

        // find profile
        if (viewModel.myProfile.value == null || viewModel.myProfile.value?.nickname.isNullOrEmpty()) {
            // Fetches the profile when none is loaded or its nickname is null or empty.
            viewModel.getProfile(BaseAppViewModel.View.Main)
        }
        // The billing manager released in onPause is rebuilt here, but only once store items
        // exist; before that the storeItems observer starts it.
        if ((viewModel.storeItems.value ?: ArrayList()).size > 0) {
            initBilling()
        }
    }

    override fun onPause() {
        super.onPause()
        // release billing
        billingManager?.destroy()

    }

    override fun onBackPressed() {
        if (viewModel.onSelectTab.value == EnumApp.MainPage.CHAT) {
            // On the chat tab, a press in edit mode leaves edit mode instead of starting the exit
            // flow; the cast relies on CHAT's position pointing at the ChatListFragment in
            // listFragments.
            val currentTabFragment = listFragments[viewModel.onSelectTab.value!!.position] as ChatListFragment
            if (currentTabFragment.getMode() == ChatViewModel.Mode.Edit) {
                currentTabFragment.setMode(ChatViewModel.Mode.Default)
            } else {
                backProcess()
            }
        } else {
            backProcess()
        }
    }

    // Configuration이 변경될 때
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Logger.d("dana onConfigurationChanged currentPage = ${this.currentPage}")
        // Saves the shown page before recreate(), since the new instance starts again at FRIEND in
        // onInitView.
        val currentPage = this.currentPage
        recreate()
        Logger.d("dana onConfigurationChanged currentPage = ${this.currentPage}")
        // The delayed call runs in the view model's scope, which is kept across the activity
        // recreation, and restores the saved tab 300 ms later.
        binding.viewModel?.viewModelScope?.launch(Dispatchers.Main) {
            delay(300)
            binding.viewModel?.setSelectTab(currentPage)
        }
    }

    private fun backProcess() {
        // A press 2000 ms or more after the last recorded one starts the exit prompt; a press
        // within that window finishes. Example: toast at t=10000, press at t=11500 gives 1500 <
        // 2000 and finishes; a press at t=12500 prompts again.
        if (System.currentTimeMillis() - lastTimeBackPressed >= 2000) {
            val eventBanner = ResourceUtils.banner
            if (eventBanner != null) {
                // With an event banner loaded and a Korean device language, the banner exit popup
                // replaces the toast; lastTimeBackPressed is left unchanged on this path, so the
                // next press is timed against the earlier value.
                if (SystemUtils.language == Locale.KOREA.language) {
                    viewModel.showExitEventPopup.value = eventBanner
                } else {
                    lastTimeBackPressed = System.currentTimeMillis()
                    showToast(getString(R.string.main_popup_exit))
                }
            } else {
                lastTimeBackPressed = System.currentTimeMillis()
                showToast(getString(R.string.main_popup_exit))
            }
        } else {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (Activity.RESULT_OK == resultCode) {
            when (requestCode) {
                // 지역 설정 화면에서 돌아옴
                102 -> {
                    // Request code 102 is the one showSetLocationPopup uses to start
                    // EditLocationActivity; a successful return reloads the view model.
                    viewModel.init()
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLogout(event: EBLogout) {
        Logger.d("mainactivity onEventLogout")
        if (event.finish) {
            finish()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventTest(ebMainPageEvent: EBMainPageEvent) {
        Logger.d("mainactivity onEventTest")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUpdateUnreadCount(event: EBUpdateUnreadCount) {
        Logger.d("mainactivity onEventUpdateUnreadCount event = ${event.count}")
        // postValue hands the count to the main thread asynchronously, even though this handler
        // already runs there.
        viewModel.unreadCount.postValue(event.count)
    }

    // 푸시를 받으면 적절한 페이지로 이동
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventSelectPage(pushData: PushData) {
        Logger.d("MainActivity onEventSelectPage pushData = $pushData")
        // Pushes arriving while the app is open are routed the same way as the data of tapped
        // notification intents.
        startScreen(pushData)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventShowMainTab(event: EBShowMainTab) {
        // Lets fragments show or hide the bottom tabs through the view model.
        viewModel.onShowTab.value = event.isShow
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventLatLng(event: EBLatLng) {
        // Location fixes delivered over EventBus go to the view model.
        viewModel.statusLocation(event.lat, event.lng)
    }

    private fun startScreen(pushData: PushData) {
        // Maps the push's landing type to a tab; a null notiType counts as FRIENDS, and a null
        // result leaves the current tab as it is.
        val currentTabIdx: EnumApp.MainPage? =
            when (EnumApp.PushLandingPage.valueOfLanding(pushData.notiType ?: EnumApp.PushLandingPage.FRIENDS.page)) {
                EnumApp.PushLandingPage.FRIENDS, EnumApp.PushLandingPage.SYSTEM -> EnumApp.MainPage.FRIEND
                EnumApp.PushLandingPage.TALK -> {
                    // A chat push opens the conversation only for a member index above zero, and
                    // the chat tab is selected either way.
                    pushData.memberIdx?.let {
                        if (it > 0) ChatDetailActivity.startActivity(activity, it)
                    }
                    EnumApp.MainPage.CHAT
                }

                EnumApp.PushLandingPage.ETC, EnumApp.PushLandingPage.PROFILE, EnumApp.PushLandingPage.NOTICE -> EnumApp.MainPage.MORE
                EnumApp.PushLandingPage.STORE -> {
                    StoreActivity.startActivity(activity)

                    // keep current page position
                    null
                }

                EnumApp.PushLandingPage.TERMS -> {
                    if (pushData.policyType != null) {
                        // The policy URL is fetched asynchronously and opened by the onUrl
                        // observer; the friend tab is selected meanwhile.
                        viewModel.getUrl(Policy.PolicyType.getType(pushData.policyType!!))
                    }
                    EnumApp.MainPage.FRIEND
                }

                else -> EnumApp.MainPage.FRIEND
            }

        if (currentTabIdx != null) {
            // Setting onSelectTab drives the nav highlight and the page switch through the
            // observer in initializeView.
            viewModel.onSelectTab.value = currentTabIdx
        }
    }

    private fun fcmMessageLanding(intent: Intent) {
        val pushData: PushData? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                // API 33 and later use the typed getSerializableExtra; older versions use the
                // untyped call with a safe cast, which gives null for a missing extra or one of
                // another type.
                intent.getSerializableExtra("PUSHDATA", PushData::class.java)
            else
                intent.getSerializableExtra("PUSHDATA") as? PushData

        Logger.d("[FCM] fcmMessageLanding intent.PushData = $pushData")
        if (pushData != null) {
            // The extra is removed before routing, so later reads of the same intent find nothing
            // and it is not routed a second time.
            intent.removeExtra("PUSHDATA")
            onEventSelectPage(pushData)
        }
    }

    fun selectPage(selectPage: EnumApp.MainPage) {
        // True when the tab already shown is tapped again; the fragment receives this flag with
        // the page event.
        val isFromSameTab = currentPage == selectPage

        // 선택된 탭의 fragment에 페이지 이벤트 전달
        listFragments[selectPage.position].onEventMainPage(EBMainPageEvent(selectPage, isFromSameTab))

        // Jumps without animation; when the position changes, onPageChangeCallback updates
        // currentPage.
        binding.vp2Main.setCurrentItem(selectPage.position, false)
    }

    private fun updateSelectedPage(page: EnumApp.MainPage? = null) {
        // Only logs the page and forwards to updateAppBar.
        Logger.d("CurrentPage = $currentPage")
        updateAppBar(page)
    }

    private fun updateAppBar(page: EnumApp.MainPage? = null) {
    }

    /**
     * Serves fragments by position from listFragments; pageList only sets the count, so it must
     * not have more entries than listFragments.
     */
    inner class MainPagerAdapter(fragmentActivity: FragmentActivity, private val pageList: ArrayList<EnumApp.MainPage>) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int = pageList.size
        /**
         * Returns the prebuilt instance from the list, so each position maps to the same fragment
         * object that selectPage and onBackPressed use.
         */
        override fun createFragment(position: Int): Fragment = listFragments[position]
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)

            // Ignores positions outside pageList; only a real change of page updates currentPage,
            // keeping the same-tab check in selectPage accurate.
            if (position < pageList.size) {
                val newPage = pageList[position]
                if (newPage != currentPage) {
                    currentPage = newPage
                    updateSelectedPage(currentPage)
                }
            }
        }
    }

    /**
     * 가입한지 1년 쯤 지나면 개인정보 사용내역에 대한 안내 푸시 생성
     */
    private fun checkPersonalInfoPush() {
        // Runs only for profiles whose calling code is "+82"; with no stored signup date it stores
        // today's date and shows nothing, so the first check starts the count.
        if ("+82" == UserUtils.profile?.callingCode) {
            val signupDate = PreferenceUtils.getString("SIGNUP_DATE", "")

            if (!signupDate.isNullOrEmpty()) {
                val format = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                val calendar = Calendar.getInstance()
                // Truncates today to local midnight so the difference from a parsed yyyyMMdd date,
                // which is also at midnight, divides into whole days.
                calendar[Calendar.HOUR_OF_DAY] = 0
                calendar[Calendar.MINUTE] = 0
                calendar[Calendar.SECOND] = 0
                calendar[Calendar.MILLISECOND] = 0

                val currentDate = calendar.time.time

                var startDate: Long?

                val firstPushDateStr = PreferenceUtils.getString("SIGNUP_DATE_FIRST_PUSH_DATE", "")

                // Once a first-notification date is stored, the notice repeats on every 365-day
                // multiple from it, day 0 included. Example: 730 days later, 730 % 365 == 0 and it
                // shows; at 400 days, 400 % 365 == 35 and it does not.
                if (!firstPushDateStr.isNullOrEmpty()) {
                    startDate = format.parse(firstPushDateStr)?.time
                    if (startDate != null) {
                        val diffDay = ((currentDate - startDate) / DAYS).toInt()

                        // 첫 푸시 날짜로부터 1년 단위로 안내 푸시
                        if (diffDay % 365 == 0) {
                            Logger.d("dana diffDay % 365 == 0  startDate = $startDate diffDay = $diffDay")
                            // The PushData built here has the TERMS landing type and the
                            // privacy-history policy type, the pair that startScreen turns into a
                            // policy URL request.
                            NotificationUtils(BuddyApp.app.applicationContext).showLocalNotification(
                                PushData(EnumApp.PushLandingPage.TERMS.page, 0, Policy.PolicyType.PRIVACY_HISTORY.value),
                                getString(R.string.personal_info_push_title),
                                getString(R.string.personal_info_push_msg)
                            )
                        }
                    }
                } else {
                    // Before any notification, the first one fires once 335 or more days have
                    // passed since signup, and today's date becomes the base for the yearly
                    // repeats. Example: a signup 340 days ago gives 340 ≥ 335, so today is stored
                    // and the notice shows.
                    startDate = format.parse(signupDate)?.time
                    if (startDate != null) {
                        val diffDay = (currentDate - startDate) / DAYS
                        if (diffDay >= 335) {
                            val format = Date().time.formatDate("yyyyMMdd")
                            Logger.d("dana SIGNUP_DATE_FIRST_PUSH_DATE = $format")
                            PreferenceUtils.putString("SIGNUP_DATE_FIRST_PUSH_DATE", format)

                            NotificationUtils(BuddyApp.app.applicationContext).showLocalNotification(
                                PushData(EnumApp.PushLandingPage.TERMS.page, 0, Policy.PolicyType.PRIVACY_HISTORY.value),
                                getString(R.string.personal_info_push_title),
                                getString(R.string.personal_info_push_msg)
                            )
                        }
                    }
                }
            } else {
                val format = Date().time.formatDate("yyyyMMdd")
                Logger.d("dana format = $format")
                PreferenceUtils.putString("SIGNUP_DATE", format)
            }
        }
    }

    /**
     * 설정 -> 거리 유닛에 따라 초기값 설정
     */
    private fun checkDistanceUnit() {
        val distanceUnit = resources.getStringArray(R.array.distance_unit)
        if (distanceUnit.isNotEmpty()) {
            // 설정 -> 거리 유닛에 따라 설정값 저장
            val value = PreferenceUtils.getString("PREF_DISTANCE_UNIT", distanceUnit.first())
            if (!value.isNullOrEmpty()) {
                PreferenceUtils.putString("PREF_DISTANCE_UNIT", value)
            } else {
                // Reached only when the read yields null or empty; UserUtils.checkCallingCode()
                // returning true picks the last array entry, otherwise the first.
                if (UserUtils.checkCallingCode()) {
                    PreferenceUtils.putString("PREF_DISTANCE_UNIT", resources.getStringArray(R.array.distance_unit).last())
                } else {
                    PreferenceUtils.putString("PREF_DISTANCE_UNIT", resources.getStringArray(R.array.distance_unit).first())
                }
            }
        }
    }

    /**
     * 이벤트 팝업 당일엔 킬지 안킬지
     */
    private fun showEventPopup(banner: Banner) {
        // 이벤트 팝업
        val todayDate = Date().time.formatDate("yyyyMMdd")
        // The literal default "yyyyMMdd" never equals a formatted date, so with nothing stored the
        // popup shows.
        val notShowing = PreferenceUtils.getString("PREF_EVENT_NOT_SHOWING", "yyyyMMdd")
        // Hidden only when the stored date equals today's; on the next day the strings differ and
        // it shows again.
        if (notShowing != null && todayDate != notShowing) {
            PopupUtils.showEventPopup(
                supportFragmentManager,
                banner,
                { isChecked ->
                    if (isChecked) {
                        PreferenceUtils.putString("PREF_EVENT_NOT_SHOWING", Date().time.formatDate("yyyyMMdd"))
                    }

                    showSetLocationPopup()
                },
                {
                    // A non-null link from the banner opens in the browser.
                    it?.let { url -> browse(url) }
                }
            )
        } else {
            showSetLocationPopup()
        }
    }

    /**
     * 국가, 지역 설정 팝업
     */
    private fun showSetLocationPopup() {
        val countryCode = UserUtils.getCountryCode()
        // Shows when the country code is missing or empty, or when the region code is null and
        // this check has not yet run in this view model; the flag is set first, so a missing
        // region alone prompts only once.
        if (countryCode == null || countryCode.isEmpty() || (isNull(UserUtils.getRegionCode()) && !viewModel.isCheckedLocationSetting)) {
            viewModel.isCheckedLocationSetting = true
            PopupUtils.showSetLocationPopup(this, supportFragmentManager, {
                // Uses request code 102, which onActivityResult matches to reload the view model
                // after a successful edit.
                startActivityForResult(Intent(this, EditLocationActivity::class.java), 102)
            }, {
                // Dismissing without editing continues to the marketing step.
                showMarketingPopup()
            })
        } else {
            showMarketingPopup()
        }
    }

    /**
     * 마케팅 팝업
     */
    private fun showMarketingPopup() {
        val currentTimeMillis = Date().time
        // With no stored time the default 0 gives a very large day count, so then only the
        // agreement flag and the session flag can hold the popup back.
        val prefAgreedMarketingTime = PreferenceUtils.getLong("PREF_AGREED_MARKETING_TIME", 0L)
        val prefAgreedMarketing = PreferenceUtils.getBoolean("PREF_AGREED_MARKETING", false)
        // Example: a time stored 45 days ago gives 45 ≥ 30 and passes; one stored 10 days ago
        // gives 10 and the popup is skipped.
        val daysSinceAgreed = (currentTimeMillis - prefAgreedMarketingTime) / DAYS

        if (!prefAgreedMarketing && !viewModel.isCheckedMarketing && daysSinceAgreed >= DAYS30) {
            // The flag and time are stored before the popup appears, whatever the user then
            // chooses; the choice itself goes to updateAgreementStatus.
            PreferenceUtils.putBoolean("PREF_AGREED_MARKETING", true)
            PreferenceUtils.putLong("PREF_AGREED_MARKETING_TIME", Date().time)
            PopupUtils.showMarketingPopup(this, supportFragmentManager) {
                Logger.d("dana showMarketingPopup")
                viewModel.updateAgreementStatus(Agreement.Contract.Marketing, it)
                viewModel.checkEvent(EventType.Advertisement)
            }
        } else {
            // The advertisement check runs on both paths, after the popup callback or straight
            // away, so the popup chain ends here.
            viewModel.checkEvent(EventType.Advertisement)
        }

        // Set on both paths, so within one view model the marketing popup appears at most once.
        viewModel.isCheckedMarketing = true
    }

    /**
     * 페이스북 설정 및 테스트 FB ID 등록
     */
    private fun initFacebook() {
        Logger.d("initFacebook")

        // Starts the Audience Network SDK before the test-device list is set.
        AudienceNetworkAds.initialize(this)
        AdSettings.setTestMode(false)
        FacebookSdk.setIsDebugEnabled(false)

        // The device's ANDROID_ID is hashed with md5 and uppercased into the id registered as an
        // Audience Network test device.
        val android_id = Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
        val deviceId = md5(android_id).uppercase(Locale.getDefault())

        Logger.d("android_id = $android_id deviceId = $deviceId")

        val testDevices = ArrayList<String>()
        testDevices.add(deviceId)

        AdSettings.addTestDevices(testDevices)
    }

    private fun md5(string: String): String {
        var md5Str = ""
        try {
            val digest = MessageDigest.getInstance("MD5")
            // The input is hashed as its UTF-8 bytes.
            digest.update(string.toByteArray(charset("UTF-8")))
            val messageDigest = digest.digest()
            val hexString = StringBuffer()
            // Each byte is masked to 0–255 and offset by 256 so its base-16 form has three digits,
            // and substring(1) drops the leading 1. Example: 0x0A gives 10 + 256 = 266, then
            // "10a", then "0a".
            for (aMessageDigest in messageDigest) {
                // 두 자리 16진수로 맞춤
                hexString.append(Integer.toString((aMessageDigest.toInt() and 0xff) + 256, 16).substring(1))
            }

            md5Str = hexString.toString()
        } catch (exception: NoSuchAlgorithmException) {
            exception.printStackTrace()
        } catch (exception: UnsupportedEncodingException) {
            exception.printStackTrace()
        }

        return md5Str
    }

    private fun initBilling() {
        // Releases any earlier manager before building a new one 100 ms later on the main thread;
        // the timer subscription goes to addToDisposable.
        billingManager?.destroy()
        val disposable = Observable.timer(100, TimeUnit.MILLISECONDS)
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                billingManager = BillingManager(this@MainActivity, billingUpdatesListener)
            }

        addToDisposable(disposable)
    }

    private val billingUpdatesListener = object : BillingManager.BillingUpdatesListener {
        override fun onBillingClientSetupFinished() {
            Logger.d("onBillingClientSetupFinished")

            // skuList is rebuilt from the loaded store items; if storeItems is null, the previous
            // list is queried again.
            viewModel.storeItems.value?.let {
                skuList.clear()
                for (product in it) {
                    skuList.add(product.productId)
                }
            }
            // The INAPP listener starts the SUBS query, so one-time items are requested before
            // subscriptions.
            billingManager?.querySkuDetailsAsync(
                BillingClient.ProductType.INAPP,
                skuList,
                skuDetailsResponseListener
            )
        }

        override fun onConsumeFinished(billingResult: BillingResult?, purchaseToken: String?) {
            Logger.d("onConsumeFinished token = $purchaseToken\t result = ${billingResult?.responseCode}")

            // clear user viewModel purchase list
            if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                // A successful consume shows the verification message and clears the purchase
                // state.
                consumeAfter()
            }

            // acknowledge 여부 확인 필요
            if ("buddy.vip.monthly" == consumeItem?.products?.firstOrNull() || "buddy.vip.annually" == consumeItem?.products?.firstOrNull()) {
                return
            }

            if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                return
            }

            if (billingResult?.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
                return
            }

            Logger.d("dana error inapp mainactivity")

            PopupUtils.showDefaultPopup(
                supportFragmentManager,
                getString(R.string.failed_payment),
                buttonRight = getString(R.string.confirm),
                buttonLeft = getString(R.string.cancel),
                confirmed = {
                    consumeItem?.let {
                        billingManager?.consumeAsync(it)
                    }
                }, cancelled = {}
            )
        }

        override fun onPurchasesUpdated(purchases: List<Purchase>?) {
            // purchases updater callback
            Logger.d("MainActivity onPurchasesUpdated")

            // Handled in a main-thread coroutine before the view model is called.
            CoroutineScope(Dispatchers.Main).launch {
                if (purchases.isNullOrEmpty().not()) {
                    Logger.d("purchases.size() = ${purchases?.size}")

                    // Only the last purchase in the update is sent for verification.
                    val purchase = purchases!!.last()

                    Logger.d("onPurchasesUpdated = $purchases")

                    val listProductId = purchase.products
                    // Subscription ids are verified only while not yet acknowledged; any other
                    // product is verified as a consumable, which leads through onSuccessVerify to
                    // consumeVerify.
                    when {
                        "buddy.vip.monthly" == listProductId.firstOrNull() || "buddy.vip.annually" == listProductId.firstOrNull() -> {
                            // subscription
                            // 인앱결제 결제 성공후 아직 Acknowledge 여부를 체크하지 않은 상태인 경우
                            if (!purchase.isAcknowledged) {
                                // 아직 Acknowledge 이 안된 상태인 경우에는 해당 작업을 처리하도록 한다.
                                viewModel.verification(purchase = purchase, isSub = true)
                            }
                        }

                        else -> {
                            // consume 처리 inapp
                            viewModel.verification(purchase = purchase)
                        }
                    }
                }
            }
        }

        override fun onAcknowledgePurchaseResult(billingResult: BillingResult?) {
            Logger.d("onAcknowledgePurchaseResult getResponseCode = ${billingResult?.responseCode}")
            // Only an OK acknowledgement shows the stored message and clears the purchase state.
            if (billingResult?.responseCode == BillingClient.BillingResponseCode.OK) {
                acknowledgePurchaseAfter()
            }
        }

        override fun onUserCancel() {
            Logger.d("onUserCancel")
            // Cancel and failure both clear the view model's dataProgress flag without showing a
            // popup.
            viewModel.dataProgress = false
        }

        override fun onPurchasesFailed(responseCode: Int) {
            viewModel.dataProgress = false
        }
    }

    fun consumeAfter() {
        CoroutineScope(Dispatchers.Main).launch {
            Logger.d("consumeAfter requestStoreInfo veriyMessage = $verifyMessage")

            // The message is the second value of the latest onSuccessVerify pair; dataProgress is
            // cleared only when the user confirms the popup.
            viewModel.onSuccessVerify.value?.let {
                PopupUtils.showConfirmPopup(supportFragmentManager, activity, it.second) {
                    viewModel.dataProgress = false
                }
            }

            // clear
            verifyMessage = null
            // verifyMessage, consumeItem and both purchase holders are reset, so the next purchase
            // starts from an empty state.
            consumeItem = null
            viewModel.clearPurchase()
            billingManager?.clearPurchase()
        }
    }

    fun acknowledgePurchaseAfter() {
        CoroutineScope(Dispatchers.Main).launch {
            Logger.d("consumeAfter requestStoreInfo verifyMessage = $verifyMessage")

            // Unlike consumeAfter, the message comes from verifyMessage set in
            // acknowledgeSubscription, and confirming the popup changes nothing else.
            verifyMessage?.let {
                PopupUtils.showConfirmPopup(supportFragmentManager, activity, it) {}
            }

            // clear
            verifyMessage = null
            consumeItem = null
            viewModel.clearPurchase()
            billingManager?.clearPurchase()
        }
    }

    private fun consumeVerify(purchase: Purchase?) {
        // Stored before consuming so onConsumeFinished can check the product id and offer a retry;
        // a null purchase is stored, but nothing is consumed.
        consumeItem = purchase
        purchase?.let { billingManager?.consumeAsync(it) }
    }

    private fun acknowledgeSubscription(purchase: Purchase?, message: String?) {
        // Both values are kept until onAcknowledgePurchaseResult reaches acknowledgePurchaseAfter,
        // which shows the message and clears them.
        consumeItem = purchase
        verifyMessage = message
        purchase?.let { billingManager?.acknowledgePurchase(it) }
    }

    private val skuDetailsResponseListener = ProductDetailsResponseListener { billingResult, productDetailList ->
        Logger.d("onProductDetailsResponse billingResult = " + billingResult.responseCode)
        val list: ArrayList<ProductDetails> = ArrayList()
        // Only an OK response contributes details; an empty result leaves the view model's list as
        // it was.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (productDetail in productDetailList) {
                list.add(productDetail)
            }
        }
        if (list.isNotEmpty()) {
            viewModel.setProductDetailsList(list)
        }
        // The subscription query runs whatever the INAPP result was, as long as subSkuList has
        // entries.
        if (subSkuList.size > 0) {
            billingManager?.querySkuDetailsAsync(
                BillingClient.ProductType.SUBS,
                subSkuList,
                skuDetailsSubsResponseListener
            )
        }
    }

    private val skuDetailsSubsResponseListener = ProductDetailsResponseListener { billingResult, productDetailList ->
        Logger.d("onProductDetailsResponse billingResult = " + billingResult.responseCode)
        val list: ArrayList<ProductDetails> = ArrayList()
        // Filters the same way as the one-time listener; this one ends the query chain and stores
        // the subscription details separately.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (productDetail in productDetailList) {
                list.add(productDetail)
            }
        }
        if (list.isNotEmpty()) {
            viewModel.setProductDetailsListSubs(list)
        }
    }
}

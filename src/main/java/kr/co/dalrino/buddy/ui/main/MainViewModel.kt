/*
 * Main-screen view model that holds the LiveData the main screen observes: tab selection, guide,
 * event and location popups, advertisement state, policy URLs, store items, billing product
 * details and purchase-verification results. Server requests go through the inherited call helper,
 * which takes the request, a numeric code and success and failure callbacks. The startup event
 * chain runs checkSurpriseEvent, then checkEvent, then checkEventAfterCall, then getPopup, which
 * ends in either an event banner or the location-setting signal. The private isCheckedAttendance
 * and isCheckedEventPopup flags make that chain request popups at most once per view model
 * instance. Location reports are throttled by a timestamp kept in preferences.
 */
package kr.co.dalrino.buddy.ui.main

import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.orhanobut.logger.Logger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.core.ConstData
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.data.chat.ChatRepository
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.lobby.LobbyRepository
import kr.co.dalrino.buddy.data.point.PointRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.models.Banner
import kr.co.dalrino.buddy.models.Product
import kr.co.dalrino.buddy.models.enums.EventType
import kr.co.dalrino.buddy.models.responses.etc.Policy
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.TrackingUtils
import kr.co.dalrino.buddy.utils.UserUtils

/**
 * Only lobbyRepository, etcRepository and pointRepository become properties here; chatRepository
 * and userRepository are passed to BaseMessageViewModel, so the uses of those names inside member
 * functions resolve to members inherited from it.
 */
class MainViewModel(
        private val lobbyRepository: LobbyRepository,
        chatRepository: ChatRepository,
        private val etcRepository: EtcRepository,
        userRepository: UserRepository,
        private val pointRepository: PointRepository
) : BaseMessageViewModel(userRepository, chatRepository, etcRepository) {
    private val inSelectTab = MutableLiveData<EnumApp.MainPage>()
    /**
     * The getter returns the same MutableLiveData as the private field, so observers of this
     * property can also write to it.
     */
    val onSelectTab: MutableLiveData<EnumApp.MainPage> get() = inSelectTab
    /**
     * Read from preferences once, at construction, with a default of true, so the guide shows
     * until something stores false under that key; nothing in this class writes it.
     */
    private val inShowGuide = MutableLiveData<Boolean>(PreferenceUtils.getBoolean("PREF_SHOW_GUIDE", true))
    private val inShowEventPopup = MutableLiveData<Banner>()
    val onShowGuide = inShowGuide
    val onShowEventPopup: MutableLiveData<Banner> get() = inShowEventPopup

    /**
     * Fired with call() and carries no payload; getPopup uses it to ask the screen to check
     * whether the location-setting popup is needed.
     */
    private val inShowSetLocationPopup = SingleLiveEvent<Void>()
    val onShowSetLocationPopup = inShowSetLocationPopup

    /**
     * Receives the server message from a successful advertisement setEvent that returned data.
     */
    private val inIsCompletedAdvertisement = MutableLiveData<String>()
    val onIsCompletedAdvertisement = inIsCompletedAdvertisement

    /**
     * Holds true when the advertisement event has not been taken part in today, and false after a
     * failed check.
     */
    private val inShowAdvertisement = MutableLiveData<Boolean>()
    val onShowAdvertisement get() = inShowAdvertisement

    private val inShowTab = MutableLiveData<Boolean>(true)
    val onShowTab get() = inShowTab

    private val inUrl = MutableLiveData<String>()
    val onUrl: MutableLiveData<String> get() = inUrl

    /**
     * Both private flags start false and are only ever set to true here, so their guarded steps
     * run once per view model instance.
     */
    private var isCheckedAttendance: Boolean = false // 출석
    private var isCheckedEventPopup: Boolean = false // 이벤트 팝업
    var isCheckedLocationSetting: Boolean = false // 위치설정
    var isCheckedMarketing: Boolean = false // 마케팅

    /**
     * A cached profile is used directly only when it has a non-empty nickname; otherwise the
     * inherited getProfile fetches it.
     */
    fun init() {
        val profile = UserUtils.getProfile()
        if (profile == null || profile.nickname.isNullOrEmpty()) {
            getProfile()
        } else {
            myProfile.value = profile
        }
    }

    fun setSelectTab(page: EnumApp.MainPage) {
        inSelectTab.value = page
    }


    override fun statusLocation(latitude: Double, longitude: Double) {
        val currentTime = System.currentTimeMillis()
        // A default of 0 makes minDiff very large, so the first report after install is always
        // sent once both tokens exist.
        val lastLocationUpdateDate = PreferenceUtils.getLong("PREF_UPDATE_LOCATION_DATE", 0L)
        // This is the whole minutes since the last stored update, and the update is sent only
        // when it exceeds 3.
        val minDiff = (currentTime - lastLocationUpdateDate) / (1000 * 60)
        // For example, a stored update 5 minutes old gives minDiff 5 and sends; at 3 minutes 59
        // seconds the division truncates to 3, and the update is skipped.
        if (!UserUtils.getUserToken().isNullOrEmpty() && !UserUtils.getRefreshToken()
                        .isNullOrEmpty() && minDiff > 3) {
            CoroutineScope(Dispatchers.IO).launch {
                var lat = latitude
                var lon = longitude

                // Out-of-range latitudes are pinned to the nearer pole, so 95.0 becomes 90.0 and
                // -100.0 becomes -90.0.
                if (lat !in -90.0..90.0) {
                    lat = if (lat > 0.0) {
                        90.0
                    } else {
                        -90.0
                    }
                }
                if (lon !in -180.0..180.0) {
                    lon = if (lon > 0.0) {
                        -180.0
                    } else {
                        180.0
                    }
                }

                call(
                        userRepository.updateStatus(latitude = lat, longitude = lon),
                        80,
                        { response ->
                            if (response.isSuccess) {
                                // The time stored is the one captured before the request, and it
                                // is written only on success, so a failed update is retried on the
                                // next call.
                                PreferenceUtils.putLong("PREF_UPDATE_LOCATION_DATE", currentTime)
                            }
                        },
                        {
                        })
            }
        }
    }

    /**
     * The first call runs the Surprise check; once attendance is marked, it goes straight to
     * getPopup, which does nothing after its first request.
     */
    fun checkSurpriseEvent() {
        if (!isCheckedAttendance) {
            checkEvent()
        } else {
            getPopup()
        }
    }

    val purchaseItem = MutableLiveData<Product>()

    fun clearPurchase() {
        // postValue sets null asynchronously, so observers must handle a null product.
        purchaseItem.postValue(null)
    }

    val storeItems = MutableLiveData<ArrayList<Product>>()

    private val inProductDetails = MutableLiveData<ArrayList<ProductDetails>>()
    val onProductDetails: MutableLiveData<ArrayList<ProductDetails>> get() = inProductDetails

    private val inSuccessVerify = MutableLiveData<Pair<Purchase, String?>>()
    val onSuccessVerify: MutableLiveData<Pair<Purchase, String?>> get() = inSuccessVerify

    private val inSuccessSubsVerify = MutableLiveData<Pair<Purchase, String?>>()
    val onSuccessSubsVerify: MutableLiveData<Pair<Purchase, String?>> get() = inSuccessSubsVerify

    fun setProductDetailsList(productDetailsList: ArrayList<ProductDetails>) {
        inProductDetails.value = productDetailsList
    }

    /**
     * An existing list is extended in place and set again, so the same list object given to
     * setProductDetailsList also gains the subscription entries; for example, 3 in-app details
     * plus 2 subscription details give one list of 5.
     */
    fun setProductDetailsListSubs(productDetailsList: ArrayList<ProductDetails>) {
        val arrayList = inProductDetails.value
        if (arrayList != null) {
            arrayList.addAll(productDetailsList)
            inProductDetails.value = arrayList
        } else {
            inProductDetails.value = productDetailsList
            Logger.d("skudetail = ${inProductDetails.value}")
        }
    }

    /**
     * Marks attendance and then fetches popups at most once; on success one banner is chosen at
     * random, and any failure or missing data falls back to the location-setting signal.
     */
    private fun getPopup() {
        isCheckedAttendance = true // 이벤트 출석처리 했으면, 체크하는걸로

        if (!isCheckedEventPopup) {
            isCheckedEventPopup = true
            call(etcRepository.getPopups(), 3002, { response ->
                if (response.isSuccess && null != response.data) {
                    response.data?.let { inShowEventPopup.postValue(it.random()) }
                } else {
                    inShowSetLocationPopup.call() //위치설정팝업 요청 필요 여부 확인
                }
            }, {
                // 팝업 실패하더라도 이후 처리 필요
                inShowSetLocationPopup.call() //위치설정팝업 요청 필요 여부 확인
            })
        }
    }

    /**
     * Only a successful response with data updates the cached point and passes its
     * participatedToday value; every other outcome reports participatedToday as false.
     */
    fun checkEvent(eventType: EventType = EventType.Surprise, checkAdView: Boolean = false) {
        call(lobbyRepository.getEvent(eventType), 3000, { response ->
            if (response.isSuccess && null != response.data) {
                response.data?.let { eventResponse ->
                    //포인트 갱신
                    UserUtils.setPoint(eventResponse.currentPoint)
                    checkEventAfterCall(this, checkAdView, eventType, response.isSuccess, eventResponse.participatedToday)
                }
            } else {
                checkEventAfterCall(this, checkAdView, eventType, response.isSuccess, false)
            }

        }, {
            checkEventAfterCall(this, checkAdView, eventType, false, false)
        })
    }

    /**
     * For Surprise, every outcome ends in getPopup, and only success sets the attendance flag. For
     * Advertisement, a success posts only when checkAdView is true, while a failure always posts
     * false. Other event types do nothing.
     */
    private fun checkEventAfterCall(mainViewModel: MainViewModel, checkAdView: Boolean, eventType: EventType, isSuccess: Boolean, participatedToday: Boolean) {
        when (eventType) {
            EventType.Surprise -> {
                if (isSuccess) {
                    mainViewModel.isCheckedAttendance = true
                    if (!participatedToday) {
                        mainViewModel.getPopup()
                    } else {
                        mainViewModel.getPopup()
                    }
                } else {
                    mainViewModel.getPopup()
                }
            }
            EventType.Advertisement -> {
                if (isSuccess) {
                    if (checkAdView) {
                        mainViewModel.inShowAdvertisement.postValue(!participatedToday)
                    }
                } else {
                    mainViewModel.inShowAdvertisement.postValue(false)
                }
            }
            else -> {}
        }
    }

    fun setEvent(eventType: EventType, isCompleted: Boolean? = null) {
        // The success callback runs for both successful and unsuccessful responses; only the
        // failure callback handles errors from the call itself.
        call(lobbyRepository.setEvent(eventType, isCompleted), 3001, {
            //이벤트 성공, 실패와 관계없이 처리 필요
            when (eventType) {
                EventType.Surprise -> {
                    getPopup()
                }
                EventType.Advertisement -> {
                    if (it.isSuccess && it.data != null) {
                        inIsCompletedAdvertisement.postValue(it.message)
                    }
                }
                else -> {}
            }
        }, {
            when (eventType) {
                EventType.Surprise -> {
                    getPopup()
                }
                EventType.Advertisement -> {
                    // Re-checking with checkAdView false posts nothing if the check succeeds and
                    // posts false if it fails.
                    checkEvent(EventType.Advertisement, false)
                }
                else -> {}
            }
        })
    }

    fun getUrl(policyType: Policy.PolicyType) {
        // A successful response without data posts nothing; failures post the message to the
        // inherited failureMessage.
        call(etcRepository.getPolicyUrl(policyType), 115, {
            if (it.isSuccess) {
                it.data?.let { policy ->
                    inUrl.postValue(policy.url)
                }
            } else {
                failureMessage.postValue(it.message)
            }
        }, {
            failureMessage.postValue(it)
        })
    }

    fun savedMessage() {
        val last = PreferenceUtils.getString("CHAT_ROOM_LIST_DOWNSYNC_LAST_TIME", "")
        // A full room download runs only while no last-sync time is stored; that time is written
        // only when the pinned or default list is non-empty, so an empty response repeats the
        // download on the next call.
        if (last.isNullOrEmpty()) {
            dataProgress = true

            call(chatRepository.getRoomsAll(), 7878, {
                if (it.isSuccess) {
                    it.data?.let { allRoomsResponse ->
                        if (allRoomsResponse.pinned.size > 0) {
                            PreferenceUtils.putString("CHAT_ROOM_LIST_DOWNSYNC_LAST_TIME", System.currentTimeMillis().toString())
                            // The default rooms are synchronized only from the completion callback
                            // of the pinned sync, so pinned rooms are written first.
                            synchronizeDB(allRoomsResponse.pinned, {
                                if (allRoomsResponse.default.size > 0) {
                                    synchronizeDB(allRoomsResponse.default)
                                }
                            })
                        } else if (allRoomsResponse.default.size > 0) {
                            PreferenceUtils.putString("CHAT_ROOM_LIST_DOWNSYNC_LAST_TIME", System.currentTimeMillis().toString())
                            synchronizeDB(allRoomsResponse.default)
                        }
                    }
                }
            }, {
                failureMessage.postValue(it)
            })
        }
    }

    fun getStore() {
        // dataProgress is cleared on both the success and failure paths, whatever the response
        // contains.
        call(pointRepository.getStore(), 1020, {
            dataProgress = false
            if (it.isSuccess) {
                it.data?.let { items ->
                    val productList = ArrayList<Product>(items)
                    storeItems.postValue(productList)
                }
            }
        }, {
            dataProgress = false
        })
    }

    /**
     * @param isSub true 일 경우 구독에 대한 성공 처리
     */

    fun verification(retry: Boolean = false, purchase: Purchase, signedDate: String? = null, isSub: Boolean = false) {
        // Sends the purchase's original JSON and signature with the retry flag and signedDate. On
        // success, the cached point and VIP state are updated when data is present, and then the
        // purchase and server message go to the subscription or the one-time result LiveData,
        // depending on isSub. Failures post nothing.
        call(pointRepository.verification(retry, purchase.originalJson, signedDate, purchase.signature), 1018, {
            if (it.isSuccess) {
                it.data?.let { targetPoint ->
                    UserUtils.setPoint(targetPoint.point)
                    UserUtils.setVip(targetPoint.isVip)
                }
                if (isSub) {
                    TrackingUtils.vipSubscriptionActive()
                    // The toast showing the tracking event key appears only when
                    // ConstData.isTrackToast() is true, and it is set with value rather than
                    // postValue.
                    if (ConstData.isTrackToast()) {
                        inShowToastDialog.value = "track event key = ${TrackingUtils.vipSubscriptionActive}"
                    }
                    inSuccessSubsVerify.postValue(Pair(purchase, it.message))
                } else {
                    inSuccessVerify.postValue(Pair(purchase, it.message))
                }

            }
        }, {
        })
    }

}

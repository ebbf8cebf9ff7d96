/*
 * Base view model for the app's screens: it exposes LiveData and SingleLiveEvent outputs that
 * views observe, and turns repository results into those outputs plus values stored through
 * UserUtils and PreferenceUtils. Every request goes through the generic call helper, which clears
 * the progress flag on each outcome and handles token trouble by expiring the session or logging
 * in again. Login runs as login, then existUser, which saves the tokens and picks the next screen
 * event from the login type. On construction it publishes the cached profile or fetches one from
 * the server.
 */
package kr.co.dalrino.buddy.ui

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.core.ConstData
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.extensions.call
import kr.co.dalrino.buddy.location.D2LocationManager
import kr.co.dalrino.buddy.models.Agreement
import kr.co.dalrino.buddy.models.Banner
import kr.co.dalrino.buddy.models.Block
import kr.co.dalrino.buddy.models.Friends
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.enums.LoginType
import kr.co.dalrino.buddy.models.eventbus.EBFriendChange
import kr.co.dalrino.buddy.models.eventbus.EBUpdateUnreadCount
import kr.co.dalrino.buddy.models.responses.user.LoginResponse
import kr.co.dalrino.buddy.ui.base.BaseViewModel
import kr.co.dalrino.buddy.utils.FileManager
import kr.co.dalrino.buddy.utils.getResizedPhotoFileFromUri
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.SystemUtils
import kr.co.dalrino.buddy.utils.TrackingUtils
import kr.co.dalrino.buddy.utils.UserUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

/**
 * Subclasses receive both repositories through this constructor; userRepository backs every
 * request made here, while etcRepository is only held.
 */
abstract class BaseAppViewModel(
    private val userRepository: UserRepository,
    private val etcRepository: EtcRepository
) : BaseViewModel() {

    val locale = MutableLiveData<Locale>(Locale.getDefault())
    val version = MutableLiveData<String>("2.0.47")
    val goToBack = SingleLiveEvent<Void>()
    val goToTutorial = SingleLiveEvent<Void>()
    val goToDeactivated = SingleLiveEvent<Block>()
    val goToBlocked = SingleLiveEvent<Block>()
    val goToReportDeactivated = SingleLiveEvent<Block>()
    /**
     * Renaming the generated getter lets the explicit getFailureMessage below exist without a JVM
     * signature clash; both return the same LiveData.
     */
    @get:JvmName("failureMessageData")
    val failureMessage = MutableLiveData<String>()
    fun getFailureMessage() = failureMessage
    val failureNetwork = MutableLiveData<Boolean>(false)
    val expireToken = MutableLiveData<String>()
    val defaultPopupMessage = MutableLiveData<String>()

    /**
     * Subclasses write through the protected field, and the public getter hands out the same
     * MutableLiveData instance rather than a read-only view.
     */
    protected val inDataProgress = MutableLiveData<Boolean>()
    val onDataProgress: MutableLiveData<Boolean>
        get() = inDataProgress

    protected val inErrorMsg = MutableLiveData<String>()
    val onErrorMsg: MutableLiveData<String>
        get() = inErrorMsg

    protected val inShowToastDialog = MutableLiveData<String>()
    val onShowToastDialog: MutableLiveData<String>
        get() = inShowToastDialog

    protected val inCheckFcm = MutableLiveData<Boolean>()
    val onCheckFcm: MutableLiveData<Boolean>
        get() = inCheckFcm

    val showGenderClickPopup = SingleLiveEvent<Void>()
    val showCountryPopup = SingleLiveEvent<Void>()
    val showRegionPopup = SingleLiveEvent<Void>()
    val showSendOrderPopup = SingleLiveEvent<Void>()
    val showSendCountPopup = SingleLiveEvent<Void>()

    /**
     * Evaluated once when the view model is created, so it goes stale if the permission changes
     * later unless something reassigns or updates it.
     */
    var hasLocationPermission = MutableLiveData<Boolean>(D2LocationManager.getInstance().hasD2PermissionLocation(BuddyApp.getApp()))

    val requestLocationPermission = SingleLiveEvent<Void>()
    val isCompletedLeave = SingleLiveEvent<String>()
    /**
     * Same getter rename as failureMessage, so getMyProfile can coexist with the property.
     */
    @get:JvmName("myProfileData")
    val myProfile = MutableLiveData<Profile>()
    fun getMyProfile() = myProfile
    val unreadCount = MutableLiveData<Int>()
    /**
     * Both badges start visible when their preference keys have never been written, because the
     * default passed is true.
     */
    val showReviewBadge = MutableLiveData<Boolean>(PreferenceUtils.getBoolean("PREF_SHOWING_VERSION_BADGE", true))
    val showNoticeBadge = MutableLiveData<Boolean>(PreferenceUtils.getBoolean("PREF_SHOW_NOTICE_BADGE", true))
    val failureNickname = MutableLiveData<String>()
    val showExitEventPopup = MutableLiveData<Banner>()
    val showToast = MutableLiveData<String>()

    enum class View {
        Main,
        Other
    }

    /**
     * A missing cached profile, or one without a nickname, triggers a server fetch with
     * View.Other. getProfile does nothing without a user token, so myProfile can stay unset here.
     */
    init {
        val profile = UserUtils.getProfile()
        if(profile?.nickname.isNullOrEmpty()) getProfile()
        else myProfile.value = profile
    }

    open fun onBackClick() {
        goToBack.call()
    }

    /**
     * A null progress value reads as false, since only an explicit true counts as showing.
     */
    var dataProgress: Boolean
        get() = inDataProgress.value == true
        /**
         * The setter gets its own JVM name so it doesn't clash with the setDataProgress function
         * it delegates to.
         */
        @JvmName("putDataProgress") set(value) = setDataProgress(value)

    fun setDataProgress(isShow: Boolean) {
        inDataProgress.value = isShow
    }

    fun onLocationPermissionClick() {
        requestLocationPermission.call()
    }

    /**
     * No-op hook that subclasses override to react to a location fix.
     */
    open fun statusLocation(latitude: Double, longitude: Double) {

    }

    fun onClickGender(){
        showGenderClickPopup.call()
    }

    fun onCountryClick(){
        showCountryPopup.call()
    }

    fun onRegionClick(){
        showRegionPopup.call()
    }

    fun onSendOrderClick(){
        showSendOrderPopup.call()
    }

    fun onSendCountClick(){
        showSendCountPopup.call()
    }
    
    /**
     * The view argument only changes the failureNetwork flag on failure: getProfile(View.Main)
     * posts true with the message, while the default View.Other posts false. On success the
     * profile is cached and broadcast as the user's own friend entry.
     */
    fun getProfile(view: View = View.Other) {
        if(UserUtils.getUserToken()?.isNotEmpty() == true) {
            call(userRepository.getProfile(), 104, { response ->
                if (response.isSuccess) {
                    response.data?.let {
                        myProfile.postValue(it)
                        UserUtils.setProfile(it)
                        EventBus.getDefault().post(EBFriendChange(Friends(EnumApp.FriendType.My.value, it), false))
                    }
                } else {
                    failureNetwork.postValue(View.Main == view)
                    failureMessage.postValue(response.message)
                }
            }, {
                failureNetwork.postValue(View.Main == view)
                failureMessage.postValue(it)
            })
        }
    }

    /**
     * The stored preference takes the server's returned isAgreed, not the requested agreed value.
     * The when must cover every Contract value, and request failures are ignored.
     */
    fun updateAgreementStatus(type: Agreement.Contract, agreed: Boolean) {
        if (!UserUtils.getUserToken().isNullOrEmpty()) {
            call(userRepository.updateAgreement(type, agreed), 101, { response ->
                if (response.isSuccess) response.data?.let {
                    when (type) {
                        Agreement.Contract.Marketing -> PreferenceUtils.putBoolean("PREF_AGREED_MARKETING", it.isAgreed)
                        Agreement.Contract.Location -> PreferenceUtils.putBoolean("PREF_AGREE_LOCATION", it.isAgreed)
                    }
                }
            }, {})
        }
    }

    fun getUnread() {
        // Unlike the other token checks this one only rejects null, so empty tokens still send the
        // request.
        if (UserUtils.getUserToken() == null || UserUtils.getRefreshToken() == null) return
        call(userRepository.unread(), 81, { response ->
            if (response.isSuccess) response.data?.let { EventBus.getDefault().post(EBUpdateUnreadCount(it.toInt())) }
        }, {})
    }

    /**
     * Progress is switched on here, and the call helper switches it off on every outcome. On
     * success local state is wiped before isCompletedLeave fires with the server's message.
     */
    fun leave(reason: String, index: Int) {
        Logger.d("leave reason = " + reason + " index = " + index)
        val data: MutableMap<String, Any> = mutableMapOf()
        data["index"] = index
        data["reason"] = reason
        setDataProgress(true)
        call(userRepository.leave(data), 103, { response ->
            if (response.isSuccess) {
                clear()
                isCompletedLeave.postValue(response.message)
            } else {
                failureMessage.postValue(response.message)
            }
        }, {
            failureMessage.postValue(it)
        })
    }

    /**
     * Clears system state, then user info, then starts the message deletion, which finishes
     * asynchronously after clear returns.
     */
    fun clear() {
        SystemUtils.clear()
        UserUtils.clearUserInfo()
        deleteMessages()
    }


    fun deleteMessages() {
        // The coroutine runs on a new scope, not one tied to this view model, so clearing the view
        // model does not cancel the deletion.
        CoroutineScope(Dispatchers.IO).launch { userRepository.deleteMessages() }
    }

    /**
     * A failed or empty FCM token result ends here silently, so handler never runs in that case.
     * Otherwise the token is stored and then uploaded.
     */
    fun setDeviceToken(handler: (() -> Unit)? = null) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) return@OnCompleteListener
            val token = task.result
            if (token.isNullOrEmpty()) return@OnCompleteListener

            PreferenceUtils.putString("deviceToken", token)
            Logger.d("alex setDeviceToken")
            updateDeviceToken(handler)
        })
    }

    /**
     * The handler runs only on a successful response, and upload failures are ignored. QA builds
     * additionally toast the token either way.
     */
    fun updateDeviceToken(handler: (() -> Unit)? = null) {
        val data: MutableMap<String, String> = mutableMapOf()
        data["deviceToken"] = UserUtils.getDeviceToken()
        data["timezone"] = SystemUtils.getSystemTimeZone()
        call(userRepository.setDeviceToken(data), 1019, { response ->
            if (SystemUtils.isQa()) showToast.postValue("TOKEN : ${UserUtils.getDeviceToken()})")
            if (response.isSuccess) handler?.invoke()
        }, {})
    }


    /**
     * A rejected nickname reports on failureNickname: if the server returns data, that data is
     * formatted into check_word_error_format, otherwise the server message is used. Transport
     * errors go to failureMessage instead.
     */
    fun checkNickname(nickname: String, checkType: String, handler: () -> Unit) {
        call(userRepository.checkNickname(nickname, checkType), 111, { response ->
            if (response.isSuccess) handler()
            else failureNickname.postValue(
                if (response.data != null)
                    String.format(BuddyApp.getApp().getString(R.string.check_word_error_format), response.data)
                else
                    response.message)
        }, {
            failureMessage.postValue(it)
        })
    }

    fun expireToken(message: String) {
        expireToken.postValue(message)
    }

    /**
     * idx picks the temp file name, so parts built in one batch with distinct indexes don't
     * overwrite each other's resized files. The part's filename is the resized file's name, not
     * the source Uri's.
     */
    fun prepareEachFilePartList(idx: Int, fileUri: Uri, photoType: EnumApp.UploadPhotoType, rotation: Float = 0f): MultipartBody.Part {
        val partName = when (photoType) {
            EnumApp.UploadPhotoType.FEED -> "photos"
            EnumApp.UploadPhotoType.INQUIRY -> "files"
        }
        val filename = FileManager.getTempPhotoFileName(idx)
        val resizedFile = getResizedPhotoFileFromUri(BuddyApp.getApp(), fileUri, filename, rotation)
        val photoReqBody = RequestBody.create("image/*".toMediaTypeOrNull(), resizedFile)

        Logger.d("MultipartBody.Part = $fileUri $idx $partName $filename")
        return MultipartBody.Part.createFormData(partName, resizedFile.name, photoReqBody)
    }

    /**
     * The request carries the auth token, device token and device IDFA, which is sent as an empty
     * string when it was never stored.
     */
    fun login(authToken: String, callType: String = "", isJoin: Boolean = false) {
        val deviceToken = UserUtils.getDeviceToken()
        val deviceId = PreferenceUtils.getString("PREF_DEVICE_IDFA", "") ?: ""

        val data: MutableMap<String, Any> = mutableMapOf()
        data["authToken"] = authToken
        data["deviceToken"] = deviceToken
        data["deviceIdfa"] = deviceId

        // Success requires both a success flag and a non-null data body; anything else posts the
        // server message as a failure.
        call(userRepository.login(data), 102, { response ->
            if (response.isSuccess && response.data != null) {
                TrackingUtils.loginFirstSuccess()
                // This assigns value directly, while the neighbouring updates use postValue.
                if (ConstData.isTrackToast) inShowToastDialog.value = "track event key = ${TrackingUtils.getLoginFirstSuccess()}"
                val profile = response.data.profile
                if (profile != null) {
                    myProfile.postValue(profile)
                    UserUtils.setProfile(profile)
                }
                // The server message is passed on and is shown only if the login type turns out to
                // be Expired.
                existUser(response.data, response.message, callType)
            } else failureMessage.postValue(response.message)
        }, {
            failureMessage.postValue(it)
        })
    }


    /**
     * Tokens are saved before branching, so Deactivated, Blocked, ReportDeactivated and Expired
     * responses store them too. The default message applies when the caller omits one.
     */
    fun existUser(response: LoginResponse, message: String = BuddyApp.getApp().getString(R.string.expire_token_message), callType: String = "") {
        Logger.d("##### existUser: tokens saved")
        UserUtils.saveTokens(response.authToken, response.accessToken, response.refreshToken)

        when (LoginType.getType(response.type)) {
            LoginType.Activated -> {
                // Marketing consent given during the terms step is synced once. A zero stored time
                // means it was never recorded, and writing the current time blocks repeats on
                // later logins.
                val isAgreedMarketing = PreferenceUtils.getBoolean("PREF_TERMS_AGREED_MARKETING", false)
                val time = PreferenceUtils.getLong("PREF_AGREED_MARKETING_TIME", 0L)
                if(isAgreedMarketing && time == 0L) {
                    PreferenceUtils.putBoolean("PREF_AGREED_MARKETING", true)
                    PreferenceUtils.putLong("PREF_AGREED_MARKETING_TIME", Date().time)
                    Logger.d("alex existUser isAgreedMarketing && time == 0L updateAgreementStatus")
                    updateAgreementStatus(Agreement.Contract.Marketing, isAgreedMarketing)
                }

                // A non-empty callType refreshes notification settings and asks the view to check
                // FCM. The re-login from call passes no callType, so an Activated result there
                // leads to goToTutorial.
                if (callType.isNotEmpty()) {
                    updateNotification()
                    inCheckFcm.value = true
                } else goToTutorial.call()
            }
            LoginType.Deactivated -> goToDeactivated.postValue(response.block)
            LoginType.Blocked -> goToBlocked.postValue(response.block)
            LoginType.ReportDeactivated -> goToReportDeactivated.postValue(response.block)
            LoginType.Expired -> expireToken(message)
        }
    }


    /**
     * Copies the four notification flags into preferences when data is present; request failures
     * leave the stored flags unchanged.
     */
    fun updateNotification() {
        call(userRepository.getNotificationInfo(), 600, { response ->
            if (response.isSuccess && response.data != null) {
                val data = response.data
                PreferenceUtils.putBoolean("PREF_RECEIVED_PUSH", data.isReceivedPush)
                PreferenceUtils.putBoolean("PREF_PREVIEW_PUSH", data.previewPush)
                PreferenceUtils.putBoolean("PREF_SHOWING_BADGE", data.isShowingBadge)
                PreferenceUtils.putBoolean("PREF_APP_INFO_PUSH", data.appInfoPush)
            }
        }, {
        })
    }

    /**
     * Each caller passes its own throwableCode to the call extension, and the subscription is
     * added to disposeBag. Every one of the four callbacks clears the progress flag before doing
     * its own work.
     */
    fun <T> call(repository: Observable<T>, throwableCode: Int = 0, onSuccess: (data: T) -> Unit, onFailure: (message: String) -> Unit) {
        repository.call(
            disposeBag,
            throwableCode,
            {
                setDataProgress(false)
                onSuccess(it)
            },
            {
                setDataProgress(false)
                onFailure(it)
            },
            {
                // This path does not call onFailure; callers' error handlers are not told
                // about an expired token.
                setDataProgress(false)
                expireToken(it)
            },
            {
                // Log in again with the stored token, or expire the session if there is none
                setDataProgress(false)
                // For example, an empty or missing stored token skips login and expires the
                // session with the default expire_token_message.
                val token = UserUtils.getUserToken()
                if (!token.isNullOrEmpty()) login(token)
                else {
                    val message = BuddyApp.getApp().getString(R.string.expire_token_message)
                    expireToken(message)
                }
            }
        )
    }
}

package kr.co.dalrino.buddy.utils

import android.os.Bundle

import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.kochava.tracker.Tracker
import com.kochava.tracker.events.Events
import com.orhanobut.logger.Logger

import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.models.enums.Gender

/**
 * Each event goes to Firebase, Facebook and Kochava under the same name; the "unique" path also
 * keys a stored boolean preference by that event name.
 */
object TrackingUtils {

    /**
     * 파이어베이스 로그 기록
     * <br></br>
     * https://firebase.google.com/docs/analytics/android/start
     * <br></br>
     * https://firebase.google.com/docs/analytics/android/devtools
     *
     * @param eventName
     */
    private fun setTrackFirebase(eventName: String?) {
        setTrackFirebase(eventName, Bundle())
    }

    /**
     * 파이어베이스 로그 기록
     * <br></br>
     * https://firebase.google.com/docs/analytics/android/start
     * <br></br>
     * https://firebase.google.com/docs/analytics/android/devtools
     *
     *
     * @param eventName
     * @param bundle 기록할 bundle 데이터. key, value 데이터
     */
    private fun setTrackFirebase(eventName: String?, bundle: Bundle) {

        val firebase = FirebaseAnalytics.getInstance(BuddyApp.app.applicationContext)
        // Throws if eventName is null; every caller here passes a non-null constant.
        firebase.logEvent(eventName!!, bundle)

    }

    /**
     * 페북 로깅
     *
     * @param key
     */
    private fun setTrackFacebook(key: String?) {
        val facebook = AppEventsLogger.newLogger(BuddyApp.app.applicationContext)
        facebook.logEvent(key)
    }

    // 코카바 로깅
    private fun trackKochava(key: String) {
        Logger.d("trackKochava key $key")
        Events.getInstance().send(key)
        Logger.d("Kochava started: ${Tracker.getInstance().isStarted}")
    }

    /**
     * 한번만 로깅
     *
     * @param key
     */
    private fun setTrackMultiUnique(key: String?) {
        // The flag is written only after all three sends, so if one throws, the flag stays false
        // and the next call sends the event again.
        if (!PreferenceUtils.getBoolean(key, false)) {
            Logger.d("setTrackMulti key = $key")
            setTrackFirebase(key)
            setTrackFacebook(key)
            trackKochava(key!!)
            PreferenceUtils.putBoolean(key, true)
            return
        }
        Logger.d("setTrackMulti unique no call")
    }

    /**
     * 사용자 선택으로 로깅.
     *
     * @param key
     */
    private fun setTrackMulti(key: String?) {
        Logger.d("setTrackMulti key = $key")
        setTrackFirebase(key)
        setTrackFacebook(key)
        trackKochava(key!!)
        // This also sets the once-only flag, so a later setTrackMultiUnique with the same key
        // would send nothing.
        PreferenceUtils.putBoolean(key, true)
    }

    // - login_first_success: 최초 로그인 시(한번만)
    fun loginFirstSuccess() {
        setTrackMultiUnique(LOGIN_FIRST_SUCCESS)
    }

    fun getLoginFirstSuccess(): String {
        return LOGIN_FIRST_SUCCESS
    }

    // - signup_intro_view: 회원가입 버튼 클릭 했을 때
    fun signupIntroView() {
        setTrackMulti(SIGNUP_INTRO_VIEW)
    }

    fun getSignupIntroView(): String {
        return SIGNUP_INTRO_VIEW
    }

    // - signup_terms_agreed: 약관 동의 완료 시(다음 버튼 클릭 시)
    fun signupTermsAgreed() {
        setTrackMultiUnique(SIGNUP_TERMS_AGREED)
    }

    fun getSignupTermsAgreed(): String {
        return SIGNUP_TERMS_AGREED
    }

    // - signup_phone_verified: 이메일 인증 완료 시
    fun signupPhoneVerified() {
        // The event string sent is "signup_phone_verified", whatever the constant's name says.
        setTrackMultiUnique(SIGNUP_PHOTO_VERIFIED)
    }

    fun getSignupPhoneVerified(): String {
        return SIGNUP_PHOTO_VERIFIED
    }

    // - signup_complete: 기기 생성 및 최초 사용자 설정 완료 시(Tap You!)원래 방식
    fun signupComplete(gender: Gender) {
        // Any gender other than Female is logged as male. The gendered event is sent before the
        // combined one, and each has its own once-only flag.
        when (gender) {
            Gender.Female -> signupCompleteFemale()
            else -> signupCompleteMale()
        }
        setTrackMultiUnique(SIGNUP_COMPLETE)
    }

    fun getSignupComplete(): String {
        return SIGNUP_COMPLETE
    }

    private fun signupCompleteMale() {
        setTrackMultiUnique(
            SIGNUP_COMPLETE_MALE
        )
    }

    fun getSignupCompleteMale(): String {
        return SIGNUP_COMPLETE_MALE
    }

    private fun signupCompleteFemale() {
        setTrackMultiUnique(
            SIGNUP_COMPLETE_FEMALE
        )
    }

    fun getSignupCompleteFemale(): String {
        return SIGNUP_COMPLETE_FEMALE
    }

    // - signup_complete: 기기 생성 및 최초 사용자 설정 완료시.
    fun signupCompleteDevice() {
        setTrackMultiUnique(SIGNUP_COMPLETE_DEVICE)
    }

    fun getSignupCompleteDevice(): String {
        return SIGNUP_COMPLETE_DEVICE
    }


    // - chat_first_message_sent: 최초 메세지 발송(한번만)
    fun chatFirstMessageSent() {
        setTrackMultiUnique(CHAT_FIRST_MESSAGE_SENT)
    }

    fun getChatFirstMessageSent(): String {
        return CHAT_FIRST_MESSAGE_SENT
    }

    // - chat_multi_message_sent: 메시지 발송이 3회 이상 일 경우(한번만)
    fun chatMultiMessageSent() {
        setTrackMultiUnique(CHAT_MULTI_MESSAGE_SENT)
    }

    fun getChatMultiMessageSent(): String {
        return CHAT_MULTI_MESSAGE_SENT
    }

    // - attendance_reward_received: 출석체크로 첫 코인 획득 시(한번만)
    fun attendanceRewardReceived() {
        setTrackMultiUnique(ATTENDANCE_REWARD_RECEIVED)
    }

    fun getAttendanceRewardReceived(): String {
        return ATTENDANCE_REWARD_RECEIVED
    }

    // - vip_subscription_active: VIP 구독이 yes일 경우(한번만)
    fun vipSubscriptionActive() {
        setTrackMultiUnique(VIP_SUBSCRIPTION_ACTIVE)
    }

    fun getVipSubscriptionActive(): String {
        return VIP_SUBSCRIPTION_ACTIVE
    }

    // - etc_attend_get_free: 출석 도장으로 포인트 획득 시
    fun etcAttendGetFree() {
        setTrackMulti("etc_attend_get_free")
    }

    // Property forms of the key getters, read by the "track event key" toasts.
    @get:JvmName("signupIntroViewKey") val signupIntroView get() = getSignupIntroView()
    @get:JvmName("signupTermsAgreedKey") val signupTermsAgreed get() = getSignupTermsAgreed()
    @get:JvmName("signupPhoneVerifiedKey") val signupPhoneVerified get() = getSignupPhoneVerified()
    @get:JvmName("signupCompleteKey") val signupComplete get() = getSignupComplete()
    @get:JvmName("signupCompleteDeviceKey") val signupCompleteDevice get() = getSignupCompleteDevice()
    @get:JvmName("chatFirstMessageSentKey") val chatFirstMessageSent get() = getChatFirstMessageSent()
    @get:JvmName("chatMultiMessageSentKey") val chatMultiMessageSent get() = getChatMultiMessageSent()
    @get:JvmName("attendanceRewardReceivedKey") val attendanceRewardReceived get() = getAttendanceRewardReceived()
    @get:JvmName("vipSubscriptionActiveKey") val vipSubscriptionActive get() = getVipSubscriptionActive()
}

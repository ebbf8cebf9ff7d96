/*
 * Shared base for app screens that adds account-state handling, lock-screen gating and location
 * reporting on top of BaseActivity. onCreate watches the device language and restarts into
 * MainActivity when it differs from the saved one. observeViewModel first fetches the
 * LocationManager, then binds the view model's toast, block, deactivation, loading, finish and
 * reset streams to BaseAppObserver instances. onResume may open the lock screen after a long
 * background stay and, for logged-in users with location permission, saves and reports the last
 * known position. The three block-screen methods and navigateToMain all end by finishing the
 * current activity.
 */
package kr.co.dalrino.buddy.ui.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.AppContextHolder
import gp.d_2
import java.util.Locale
import kr.co.dalrino.buddy.fcm.MyFirebaseMessagingService
import kr.co.dalrino.buddy.models.Block
import kr.co.dalrino.buddy.models.eventbus.EBFinish
import kr.co.dalrino.buddy.ui.block.BlockedActivity
import kr.co.dalrino.buddy.ui.block.DeactivatedActivity
import kr.co.dalrino.buddy.ui.block.ReportDeactivatedActivity
import kr.co.dalrino.buddy.ui.components.DefaultAppBarView
import kr.co.dalrino.buddy.ui.etc.settings.LockScreenActivity
import kr.co.dalrino.buddy.ui.main.MainActivity
import listener.AppBarListener
import location.LocationHelper
import logging.AppLogger
import util.AgoraManager
import util.PreferenceStore
import viewmodel.BaseAppObserver
import viewmodel.BaseViewModel

abstract class BaseAppActivity<B : ViewDataBinding, VM : BaseViewModel>(
    @LayoutRes contentLayoutId: Int,
) : BaseActivity<B, VM>(contentLayoutId) {
    /**
     * Optional app bar. A subclass has to assign it before observeViewModel runs, because that is
     * the only place its listener gets attached.
     */
    @JvmField
    var appBar: DefaultAppBarView? = null
    /**
     * Assigned in observeViewModel. While it is still null, onResume skips the location lookup
     * entirely.
     */
    @JvmField
    var locationManager: LocationManager? = null
    open fun setPushViewType(viewType: MyFirebaseMessagingService.Companion.ViewType) {
        MyFirebaseMessagingService.setPushViewType(viewType)
    }

    /**
     * Resets the view model, posts an EBFinish event, then starts MainActivity and finishes this
     * screen.
     */
    open fun resetToMain() {
        getViewModel().reset()
        d_2.b().e(EBFinish())
        navigateToMain(this)
    }

    fun hideKeyboard(view: View) {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmField
    var loadingView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AgoraManager.observe(getViewModel().pipOnLeaveEnabled, getLifecycleOwner(), BaseAppObserver(this, 0))

        // Check current app language and update if system language changed
        val currentLocale = Locale.getDefault().language
        // Defaults to the current language, so on a first run with nothing saved the two values
        // match and no restart happens.
        val savedLocale = PreferenceStore.getString("PREF_CURRENT_LOCALE", currentLocale)

        // Example: saved "ko", device now "en" → "en" is stored, MainActivity is started with
        // CLEAR_TOP | NEW_TASK and this activity finishes, while onCreate itself still returns
        // normally.
        if (savedLocale != null && Locale.getDefault().language != savedLocale) {
            // Language changed - update saved locale and restart app
            PreferenceStore.putString("PREF_CURRENT_LOCALE", Locale.getDefault().language)

            // Restart app to apply new language
            navigateToMain(this)
        }
    }

    /**
     * Passing 0, 0 suppresses the transition animation when this screen is left.
     */
    override fun onPause() {
        overridePendingTransition(0, 0)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        AppLogger.debug("FCM Token : [REDACTED]")

        // 잠금화면 자신에서는 다시 잠금화면을 띄우지 않는다
        if (this is LockScreenActivity) return

        val useLockScreen = PreferenceStore.getBoolean("PREF_LOCK_SCREEN", false)

        if (useLockScreen) {
            // A stored background time of 0 means none was recorded, and then the lock screen is
            // never shown.
            val time = PreferenceStore.getPreferences().getLong("PREF_LAST_BG_TIME", 0)

            if (time != 0L) {
                // 백그라운드 이동 후 60초가 경과한 경우에만 잠금화면 실행
                if (System.currentTimeMillis() - time >= 60 * 1000) {
                    // Example: backgrounded at t=10,000 ms and resumed at t=75,000 ms → 65,000 ≥
                    // 60,000, so the verification lock screen opens. Execution still continues
                    // into the location code below.
                    val intent = Intent(this@BaseAppActivity, LockScreenActivity::class.java)
                    intent.putExtra("IS_EDIT", false)
                    intent.putExtra("IS_VERIFY", true)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
        }

        // Runs on every resume except in LockScreenActivity, which returned early above.
        LocationHelper.instance.refresh()

        // 로그인 상태라면 마지막 위치를 저장하고 뷰모델에 전달
        if (LocationHelper.hasPermission(AppContextHolder.getContext())) {
            val userToken = PreferenceStore.getString("user_token", null)
            if (!userToken.isNullOrEmpty()) {
                var latitude: Double? = null
                var longitude: Double? = null
                if (locationManager != null) {
                    // The GPS fix is preferred. The network provider is used only when GPS has no
                    // last known location.
                    var location =
                        locationManager!!.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    if (location == null) {
                        location =
                            locationManager!!.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
                    }
                    if (location != null) {
                        latitude = location.latitude
                        longitude = location.longitude
                    }
                }
                // Both values stay null when there is no manager or no cached fix, and then
                // nothing is saved or sent.
                if (latitude != null && longitude != null) {
                    // Coordinates are stored as decimal strings, e.g. 37.5 → "37.5".
                    PreferenceStore.putString("PREF_LOCATION_LATITUDE", latitude.toString())
                    PreferenceStore.putString("PREF_LOCATION_LONGITUDE", longitude.toString())
                    getViewModel().updateLocation(latitude, longitude)
                }
            }
        }
    }

    open fun onPrepareViews() {}

    /**
     * 하위 클래스가 필요할 때 재정의하는 훅. [observeViewModel]에서 호출된다.
     */
    open fun onPrepareData() {}

    fun setLoading(loadingView: View?) {
        this.loadingView = loadingView
    }

    override fun observeViewModel() {
        // Assigned before onPrepareData runs, so the subclass hook already sees the location
        // manager.
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        onPrepareData()
        // Each call resets the push view type to Main. Subclasses can change this by overriding
        // setPushViewType.
        setPushViewType(MyFirebaseMessagingService.Companion.ViewType.Main)
        getViewModel().also {
            // Each view-model stream gets its own BaseAppObserver, bound to this activity and tied
            // to the lifecycle owner.
            AgoraManager.observe(it.toastMessage, getLifecycleOwner(), BaseAppObserver(this, 1))
            AgoraManager.observe(it.blockedEvent, getLifecycleOwner(), BaseAppObserver(this, 2))
            AgoraManager.observe(it.deactivatedEvent, getLifecycleOwner(), BaseAppObserver(this, 3))
            AgoraManager.observe(it.reportDeactivatedEvent, getLifecycleOwner(), BaseAppObserver(this, 4))
            AgoraManager.observe(it.loadingEvent, getLifecycleOwner(), BaseAppObserver(this, 5))
            AgoraManager.observe(it.finishEvent, getLifecycleOwner(), BaseAppObserver(this, 6))
            AgoraManager.observe(it.resetEvent, getLifecycleOwner(), BaseAppObserver(this, 7))
        }
        if (appBar != null) {
            appBar!!.setListener(AppBarListener(this, 14))
        }
    }

    open fun onSubscribeEvents() {}
    open fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * NEW_TASK | CLEAR_TASK clears the existing task, so BlockedActivity starts in a fresh task. A
     * null block just closes this screen without navigating anywhere.
     */
    fun showBlockedScreen(block: Block?) {
        if (block != null) {
            val activity: Activity = getActivity()
            val intent = Intent(activity, BlockedActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("INTENT_BLOCKED_TIME", block.blockedTime)
            activity.startActivity(intent)
            finish()
        } else {
            finish()
        }
    }

    /**
     * Same flow as showBlockedScreen, but it also passes the restricted time to
     * DeactivatedActivity.
     */
    fun showDeactivatedScreen(block: Block?) {
        if (block != null) {
            val activity: Activity = getActivity()
            val intent = Intent(activity, DeactivatedActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("INTENT_BLOCKED_TIME", block.blockedTime)
            intent.putExtra("INTENT_RESTRICTED_TIME", block.restrictedTime)
            activity.startActivity(intent)
            finish()
        } else {
            finish()
        }
    }

    /**
     * Same flow again, passing the report count to ReportDeactivatedActivity.
     */
    fun showReportDeactivatedScreen(block: Block?) {
        if (block != null) {
            val activity: Activity = getActivity()
            val intent = Intent(activity, ReportDeactivatedActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra("INTENT_BLOCKED_TIME", block.blockedTime)
            intent.putExtra("INTENT_REPORT_COUNT", block.reportCount)
            activity.startActivity(intent)
            finish()
        } else {
            finish()
        }
    }

    companion object {
        const val DEFAULT_FLAGS: Int = 0

        /**
         * CLEAR_TOP | NEW_TASK brings back a MainActivity already in the task by clearing the
         * screens above it. Afterwards the calling activity is always finished.
         */
        @JvmStatic
        fun navigateToMain(context: BaseAppActivity<*, *>) {
            val intent = Intent(context, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }

            context.startActivity(intent)

            context.finish()
        }
    }
}

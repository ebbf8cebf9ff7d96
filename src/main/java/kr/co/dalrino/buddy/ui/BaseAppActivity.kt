/*
 * Base activity for the app's screens that ties a data-bound view model to shared popups,
 * navigation and location tracking. onCreate checks the network, observes the view model's toast
 * and restarts into the main screen when the device language has changed since the last stored
 * value. initializeView then maps the view model's failure, token-expiry, tutorial, block and
 * exit-event LiveData to popups and screen changes. onResume starts network location updates and
 * onPause removes them, and each fix is written to preferences. Subclasses adjust behaviour
 * through hooks such as setDefaultAppBarView, onLeftClick, afterFailurePopup and moveBack.
 */
package kr.co.dalrino.buddy.ui

import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding

import com.google.android.gms.ads.AdView
import com.orhanobut.logger.Logger


import kotlin.jvm.JvmStatic

import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.fcm.MyFirebaseMessagingService
import kr.co.dalrino.buddy.location.D2LocationManager
import kr.co.dalrino.buddy.models.Banner
import kr.co.dalrino.buddy.models.Block
import kr.co.dalrino.buddy.models.Message
import kr.co.dalrino.buddy.models.eventbus.EBFinish
import kr.co.dalrino.buddy.models.eventbus.PushData
import kr.co.dalrino.buddy.ui.base.BaseActivity
import kr.co.dalrino.buddy.ui.block.BlockedActivity
import kr.co.dalrino.buddy.ui.block.DeactivatedActivity
import kr.co.dalrino.buddy.ui.block.ReportDeactivatedActivity
import kr.co.dalrino.buddy.ui.components.DefaultAppBarView
import kr.co.dalrino.buddy.ui.components.ItemSettingsView
import kr.co.dalrino.buddy.ui.intro.AgreementActivity
import kr.co.dalrino.buddy.ui.main.MainActivity
import kr.co.dalrino.buddy.utils.NetworkUtils
import kr.co.dalrino.buddy.utils.NotificationUtils
import kr.co.dalrino.buddy.utils.PopupUtils
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.SystemUtils
import kr.co.dalrino.buddy.utils.UserUtils

import org.greenrobot.eventbus.EventBus

/**
 * The subclass supplies its layout resource and binding type, and its view model must extend
 * BaseAppViewModel so the LiveData observed below exist.
 */
abstract class BaseAppActivity<B : ViewDataBinding, VM : BaseAppViewModel>(private val layoutResId: Int) :
    BaseActivity<B, VM>(layoutResId) {

    /**
     * Stays null unless a subclass assigns it by calling useDefaultAppBarView from its
     * setDefaultAppBarView override; while it is null, no back or end click listener is attached.
     */
    protected var defaultAppBarView: DefaultAppBarView? = null
    /**
     * A null value turns startLoading and stopLoading into no-ops.
     */
    var loading: View? = null

    var locationManager: LocationManager? = null
    private var location: Location? = null
    var adView: AdView? = null

    companion object {
        /**
         * Coordinates are stored as decimal strings from Double.toString, both by the listener and
         * by updateLocation.
         */
        const val PREF_LOCATION_LATITUDE = "PREF_LOCATION_LATITUDE"
        const val PREF_LOCATION_LONGITUDE = "PREF_LOCATION_LONGITUDE"

        const val PREF_CURRENT_LOCALE = "PREF_CURRENT_LOCALE"

        /**
         * Both attributes must be set in the layout for this adapter to apply; version "1.2" with
         * showReviewBadge true shows "v 1.2" with the badge visible.
         */
        @BindingAdapter(value = ["app:version", "app:showReviewBadge"])
        @JvmStatic
        fun version(itemSettingsView: ItemSettingsView, version: String, showReviewBadge: Boolean) {
            itemSettingsView.setContents("v $version")
            itemSettingsView.visibilityBadge(showReviewBadge)
        }
    }

    /**
     * A notification is shown only when the stored push preference is true (it counts as off when
     * unset) and the type differs from the Quit value; it is built with the application context
     * rather than this activity.
     */
    open fun receivedMessage(
        index: Int?,
        title: String?,
        message: String?,
        sequence: Int?,
        badge: Int,
        type: String?,
    ) {
        if (PreferenceUtils.getBoolean(
                "PREF_RECEIVED_PUSH",
                false
            ) &&
            Message.Type.Quit.value != type
        ) {
            val context = BuddyApp.app.applicationContext
            NotificationUtils(context).displayNotification(index, title, message, badge)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a network the method returns early, so the toast observer and locale check are
        // skipped, and confirming the popup closes the screen.
        if (!NetworkUtils.isConnectedNetwork(activity)) {
            PopupUtils.showDefaultPopup(
                supportFragmentManager, getString(R.string.failure_network_message),
                confirmText = getString(R.string.confirm),
                onConfirm = { activity.finish() }
            )
            return
        }
        viewModel.showToast.observe(lifecycleOwner, this::showToast)

        // The current language is the default, so on a first run with nothing stored the values
        // match and nothing happens.
        val preLocale = PreferenceUtils.getString(PREF_CURRENT_LOCALE, SystemUtils.getLanguage())

        if (preLocale != null) {
            if (SystemUtils.getLanguage() != preLocale) {
                // Restart App
                PreferenceUtils.putString(PREF_CURRENT_LOCALE, SystemUtils.getLanguage())
                // Stores the new language first, then relaunches MainActivity and finishes this
                // screen, so the restart runs only once per change.
                startMainActivity()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Logger.d("FCM Token : ${PreferenceUtils.getString("deviceToken", "")}")
        // Paired with removeUpdates in onPause, so updates are registered only while the screen is
        // in front.
        updateLocation()
    }

    override fun onPause() {
        NetworkUtils.isConnectedNetwork(activity)
        overridePendingTransition(0, 0)
        // Done before super.onPause, so the listener is unregistered while the activity is still
        // resumed.
        locationManager?.removeUpdates(locationListener)
        super.onPause()
    }

    /**
     * locationManager is assigned here, so updateLocation has nothing to act on until this has
     * run.
     */
    override fun initializeView() {
        // Location
        locationManager =
            getSystemService(Context.LOCATION_SERVICE) as LocationManager?

        setDefaultAppBarView()
        // Called with no argument, which sets the Main view type; a subclass overrides it to
        // report a different screen to the messaging service.
        setPushViewType()

        viewModel.failureMessage.observe(lifecycleOwner, this::failureMessage)
        viewModel.expireToken.observe(lifecycleOwner, this::expireToken)
        viewModel.goToTutorial.observe(lifecycleOwner) { startTutorial() }

        viewModel.goToBlocked.observe(lifecycleOwner, this::moveToBlocked)
        viewModel.goToDeactivated.observe(lifecycleOwner, this::moveToDeactivated)
        viewModel.goToReportDeactivated.observe(lifecycleOwner, this::moveToReportDeactivated)
        viewModel.showExitEventPopup.observe(lifecycleOwner, this::showExitEventPopup)

        // Must follow setDefaultAppBarView above, since a listener is attached only if the
        // subclass supplied the bar; the end button is routed to the onLeftClick hook.
        defaultAppBarView?.setListener(object : DefaultAppBarView.Listener {
            override fun onBackClick() {
                moveBack()
            }

            override fun onEndClick() {
                onLeftClick()
            }
        })
    }

    open fun setDefaultAppBarView() {}

    /**
     * The property defaultAppBarView already produces a JVM setter with this name and parameter
     * type, so this method is renamed on the JVM to avoid the clash.
     */
    @JvmName("useDefaultAppBarView")
    fun setDefaultAppBarView(view: DefaultAppBarView) {
        defaultAppBarView = view
    }

    open fun setPushViewType(viewType: MyFirebaseMessagingService.Companion.ViewType = MyFirebaseMessagingService.Companion.ViewType.Main) {
        MyFirebaseMessagingService.pushViewType = viewType
    }

    open fun onLeftClick() {}

    /**
     * Each fix is saved to preferences before it is passed to the view model, so later readers of
     * the stored values get the latest position.
     */
    private val locationListener = object : LocationListener {
        @Deprecated("Deprecated in Java")
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        }

        override fun onLocationChanged(location: Location) {
            val latitude = location.latitude
            val longitude = location.longitude
            PreferenceUtils.putString(
                PREF_LOCATION_LATITUDE,
                location.latitude.toString()
            )
            PreferenceUtils.putString(
                PREF_LOCATION_LONGITUDE,
                location.longitude.toString()
            )

            viewModel.statusLocation(latitude, longitude)
        }

        override fun onProviderEnabled(provider: String) {}

        override fun onProviderDisabled(provider: String) {}
    }

    /**
     * Returns silently without location permission or without a non-empty user token, and only the
     * second check is needed before requesting updates.
     */
    fun updateLocation() {
        if (D2LocationManager.getInstance().hasD2PermissionLocation(BuddyApp.app) == false) return

        if (UserUtils.getUserToken()?.isNotEmpty() == true) {
            // Zero minimum time and distance ask the network provider for every change it reports.
            locationManager?.requestLocationUpdates(
                LocationManager.NETWORK_PROVIDER,
                0,
                0F,
                locationListener
            )

            // Preferences are seeded from the last GPS fix while network updates arrive; when no
            // GPS fix exists, the stored values stay unchanged.
            val lastKnownLocation = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
            val latitude = lastKnownLocation?.latitude
            val longitude = lastKnownLocation?.longitude

            if (latitude != null && longitude != null) {
                PreferenceUtils.putString(
                    PREF_LOCATION_LATITUDE,
                    latitude.toString()
                )
                PreferenceUtils.putString(
                    PREF_LOCATION_LONGITUDE,
                    longitude.toString()
                )
            }
        }
    }

    /**
     * Confirming finishes the screen when failureNetwork is true and otherwise calls
     * afterFailurePopup; failureNetwork must hold a value by then because of the non-null
     * assertion.
     */
    open fun failureMessage(message: String) {
        PopupUtils.showConfirmPopup(supportFragmentManager, activity, message) {
            if (viewModel.failureNetwork.value!!) {
                finish()
            } else {
                afterFailurePopup()
            }
        }
    }

    open fun afterFailurePopup() {}

    /**
     * Once confirmed, the view model is cleared and the agreement screen opens with NEW_TASK and
     * CLEAR_TASK, which removes every activity in the current task.
     */
    fun expireToken(message: String) {
        PopupUtils.showConfirmPopup(supportFragmentManager, activity, message) {
            viewModel.clear()
            val intent = Intent(this@BaseAppActivity, AgreementActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        }
    }

    private fun startLoading() {
        loading?.visibility = View.VISIBLE
    }

    private fun stopLoading() {
        loading?.visibility = View.GONE
    }

    open fun afterGrantedPermission() {

    }

    /**
     * The pushData argument is not forwarded; EBFinish is posted so EventBus subscribers can close
     * themselves before the main screen opens.
     */
    open fun startTutorial(pushData: PushData? = null) {
        viewModel.updateNotification()

        EventBus.getDefault().post(EBFinish())
        startMainActivity()
    }

    /**
     * CLEAR_TOP reuses an existing MainActivity in the stack and closes those above it, and this
     * screen also finishes itself; the extra key "PUSHDATA" is added only when pushData is
     * non-null.
     */
    fun startMainActivity(pushData: PushData? = null) {
        val intent = Intent(this, MainActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        if (pushData != null) {
            intent.putExtra("PUSHDATA", pushData)
        }
        startActivity(intent)
        finish()
    }

    open fun moveBack() {
        finish()
    }

    /**
     * A null block still finishes this screen without opening anything; the two methods below
     * follow the same pattern.
     */
    fun moveToBlocked(block: Block?) {
        if (block != null) {
            BlockedActivity.startActivity(activity, block)
            finish()
        } else {
            finish()
        }
    }

    fun moveToDeactivated(block: Block?) {
        if (block != null) {
            DeactivatedActivity.startActivity(activity, block)
            finish()
        } else {
            finish()
        }
    }

    fun moveToReportDeactivated(block: Block?) {
        if (block != null) {
            ReportDeactivatedActivity.startActivity(activity, block)
            finish()
        } else {
            finish()
        }
    }

    private fun showExitEventPopup(banner: Banner) {
        PopupUtils.showExitPopup(supportFragmentManager, banner)
    }

    /**
     * A null link is ignored, and any exception thrown while starting the view intent, such as
     * having no app to handle it, is swallowed.
     */
    fun goToEvent(link: String?) {
        if (link == null) return

        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(link)
            )
            activity.startActivity(intent)
        } catch (e: Exception) {

        }
    }

    /**
     * Flag 0 hides the keyboard unconditionally, for the window that holds the given view.
     */
    fun hideKeyboard(view: View) {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

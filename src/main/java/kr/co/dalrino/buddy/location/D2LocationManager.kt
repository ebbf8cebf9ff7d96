package kr.co.dalrino.buddy.location

import android.Manifest
import android.content.Context
import android.location.Geocoder
import android.location.Location
import android.os.Handler
import android.os.Looper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.orhanobut.logger.Logger
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.extensions.isApplicationForeground
import kr.co.dalrino.buddy.models.eventbus.EBLatLng
import kr.co.dalrino.buddy.models.eventbus.EBLocationPermission
import kr.co.dalrino.buddy.utils.PermissionUtil
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.SystemUtils
import org.greenrobot.eventbus.EventBus

/**
 * 위치 매니저
 * GMS 버전을 사용함
 *
 */
class D2LocationManager private constructor() {

    interface OnLocationRequestListener {
        /**
         * 위치정보 요청 후 결과를 받는다
         *
         * @param location 위치정보
         */
        fun onResultLocationRequest(location: Location?)

        /**
         * 위치 요청 시 서버 업데이트 상태 UI 처리
         *
         * @param isShowProgress progress 표시 여부
         */
        fun onProgressLocationRequest(isShowProgress: Boolean?)
    }

    private var mFusedLocationClient: FusedLocationProviderClient? = null
    private lateinit var mLocationRequest: LocationRequest
    private var isStartedLocationUpdateClient = false
    private var isCallbackedLocationInfo = false // 최초 위치 콜백 처리 여부
    private var isCallbackInit: Boolean = false

    private var isShowedGPSRationale = false

    private var locale: Locale? = null

    /**
     * 현재 위치
     */
    private var mCurrentLocation: Location? = null

    var retryCnt = 0
    private var mTimer: Timer? = null
    private var mTimerTask: TimerTask? = null

    var onLocationUpdateListener: OnLocationRequestListener? = null

    /**
     * 위치 변경
     *
     * @param listener 변경 리스너
     */
    fun setLocationUpdateListener(listener: OnLocationRequestListener?) {
        this.onLocationUpdateListener = listener
    }

    /* 위치콜백 */
    var locationCallback: LocationCallback =
            object : LocationCallback() {
                // Runs on the main thread because updates are requested with the main looper.
                // Every fix refreshes the stored coordinates, but only the first fix after each
                // start does the rest of the work.
                override fun onLocationResult(locationResult: LocationResult) {
                    super.onLocationResult(locationResult)
                    val locations = locationResult.locations
                    if (locations.size > 0) {
                        mCurrentLocation = locations[locations.size - 1] // The last location in the list is the newest
                        mCurrentLocation?.let {
                            val nLat = it.latitude
                            val nLng = it.longitude
                            lastLati = nLat
                            lastLongi = nLng
                            // Cleared in startLocationUpdateClient, so each start reports its
                            // first fix to the server and listener exactly once.
                            if (!isCallbackedLocationInfo) {
                                isCallbackedLocationInfo = true

                                PreferenceUtils.putString("PREF_LOCATION_LATITUDE", it.latitude.toString())
                                PreferenceUtils.putString("PREF_LOCATION_LONGITUDE", it.longitude.toString())

                                // Handler() binds to the current thread's looper, which is main
                                // here, so the server update and listener calls run after this
                                // callback returns.
                                Handler().post { reqUpdateLocationStatusToServer(true, nLat, nLng) }

                                // A start with isCallbackInit = true suppresses the permission
                                // event for one fix only; the flag is then cleared.
                                if (!isCallbackInit) {
                                    EventBus.getDefault().post(EBLocationPermission(EnumApp.PermissionCall.FRIEND))
                                } else isCallbackInit = false

                                Logger.d("onLocationResult : lat = $nLat\t lng = $nLng")
                                Logger.d("onLocationResult : LastLocation = " + locationResult.lastLocation)
                            }
                        }
                    }
                }
            }

    /**
     * 위치 업데이트 서비스 초기화
     */
    fun initLocationUpdateManager(isCallbackInit: Boolean = false) {
        locale = SystemUtils.getLocale()
        /** 권한체크 and GPS 설정 확인 */
        if (hasD2PermissionLocation(BuddyApp.app).and(checkRuntimePermission(BuddyApp.app))) {
            // 권한 동의, GPS ON 상태이면 바로 위치 업데이트 수행
            startLocationUpdateClient(isCallbackInit)
        } else {
            // 위치 업데이트 초기화
            reSetLastLocationUpdate(true)
        }
    }

    /**
     * 위치 업데이트 서비스 시작
     */
    fun startLocationUpdateClient(isCallbackInit: Boolean = false) {
        // The progress hide is posted unconditionally, so the spinner lasts at most 10 s even when
        // no fix arrives.
        startProgressLocationRequest()
        // Stopping first keeps repeated starts from registering the callback twice or leaving an
        // older Timer running.
        stopLocationUpdateClient()
        this.isCallbackInit = isCallbackInit
        isStartedLocationUpdateClient = true
        isCallbackedLocationInfo = false
        createLocationRequest()
        // If getting the client failed, this is skipped, but the timer still starts below.
        mFusedLocationClient?.requestLocationUpdates(
                mLocationRequest,
                locationCallback,
                Looper.getMainLooper()
        )
        startUpdateTimerTask()
        Logger.d("startLocationUpdate() LocationCallback,TimerTask")
    }

    /**
     * 위치 업데이트 서비스 중단
     */
    fun stopLocationUpdateClient() {
        isStartedLocationUpdateClient = false
        mFusedLocationClient?.removeLocationUpdates(locationCallback)
        stopUpdateTimerTask()
        Logger.d("stopLocationUpdates() LocationCallback,TimerTask")
    }

    /**
     * 위치 매니저 종료
     */
    fun destroyLocationManager() {
        // Remove the listeners and free resources
        stopLocationUpdateClient()
        // The next getInstance() builds a new manager; this object no longer receives the
        // singleton's calls.
        shared = null
        mCurrentLocation = null
        Logger.d("LocationManager is destroyed")
    }

    /**
     * Location 런타임 권한 조회
     *
     * @param context Activity Context
     * @return true 면 권한 사용가능
     */
    fun checkRuntimePermission(context: Context?): Boolean {
        return PermissionUtil.isGrantedPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * Location 권한 및 GPS 설정값을 조회
     *
     * @param context Activity Context
     * @return true 면 권한 사용가능
     */
    fun hasD2PermissionLocation(context: Context?): Boolean {
        if (!checkRuntimePermission(context)) {
            return false
        }
        val gpsUtil = GpsUtil(context)
        if (!gpsUtil.isEnabledGPS()) {
            return false
        }
        return true
    }

    /**
     * 위치 서비스 사용 중 여부
     *
     * @return true 면 사용중
     */
    fun isStartedLocationUpdateClient(): Boolean {
        return isStartedLocationUpdateClient
    }

    /**
     * 위치 관련 데이터 초기화
     */
    fun reSetLastLocationUpdate(isFirstUpdate: Boolean) {
        // 0.0 marks "no location"; hasValidGeoLocation rejects it, so the timer keeps resetting
        // until a new fix arrives.
        lastLati = 0.0
        lastLongi = 0.0
        PreferenceUtils.putString("PREF_LOCATION_ADDRESS_KO", null)
        PreferenceUtils.putString("PREF_LOCATION_ADDRESS_EN", null)
        reqUpdateLocationStatusToServer(isFirstUpdate, 0.0, 0.0)
    }

    /* Location 업데이트 요청 관련 파라미터 설정 */
    private fun createLocationRequest() {
        // Updates are requested every 60 000 ms (1 min), but never faster than every 30 000 ms.
        mLocationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            // Sets the desired interval for active location updates. This interval is inexact. You
            // may not receive updates at all if no location sources are available, or you may
            // receive them less frequently than requested. You may also receive updates more
            // frequently than requested if other applications are requesting location at a more
            // frequent interval.
            interval = INTERVAL
            // Sets the fastest rate for active location updates. This interval is exact, and your
            // application will never receive updates more frequently than this value.
            fastestInterval = FASTEST_INTERVAL
        }
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(mLocationRequest)
        try {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(BuddyApp.app)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startProgressLocationRequest() {
        onLocationUpdateListener?.onProgressLocationRequest(true)
        // This hide is not cancelled by a later start, so it can fire while a newer request is
        // still pending.
        Handler(Looper.getMainLooper()).postDelayed({
            onLocationUpdateListener?.onProgressLocationRequest(false)
        }, 10000)
    }

    /**
     * 주기적으로 서버에 위도경도 업데이트 시작
     */
    private fun startUpdateTimerTask() {
        // A cancelled Timer cannot be rescheduled, so each start needs a fresh one.
        mTimer = Timer()
        val task = getTimerTask()
        mTimerTask = task
        // The first run waits a full 180 000 ms because the first fix is already reported by the
        // location callback.
        mTimer?.schedule(task, NOTIFY_INTERVAL, NOTIFY_INTERVAL) //3분 마다 작동
    }

    /** 주기적으로 서버에 위도경도 업데이트 중지 */
    private fun stopUpdateTimerTask() {
        // cancel ends the Timer thread after any running task; purge drops the cancelled tasks
        // from its queue.
        mTimer?.cancel()
        mTimer?.purge()
    }

    private fun getTimerTask(): TimerTask {
        return object : TimerTask() {
            override fun run() {
                // Runs on the Timer thread; nothing is sent while the app is in the background.
                if (!BuddyApp.app.isApplicationForeground()) {
                    return
                }
                // The getters read preferences on every access, so the values are read once and
                // the same pair is checked and posted.
                val nLastLati = lastLati
                val nLastLongi = lastLongi
                if (hasD2PermissionLocation(BuddyApp.app).and(hasValidGeoLocation(nLastLati, nLastLongi))) { // 최근 위도경도가 있을 때에 동작
                    // Posted to the main looper so the EventBus post and listener work happen off
                    // the Timer thread.
                    Handler(Looper.getMainLooper()).post { reqUpdateLocationStatusToServer(false, nLastLati, nLastLongi) }
                    Logger.d("Location:timerTask Running =  lastLati = $nLastLati lastLongi = $nLastLongi")
                } else {
                    // Losing permission or GPS, or having no stored fix, clears the location and
                    // republishes (0, 0) on every tick.
                    Handler(Looper.getMainLooper()).post { reSetLastLocationUpdate(false) }
                    Logger.d("Location:timerTask Running = reSetLastLocation")
                }
            }
        }
    }

    /**
     * 서버에 현재 위치 업데이트 요청
     *
     * @param first 최초 업데이트 여부
     * @param lati 위도
     * @param lngi 경도
     */
    private fun reqUpdateLocationStatusToServer(first: Boolean, lati: Double, lngi: Double) {
        Logger.d("reqUpdateLocationStatusToServer lat = $lati lng = $lngi")
        // Posted on every call, including resets, so subscribers also receive (0, 0).
        EventBus.getDefault().post(EBLatLng(lati, lngi))
        if (first) {
            // mCurrentLocation can be null here when no fix has arrived yet, as on a reset.
            onLocationUpdateListener?.onResultLocationRequest(mCurrentLocation)
            onLocationUpdateListener?.onProgressLocationRequest(false)
        }
    }

    /**
     * 위도 경도 정보 유효 검사
     *
     * @return 위도 경도가 0이면 false를 리턴
     */
    private fun hasValidGeoLocation(lati: Double, lngi: Double): Boolean {
        // A coordinate of exactly 0.0 on either axis counts as missing, so a fix on the equator or
        // prime meridian is treated as absent.
        return !(lati == 0.0 || lngi == 0.0)
    }

    companion object {
        const val TAG = "D2LocationManager"
        private const val CID_UPDATE_LOCATION = 1002

        @Volatile
        private var shared: D2LocationManager? = null
        @get:JvmName("instanceProp") val instance get() = getInstance()

        @JvmStatic
        fun getInstance(): D2LocationManager {
            // Double-checked locking; @Volatile makes the published instance visible to other
            // threads.
            return shared ?: synchronized(this) {
                shared ?: D2LocationManager().also { shared = it }
            }
        }

        /**
         * Backed by preferences, so the last position survives a restart; 0.0 means none is
         * stored.
         */
        var lastLati: Double
            get() = PreferenceUtils.getDouble("PREF_LOCATION_LATITUDE", 0.0)
            set(lat) {
                PreferenceUtils.putDouble("PREF_LOCATION_LATITUDE", lat)
            }
        var lastLongi: Double
            get() = PreferenceUtils.getDouble("PREF_LOCATION_LONGITUDE", 0.0)
            set(lng) {
                PreferenceUtils.putDouble("PREF_LOCATION_LONGITUDE", lng)
            }

        fun getAddressLocationKO(context: Context): String {
            val address = PreferenceUtils.getString("PREF_LOCATION_ADDRESS_KO", "")
            // reSetLastLocationUpdate stores null, so an empty string is returned instead.
            return address ?: ""
        }

        fun getAddressLocationEN(context: Context): String {
            val address = PreferenceUtils.getString("PREF_LOCATION_ADDRESS_EN", "")
            return address ?: ""
        }

        private fun setLastLocationByGeocoder(context: Context?, location: Location) {
            try {
                Geocoder.isPresent()
                var name: String? = null
                val geoUtil = GeocodeUtil(context, Locale.KOREAN)
                val list = geoUtil.getAddressListUsingGeolocation(GeocodeUtil.GeoLocation(location.latitude, location.longitude))
                if (list != null && list.size > 0) {
                    val address = list[0]
                    // When locality is null, adminArea is used. KO is "country, area" and EN is
                    // "area, country".
                    val sido = if (address.locality == null) address.adminArea else address.locality
                    name = "${address.countryName}, $sido"
                    Logger.d("[GeoCoder] LastLocationName = $name")
                }
                // A null name is written when nothing is found, which clears the previous address.
                PreferenceUtils.putString("PREF_LOCATION_ADDRESS_KO", name)
                name = null
                val geoUtilEn = GeocodeUtil(context, Locale.ENGLISH)
                val listEn = geoUtilEn.getAddressListUsingGeolocation(GeocodeUtil.GeoLocation(location.latitude, location.longitude))
                if (listEn != null && listEn.size > 0) {
                    val address = listEn[0]
                    val sido = if (address.locality == null) address.adminArea else address.locality
                    name = "$sido, ${address.countryName}"
                    Logger.d("[GeoCoder] LastLocationNameEn = $name")
                }
                PreferenceUtils.putString("PREF_LOCATION_ADDRESS_EN", name)
            } catch (e: Exception) {
                Logger.e("crash setLastLocationByGeocoder e = $e")
            }
        }

        /**
         * Location 업데이트 요청 주기
         */
        private const val INTERVAL = (1000 * 60 * 1).toLong()

        /**
         * 요청 파라미터들중 가장 빠른 업데이트 인터벌 지정
         */
        private const val FASTEST_INTERVAL = (1000 * 30).toLong()

        /**
         * 서버 위치 업데이트 주기 (3분)
         */
        private const val NOTIFY_INTERVAL = (180000).toLong()
    }
}

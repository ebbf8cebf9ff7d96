/*
 * Connects an activity's permission and GPS state to the shared D2LocationManager. In onResume the
 * activity becomes the manager's listener, so location results and progress flags arrive here.
 * performLocationServiceAfterTermsPermsCheck checks the location permissions first, then GPS, and
 * starts updates only when both pass. When a check fails, the method returns early. The
 * permission-result and activity-result callbacks later call back into that same method, so the
 * whole check runs again rather than resuming partway.
 */
package kr.co.dalrino.buddy.location

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.location.Location
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.orhanobut.logger.Logger
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.ui.BaseAppActivity
import kr.co.dalrino.buddy.ui.BaseAppViewModel
import kr.co.dalrino.buddy.ui.base.BaseDialogFragment
import kr.co.dalrino.buddy.utils.PermissionUtil
import kr.co.dalrino.buddy.utils.PopupUtils
import permissions.dispatcher.PermissionUtils

/**
 * 위치서비스 권한 처리 기본 Activity
 *
 */
abstract class LocationBaseActivity<B : ViewDataBinding, VM : BaseAppViewModel>(
        private val layoutResId: Int
) :
        BaseAppActivity<B, VM>(layoutResId), D2LocationManager.OnLocationRequestListener {
    val CID_UPDATE_LOCATION_AGREEMENT = 101

    companion object {
        const val REQUEST_PERM_LOCATION = 9010
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        // The manager is a singleton holding a single listener, so each resume replaces the
        // previous one, and only the most recently resumed activity receives callbacks.
        super.onResume()
        // 위치 결과 업데이트 리스너 등록
        D2LocationManager.getInstance().setLocationUpdateListener(this)
    }

    /**
     * 위치서비스 권한,GPS상태 체크 및 위치 업데이트 수행
     *
     * @param handler 팝업 이밴트 핸들러
     */
    fun performLocationServiceAfterTermsPermsCheck(handler: (permission: Boolean) -> Unit) {
        // A false result ends this call without starting updates. The flow resumes from
        // onRequestPermissionsResult or onActivityResult, both of which come back here.
        if (!PermissionUtil.checkAndRequestPermission(
                        this, REQUEST_PERM_LOCATION, showLocationDialog(handler),
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return
        }

        val gpsUtil = GpsUtil(this)
        // With GPS off, requestTurnOnGPS is issued and the method stops. The outcome reaches
        // onActivityResult, whose OK branch re-runs this check.
        if (!gpsUtil.isEnabledGPS()) {
            gpsUtil.requestTurnOnGPS()
            return
        }

        // 모든 권한 체크 후 위치 업데이트
        D2LocationManager.getInstance().startLocationUpdateClient()
    }

    /**
     * 위치 요청 결과 수신
     *
     * @param location 위치 정보
     */
    override fun onResultLocationRequest(location: Location?) {
        Logger.d("onResultLocationRequest location=$location")
        onCompletedLocationUpdated()
    }

    /**
     * 위치정보 요청 및 결과 전송 시 UI 프로그레스 표시
     *
     * @param isShowProgress 프로그레스 표시 여부
     */
    override fun onProgressLocationRequest(isShowProgress: Boolean?) {
        Logger.d("onProgressLocationRequest isShowProgress=$isShowProgress")
        // The manager sends true when it starts an update request, then false either on the first
        // location fix or from a delayed post after 10000 ms, whichever comes first.
        viewModel.onDataProgress.value = isShowProgress!!
    }

    /**
     * 위치업데이트 처리
     */
    private fun onCompletedLocationUpdated() {
        Logger.d("onCompletedLocationUpdated ")
    }

    /**
     * 위치서비스 권한 미동의
     */
    protected fun performUpdateAgreementDenied() {
        Logger.d("performUpdateAgreementDenied ")
    }

    /** 위치서비스 권한 동의 */
    private fun performUpdateAgreementGranted() {
        Logger.d("performUpdateAgreementGranted ")
        performLocationServiceAfterTermsPermsCheck {}
    }

    /** 위치서비스 권한 미허용 */
    protected fun performPermissionDenied() {
        Logger.d("performPermissionDenied ")
    }

    /** 위치서비스 권한 허용 */
    private fun performPermissionGranted() {
        Logger.d("performPermissionGranted ")
        performLocationServiceAfterTermsPermsCheck {}
    }

    /**
     * GPS 설정 Off
     */
    protected fun performGpsServiceDisabled() {
        Logger.d("performGpsServiceDisabled ")
    }

    /** GPS 설정 On */
    private fun performGpsServiceEnabled() {
        Logger.d("performGpsServiceEnabled ")
        performLocationServiceAfterTermsPermsCheck {}
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Logger.d("onRequestPermissionsResult requestCode $requestCode")
        // The permissions in the callback are checked directly instead of grantResults, and
        // requestCode is not compared, so every permission result is routed through this branch.
        if (PermissionUtils.hasSelfPermissions(this, *permissions)) {
            performPermissionGranted()
        } else {
            performPermissionDenied()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.d("onActivityResult requestCode = $requestCode" + "resultCode = $resultCode")
        // Both handled codes lead back to the full permission-then-GPS check. Any other request
        // code is ignored here apart from the super call.
        when (requestCode) {
            // GPS 설정 화면 결과
            119 -> if (resultCode == Activity.RESULT_OK) {
                performGpsServiceEnabled()
            } else {
                performGpsServiceDisabled()
            }
            REQUEST_PERM_LOCATION -> performLocationServiceAfterTermsPermsCheck {}
        }
    }

    /**
     * 위치 서비스 권한 안내 팝업
     *
     */
    private fun showLocationDialog(handler: (permission: Boolean) -> Unit): BaseDialogFragment {
        // The handler is called with false only through the popup's last callback argument. The
        // dialog is passed to checkAndRequestPermission for it to show when needed.
        return PopupUtils.getDefaultPopup(supportFragmentManager,
                getString(R.string.popup_location_service_title),
                getString(R.string.popup_location_service_message),
                null,
                getString(R.string.setting),
                getString(R.string.cancel), true, { handler(false) })
    }

    fun reqPostLocationTermsAgree() {

    }
}

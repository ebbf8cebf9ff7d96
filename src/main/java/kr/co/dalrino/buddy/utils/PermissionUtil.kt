package kr.co.dalrino.buddy.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.ui.base.BaseDialogFragment

object PermissionUtil {
    private var pending: (() -> Unit)? = null

    fun isGrantedPermissions(context: Context?, vararg permissions: String): Boolean =
        context != null && permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    // True when already granted; otherwise asks (after the rationale, if the user refused before) and returns false.
    fun checkAndRequestPermission(activity: Activity, requestCode: Int, rationale: BaseDialogFragment, vararg permissions: String): Boolean {
        if (isGrantedPermissions(activity, *permissions)) return true
        if (permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } && activity is FragmentActivity) {
            rationale.setMyOnClickListener(object : BaseDialogFragment.MyOnClickListener {
                override fun onClick(obj: Any?) {
                    activity.startActivityForResult(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName)), requestCode)
                }
            })
            rationale.show(activity.supportFragmentManager, "permission")
        } else ActivityCompat.requestPermissions(activity, permissions, requestCode)
        return false
    }

    fun requestTakeAlbum(onGranted: () -> Unit) =
        request(onGranted, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE)

    fun requestTakePhoto(onGranted: () -> Unit) = request(onGranted, Manifest.permission.CAMERA)

    fun requestTakeRecordAudio(onGranted: () -> Unit) = request(onGranted, Manifest.permission.RECORD_AUDIO)

    private fun request(onGranted: () -> Unit, vararg permissions: String) {
        if (isGrantedPermissions(BuddyApp.app, *permissions)) return onGranted()
        pending = onGranted
        BuddyApp.app.startActivity(Intent(BuddyApp.app, Request::class.java)
            .putExtra("permissions", permissions).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    // Windowless activity that asks for the permissions and runs the pending block once all are granted.
    class Request : Activity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            if (savedInstanceState == null) requestPermissions(intent.getStringArrayExtra("permissions") ?: arrayOf(), 1)
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val block = pending
            pending = null
            if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) block?.invoke()
            finish()
        }
    }
}

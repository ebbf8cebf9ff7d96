/*
 * Helpers on Context and AdView that start screens and URLs, load a banner ad, report whether this
 * app is in front, and read an asset as text. The activity starters build an explicit Intent for
 * T, copy the extras into a Bundle, let the caller change the Intent, and then start it. The
 * foreground checks ask ActivityManager and compare package names with this app's.
 */
package kr.co.dalrino.buddy.extensions

import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Browser

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.orhanobut.logger.Logger

import java.io.IOException

inline fun <reified T : AppCompatActivity> Context.startActivity(vararg extras: Pair<String, Any>, intentAction: (intent: Intent) -> Unit = {}) {
    val intent = Intent(this, T::class.java)
    // bundleOf accepts only types a Bundle can hold, and any other value in extras makes it throw.
    intent.putExtras(bundleOf(*extras))
    // The hook runs after the extras are set, so it can add flags or replace extras before launch.
    intentAction(intent)
    startActivity(intent)
}

inline fun <reified T : AppCompatActivity> Context.startForResult(vararg extras: Pair<String, Any>, intentAction: (intent: Intent) -> Unit = {}, activity: Activity, requestCode: Int) {
    val intent = Intent(this, T::class.java)
    intent.putExtras(bundleOf(*extras))
    intentAction(intent)
    // The result goes to the given activity's onActivityResult under requestCode, not to this
    // Context.
    ActivityCompat.startActivityForResult(activity, intent, requestCode, Bundle())
}

fun Context.browse(url: String, newTask: Boolean = false, appName: String = ""): Boolean {
    val intent: Intent = Intent(Intent.ACTION_VIEW)

    if (newTask) {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    if (appName.isNotEmpty()) {
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, appName)
    }

    intent.data = Uri.parse(url)

    // Any failure, such as no app that handles the URL, is printed and reported as false instead
    // of thrown.
    try {
        startActivity(intent)
        return true
    } catch (e: Throwable) {
        e.printStackTrace()
        return false
    }
}

fun Context.launchApp(firstUrl: String, secondUrl: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(firstUrl))
    val intent2 = Intent(Intent.ACTION_VIEW, Uri.parse(secondUrl))

    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    intent2.flags = Intent.FLAG_ACTIVITY_NEW_TASK

    // secondUrl is tried only when no app handles firstUrl, and if it also has no handler that
    // exception reaches the caller.
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        startActivity(intent2)
    }
}

fun AdView.setAdView() {
    val adRequest = AdRequest.Builder()
        .build()
    loadAd(adRequest)

    // The listener calls show when an ad loads and gone on any load error.
    adListener = object : AdListener() {
        override fun onAdLoaded() {
            this@setAdView.show()
        }

        override fun onAdFailedToLoad(adError: LoadAdError) {
            this@setAdView.gone()
        }
    }
}

fun Context.isForegroundAppProcess(): Boolean {
    val activityManager = getSystemService(Activity.ACTIVITY_SERVICE) as ActivityManager
    var isForeground = false
    // A match needs both foreground importance and this package in the process's package list, and
    // isForeground can only ever change to true.
    for (appProcessInfo in activityManager.runningAppProcesses) {
        val runningProcessesInfo =
            ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        if (appProcessInfo.importance == runningProcessesInfo) {
            for (pkg in appProcessInfo.pkgList) {
                if (pkg == packageName) {
                    isForeground = true
                }
            }
        }
    }

    Logger.d("[AppLifecycle] isForegroundAppProcess = $isForeground")
    return isForeground
}

fun Context.isApplicationForeground(): Boolean {
    try {
        val activityManager = getSystemService(Activity.ACTIVITY_SERVICE) as ActivityManager
        @Suppress("DEPRECATION")
        val task = activityManager.appTasks[0]

        val component = task.taskInfo.topActivity
        val packageName = component?.packageName

        if (!packageName.isNullOrEmpty() && packageName == this.packageName) {
            Logger.d("isApplicationForeground = ${packageName == this.packageName}")
            return true
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

fun Context.getTopActivity(): String {
    return try {
        val activityManager = getSystemService(Activity.ACTIVITY_SERVICE) as ActivityManager
        @Suppress("DEPRECATION")
        val task = activityManager.appTasks[0]

        val component = task.taskInfo.topActivity
        val activity = component?.className

        // Returns the class name of the first task's top activity, and an empty string when it is
        // unknown or the lookup fails.
        if (activity != null) {
            activity
        } else ""

    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}

@Throws(IOException::class)
fun Context.getJsonAsset(fileName: String): String {
    // use closes the reader even if reading fails, and an IOException from open or read goes to
    // the caller.
    val jsonString = resources.assets.open(fileName).bufferedReader().use { it.readText() }
    Logger.d("jsonString = $jsonString")
    return jsonString
}

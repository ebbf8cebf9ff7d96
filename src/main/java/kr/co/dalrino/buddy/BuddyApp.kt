/*
 * Sets up process-wide services when the app starts: multidex, a logger adapter, the Kochava
 * tracker, Koin dependency injection over six modules, two preference resets, a database copy,
 * WebView debugging and the saved theme. The companion object keeps a static reference to the
 * Application, assigned first thing in onCreate, and `md5` is a standalone hex-digest helper.
 */
package kr.co.dalrino.buddy

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.webkit.WebView
import androidx.multidex.MultiDex
import androidx.multidex.MultiDexApplication
import com.kochava.tracker.Tracker
import com.kochava.tracker.log.LogLevel
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.di.appModule
import kr.co.dalrino.buddy.di.dataBaseModule
import kr.co.dalrino.buddy.di.dataSourceModule
import kr.co.dalrino.buddy.di.networkModule
import kr.co.dalrino.buddy.di.repositoryModule
import kr.co.dalrino.buddy.di.viewModelModule
import kr.co.dalrino.buddy.ui.main.friend.FriendViewModel
import kr.co.dalrino.buddy.utils.DatabaseUtils
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.ThemeHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class BuddyApp : MultiDexApplication() {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)

        MultiDex.install(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate() {
        super.onCreate()

        // Assigned before any other setup so that code run during the later steps can read `app`;
        // reading it before onCreate throws UninitializedPropertyAccessException.
        app = this

        // The Logger call in initFacebook runs before initLogger has added any adapter.
        initFacebook()
        initLogger()
        initKochava()

        // Koin has to be started here, before any component requests a dependency from these
        // modules.
        startKoin {
            androidContext(this@BuddyApp)
            modules(
                appModule,
                dataBaseModule,
                dataSourceModule,
                repositoryModule,
                viewModelModule,
                networkModule
            )
        }
        // Both preferences are overwritten on every launch, so the display type always starts as
        // List and the device-token flag always starts as false.
        PreferenceUtils.putString(
            "PREF_DISPLAY_TYPE",
            FriendViewModel.DisplayType.List.value
        )

        PreferenceUtils.putBoolean(
            "PREF_UPDATE_DEVICE_TOKEN",
            false
        )

        // Runs on every launch, on the thread that calls onCreate.
        DatabaseUtils.copyDB(this)

        WebView.setWebContentsDebuggingEnabled(false)

        val theme = PreferenceUtils.getString("PREF_THEME_TYPE", "DEFAULT")
        // getString may yield null, so "DEFAULT" is supplied both as the stored default and as the
        // null fallback.
        ThemeHelper.applyTheme(EnumApp.ThemeType.getType(theme ?: "DEFAULT"))
    }

    private fun initLogger() {
        val format = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)
            .methodCount(1)
            .methodOffset(0)
            .tag("buddy2")
            .build()

        // Logging is disabled for every priority.
        Logger.addLogAdapter(object : AndroidLogAdapter(format) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return false
            }
        })
    }

    private fun initKochava() {
        Logger.d("release kochava")
        Tracker.getInstance().setLogLevel(LogLevel.INFO)
        Tracker.getInstance().startWithAppGuid(applicationContext, "YOUR_KOCHAVA_APP_GUID")
        // Nothing is printed, because the adapter rejects every priority.
        Logger.d("Kochava started: " + Tracker.getInstance().isStarted)
    }

    private fun initFacebook() {
        Logger.d("initFacebook")
    }


    /**
     * Returns the 32-character lowercase hex digest, or "" if MD5 is unavailable. For example, ""
     * hashes to d41d8cd98f00b204e9800998ecf8427e. A byte of -1 becomes 255+256=511, "1ff", then
     * "ff".
     */
    fun md5(str: String): String {
        try {
            val messageDigest = MessageDigest.getInstance("MD5")
            messageDigest.update(str.toByteArray(Charset.forName("UTF-8")))
            val digest = messageDigest.digest()

            val buffer = StringBuffer()
            for (b in digest) {
                // Two lowercase hex digits per byte, keeping the leading zero.
                buffer.append(Integer.toString((b.toInt() and 0xff) + 256, 16).substring(1))
            }
            return buffer.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        return ""
    }
    

    companion object {
        const val TAG_NET = "buddy2_NET"

        /**
         * Renames the generated Java getter so it does not clash with the explicit getApp().
         */
        @get:JvmName("appRef")
        lateinit var app: Application
        fun getApp() = app
    }
}

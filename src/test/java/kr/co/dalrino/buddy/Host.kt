package kr.co.dalrino.buddy

import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.provider.Settings
import android.content.Intent
import android.os.Looper
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The host's part of running the app under Robolectric: starts activities as the system would and lets them run. */
object Host {
    /** Runs the main loop (virtual clock) and waits for background work, until an activity is started or [ms] pass. */
    fun settle(ms: Long = 3000): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var quiet = 0L
        while (quiet < ms) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            app.nextStartedActivity?.let { return it }
            Thread.sleep(20)
            quiet += 100
        }
        return null
    }

    private var providersOf: Application? = null

    /** Gives the device its id and creates the manifest's content providers once per process, as Android does (Robolectric does not); not Firebase's, which needs Play services. */
    fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        if (providersOf === app) return
        providersOf = app
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            if (!it.name.startsWith("com.google.firebase")) Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** What a device has before the app runs: its id, the providers, Firebase; uncaught errors are printed (Crashlytics would end the JVM). */
    fun device() {
        installProviders()
        val app = RuntimeEnvironment.getApplication()
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app)
    }

    @Suppress("UNCHECKED_CAST")
    fun launch(intent: Intent): Activity {
        device()
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /** Starts the manifest's launcher and follows each activity it starts; returns the one on top. */
    fun startProgram(): Activity {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var top: Activity? = null
        while (intent != null) {
            top = launch(intent)
            intent = settle()
        }
        return top!!
    }
}

/*
 * Turns a notification broadcast into an app launch: the PushData serialized under "PUSHDATA" is
 * read, logged with the intent URI and its notiType, and handed on unchanged to MainActivity.
 */
package kr.co.dalrino.buddy.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.orhanobut.logger.Logger
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.extensions.isForegroundAppProcess
import kr.co.dalrino.buddy.models.eventbus.PushData
import kr.co.dalrino.buddy.ui.main.MainActivity
import org.koin.core.component.KoinComponent

class PushNotifyReceiver : BroadcastReceiver(), KoinComponent {
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        val uri = intent.data
        val pushData =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and up use the typed overload; older versions cast with as?, so an extra
                // of another type becomes null.
                intent.getSerializableExtra("PUSHDATA", PushData::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getSerializableExtra("PUSHDATA") as? PushData
            }
        val notiType = pushData?.notiType ?: ""
        EnumApp.PushLandingPage.valueOfLanding(notiType)

        Logger.d("[FCM] onReceive intent.pushData = $pushData / $uri / $notiType")
        context.isForegroundAppProcess()
        val intent =
            Intent(context, MainActivity::class.java).apply {
                putExtra("PUSHDATA", pushData)
                // NEW_TASK is required to start an activity from a receiver's context; CLEAR_TOP
                // closes activities above an existing MainActivity.
                setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        context.startActivity(intent)
        Logger.d("pref.getConfigString(ConstsData.PrefCode.IS_PUSH_APP_LAUNCHER) = push")
    }
}

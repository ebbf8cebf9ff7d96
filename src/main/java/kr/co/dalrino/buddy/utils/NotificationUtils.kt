/*
 * Posts chat and push notifications on one high-importance channel. The constructor fetches the
 * NotificationManager and swaps the old channel ID for the new one, so every later post relies on
 * that setup. The user-ID overload builds an Intent for ChatDetailActivity and passes it on to the
 * Intent overload, which wraps it in a PendingIntent. That overload and the PendingIntent overload
 * build and post the same notification. showLocalNotification picks a PendingIntent by platform
 * version and posts it with no badge.
 */
package kr.co.dalrino.buddy.utils

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import java.io.Serializable
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.fcm.PushNotifyReceiver
import kr.co.dalrino.buddy.models.eventbus.PushData
import kr.co.dalrino.buddy.ui.main.MainActivity
import kr.co.dalrino.buddy.ui.main.chat.ChatDetailActivity

class NotificationUtils(private val mContext: Context) {
    // system 노티피를 관리하는 매니저
    private var mNotificationManager: NotificationManager? = null

    init {
        createNotificationChannel()
    }

    /**
     * 안드로이드 시스템 알림 채널 생성
     */
    private fun createNotificationChannel() {
        mNotificationManager =
            mContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The old channel is removed before the new one is created, so the app's notifications
        // fall under the new ID's settings.
        mNotificationManager?.deleteNotificationChannel(CHANNEL_ID_OLD)
        val mChannel = NotificationChannel(
            CHANNEL_ID_NEW,
            mContext.resources.getString(R.string.app_name),
            NotificationManager.IMPORTANCE_HIGH)
        mChannel.enableLights(true)
        mChannel.enableVibration(true)
        mNotificationManager?.createNotificationChannel(mChannel)
    }

    /**
     * 시스템 최상단 알림 표시
     *
     * @param receiverId 푸시메시지 발신자 아이디
     * @param title 푸시메시지 발신자 이름
     * @param message 푸시메시지 내용
     * @param badge 알림에 표시할 숫자
     */
    fun displayNotification(receiverId: Int?, title: String?, message: String?, badge: Int?) {
        val intent = Intent(mContext, ChatDetailActivity::class.java)
        // The cast selects the Serializable putExtra overload for the boxed Int, which lets a null
        // ID be passed as the extra.
        intent.putExtra("INTENT_USER_ID", receiverId as Serializable?)
        displayNotification(intent, title, message, badge)
    }

    /**
     * 시스템 최상단 알림 표시
     *
     * @param intent 푸시메시지 클릭 시 이동하는 인텐트
     * @param title 푸시메시지 발신자 이름
     * @param message 푸시메시지 내용
     */
    fun displayNotification(
        intent: Intent,
        title: String?,
        message: String?,
        badge: Int?
    ) {

        // A time-based request code gives each notification its own PendingIntent, so every
        // notification keeps the extras it was posted with.
        val contentIntent: PendingIntent = PendingIntent.getActivity(
            mContext,
            System.currentTimeMillis().toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // BigTextStyle shows long messages in full when expanded; the notification cancels itself
        // on tap and uses the default sound, vibration and lights.
        val mBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(mContext, CHANNEL_ID_NEW)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setTicker(message)
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.ic_stat_notify)
                .setContentText(message)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(contentIntent)
                .setColor(mContext.resources.getColor(R.color.red_orange))
        // A null badge leaves the notification's number unset.
        badge?.let { mBuilder.setNumber(it) }
        mBuilder.priority = NotificationManager.IMPORTANCE_HIGH
        // The tag combined with an ID taken from the low 32 bits of the clock, possibly negative,
        // gives each post its own entry instead of replacing the previous one.
        mNotificationManager?.notify("DatalkChat", System.currentTimeMillis().toInt(), mBuilder.build())
    }

    /**
     * 시스템 최상단 알림 표시
     *
     * @param contentIntent 푸시메시지 클릭 시 이동하는 인텐트
     * @param title 푸시메시지 발신자 이름
     * @param message 푸시메시지 내용
     */
    fun displayNotification(
        contentIntent: PendingIntent,
        title: String?,
        message: String?,
        badge: Int?
    ) {
        // Builds and posts the same notification as the Intent overload, but the caller supplies
        // the PendingIntent, so its request code and flags are the caller's.
        val mBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(mContext, CHANNEL_ID_NEW)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setTicker(message)
                .setContentTitle(title)
                .setSmallIcon(R.mipmap.ic_stat_notify)
                .setContentText(message)
                .setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(contentIntent)
                .setColor(mContext.resources.getColor(R.color.red_orange))
        badge?.let { mBuilder.setNumber(it) }
        mBuilder.priority = NotificationManager.IMPORTANCE_HIGH
        mNotificationManager?.notify("DatalkChat", System.currentTimeMillis().toInt(), mBuilder.build())
    }

    fun showLocalNotification(
        pushData: PushData,
        title: String,
        message: String
    ) {
        val pendingIntent: PendingIntent
        // From API 31 (S) onward a tap opens MainActivity directly through a task stack; older
        // versions send a broadcast to PushNotifyReceiver instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            @SuppressLint("InlinedApi") val intent: Intent =
                Intent(BuddyApp.app, MainActivity::class.java)
                    .putExtra("PUSHDATA", pushData as Serializable)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // CLEAR_TOP clears any activities above an existing MainActivity, and
            // addNextIntentWithParentStack puts its manifest-declared parents beneath it.
            val stackBuilder = TaskStackBuilder.create(BuddyApp.app)
            stackBuilder.addNextIntentWithParentStack(intent)

            // Request code 0 with FLAG_CANCEL_CURRENT cancels any earlier PendingIntent for an
            // equal intent and creates a new one carrying this pushData; FLAG_IMMUTABLE is
            // required on API 31 and above.
            pendingIntent = stackBuilder.getPendingIntent(0,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            val intent = Intent(BuddyApp.app, PushNotifyReceiver::class.java)
            intent.putExtra("PUSHDATA", pushData as Serializable)
            // Uses the same request code and flags on the broadcast path, so pushData is delivered
            // the same way.
            pendingIntent = PendingIntent.getBroadcast(BuddyApp.app,
                0,
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
        displayNotification(pendingIntent, title, message, null)
    }

    companion object {
        /**
         * CHANNEL_ID_OLD is only deleted and never posted to; every notification uses
         * CHANNEL_ID_NEW.
         */
        private const val CHANNEL_ID_OLD = "datalk_noti_channel_id"
        private const val CHANNEL_ID_NEW = "datalk_noti_channel_id_new"
    }
}

/*
 * Handles SMS Retriever broadcasts. When the status extra reports SUCCESS, the message text is
 * scanned for a numeric code, which is posted on the default EventBus as an EBSMSReceive. Other
 * actions, a missing status and TIMEOUT results do nothing. Errors raised while extracting the
 * code are recorded to Crashlytics rather than thrown.
 */
package kr.co.dalrino.buddy.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.orhanobut.logger.Logger

import kr.co.dalrino.buddy.models.eventbus.EBSMSReceive

import org.greenrobot.eventbus.EventBus

class SmsBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {

        Logger.d("SmsBroadcastReceiver intent = $intent")

        val action = intent.action

        if (SmsRetriever.SMS_RETRIEVED_ACTION == action) {

            val extras = intent.extras

            // The as? cast gives null for a missing or wrongly typed extra, so statusCode is null
            // and no branch below matches.
            val status = extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
            val statusCode = status?.statusCode

            when (statusCode) {
                CommonStatusCodes.SUCCESS -> {

                    val sms = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE)
                    sendSmsAuthCode(sms as? String)
                }
                CommonStatusCodes.TIMEOUT -> {
                }
            }
        }
    }

    /**
     * Extracts the first number of at least four digits from the message and posts it as the auth code.
     */
    private fun sendSmsAuthCode(message: String?) {
        if (message != null) {
            try {
                Logger.d("[SMS] SmsBroadcastReceiver message received")
                // For "Code 12 is 483920", the matches are 12 and 483920, and first skips 12 to
                // return 483920. If no digit run reaches four digits, first throws
                // NoSuchElementException, which the catch below records.
                val code = Regex("[0-9]+").findAll(message).map {
                    it.value
                }.first { it.length >= 4 }
                if (code.isNotEmpty()) {
                    Logger.d("[SMS] SmsBroadcastReceiver code found")
                    EventBus.getDefault().post(EBSMSReceive(code))
                }

            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                e.printStackTrace()
            }
        }
    }
}

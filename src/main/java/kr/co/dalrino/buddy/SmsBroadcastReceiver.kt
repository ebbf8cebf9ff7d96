/*
 * Acts only on SMS Retriever broadcasts whose status is SUCCESS, reading the message text from the
 * extras and passing it to sendSmsAuthCode, which posts the extracted code as EBSMSReceive. Any
 * other action, or a missing, non-Status or unsuccessful status, ends without an event.
 */
package kr.co.dalrino.buddy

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

/**
 * Extracts the verification code from SMS Retriever messages and posts it on the EventBus.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent) {
        Logger.d("SmsBroadcastReceiver intent = $intent")
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            (extras?.get(SmsRetriever.EXTRA_STATUS) as? Status)?.statusCode?.let {
                if (it == CommonStatusCodes.SUCCESS) {
                    // A missing or non-String message becomes null, which sendSmsAuthCode ignores.
                    val message = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as? String
                    sendSmsAuthCode(message)
                }
            }
        }
    }

    private fun sendSmsAuthCode(message: String?) {
        if (message == null) {
            return
        }
        // For "Code 12, ref 345678" the digit runs are 12 and 345678; 12 is too short, so 345678
        // is posted. If no run reaches four digits, first() throws NoSuchElementException, which
        // the catch records in Crashlytics.
        try {
            Logger.d("[SMS] SmsBroadcastReceiver message received")
            // First run of at least four digits is taken as the code
            val code = "[0-9]+".toRegex().findAll(message).map { matchResult ->
                matchResult.value
            }.filter { it.length >= 4 }.first()
            if (code.isNotEmpty()) {
                Logger.d("[SMS] SmsBroadcastReceiver code received")
                EventBus.getDefault().post(EBSMSReceive(code))
            }
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            e.printStackTrace()
        }
    }
}

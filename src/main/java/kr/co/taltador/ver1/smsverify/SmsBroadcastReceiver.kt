/*
 * Receives the SMS Retriever broadcast, pulls the first four-digit number out of the message and
 * hands it to the app-wide EventDispatcher. SmsVerificationActivity starts the retriever and
 * registers as an observer for the same event id, so the code reaches its auth-number field.
 * Timeouts and other status codes end here with no action.
 */
package kr.co.taltador.ver1.smsverify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import app.pattern.EventDispatcher

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

import common.util.AppLog

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * SMS Retriever 수신 브로드캐스트를 처리하는 클래스
 * 추출한 인증 코드를 EventDispatcher로 리스너에게 전달
 */
class SmsBroadcastReceiver : BroadcastReceiver() {
    
    override fun onReceive(context: Context?, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            if (extras != null) {
                // A missing or non-Status extra gives a null status code, which falls through to
                // the else branch.
                val status = extras[SmsRetriever.EXTRA_STATUS] as? Status
                val statusCode = status?.statusCode
                
                when (statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as? String
                        if (message != null) {
                            try {
                                AppLog.log("[SMS] SmsBroadcastReceiver message received")
                                // Each run of digits is a candidate: for "Code 1234, valid 3 min"
                                // the runs are "1234" and "3", and only "1234" is kept.
                                val pattern = Regex("[0-9]+")
                                
                                // 4자리 코드 추출 후 필터링
                                val code = pattern.findAll(message)
                                    .map { it.value }
                                    .filter { it.length == 4 }
                                    .first()
                                
                                if (code.isNotEmpty()) {
                                    AppLog.log("[SMS] SmsBroadcastReceiver code received")
                                    // 19: SMS 인증 코드 수신 이벤트
                                    EventDispatcher.getInstance().dispatchEvent(19, code)
                                }
                            } catch (e: Exception) {
                                // first() throws when no run has exactly four digits, so such
                                // messages end here. The exception is recorded in Crashlytics and
                                // nothing is dispatched.
                                FirebaseCrashlytics.getInstance().recordException(e)
                                e.printStackTrace()
                            }
                        }
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        // Waiting for SMS timed out
                    }
                    else -> {
                        // Failure code
                    }
                }
            }
        }
    }
}

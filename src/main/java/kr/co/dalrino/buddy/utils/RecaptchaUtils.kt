/*
 * Requests a Play Integrity token bound to a fresh random nonce and passes it to the callback, or
 * null when the activity is missing or the request fails.
 */
package kr.co.dalrino.buddy.utils

import android.app.Activity
import android.util.Base64
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import java.security.SecureRandom

object RecaptchaUtils {
    // Asks the integrity service for a token bound to a fresh nonce; null on failure.
    fun integrityApi(activity: Activity?, callback: (token: String?) -> Unit) {
        if (activity == null) return callback(null)
        // 24 random bytes encode to 32 URL-safe Base64 characters, with no padding and no line
        // breaks.
        val nonce = Base64.encodeToString(ByteArray(24).also { SecureRandom().nextBytes(it) }, Base64.NO_WRAP or Base64.URL_SAFE)
        IntegrityManagerFactory.create(activity).requestIntegrityToken(IntegrityTokenRequest.builder().setNonce(nonce).build())
            .addOnSuccessListener { callback(it.token()) }
            .addOnFailureListener { callback(null) }
    }
}

/*
 * Runs the completion callback for a purchase token at most once at a time, forwarding the result
 * only from the attempt still registered.
 */
package kr.co.dalrino.buddy.billing

class PurchaseFinalizer(private val complete: (String, Boolean, (Boolean) -> Unit) -> Unit) {
    private val attempts = mutableMapOf<String, Any>()

    fun finish(token: String, subscription: Boolean, onSuccess: () -> Unit, onFailure: () -> Unit) {
        val attempt = synchronized(attempts) {
            // A second finish for a token already pending returns without calling either callback.
            if (attempts.containsKey(token)) return
            Any().also { attempts[token] = it }
        }
        complete(token, subscription) { success ->
            // Only the attempt still registered for this token reports its result.
            val owned = synchronized(attempts) {
                if (attempts[token] !== attempt) {
                    false
                } else {
                    // Removing the entry lets a later finish for the same token start a new
                    // attempt.
                    attempts.remove(token)
                    true
                }
            }
            if (owned) {
                if (success) onSuccess() else onFailure()
            }
        }
    }
}

/*
 * Tracks in-flight product queries by key and whether a retry is owed; every method synchronizes
 * on the instance.
 */
package kr.co.dalrino.buddy.billing

internal class ProductQueryState {
    private val active = mutableMapOf<Any, Any>()
    private var retryNeeded = false

    @Synchronized
    fun begin(key: Any): Any? {
        if (active.containsKey(key)) return null
        // Each attempt gets a fresh token, so complete ignores a stale attempt, for instance one
        // whose key connectionLost cleared before begin issued a new token.
        return Any().also { active[key] = it }
    }

    @Synchronized
    fun complete(key: Any, attempt: Any, success: Boolean): Boolean {
        if (active[key] !== attempt) return false
        active.remove(key)
        if (!success) retryNeeded = true
        return true
    }

    @Synchronized
    fun connectionLost() {
        active.clear()
        retryNeeded = true
    }

    @Synchronized
    fun failedBeforeQuery() {
        retryNeeded = true
    }

    @Synchronized
    fun refreshing() {
        retryNeeded = false
    }

    @Synchronized
    fun shouldRetry(): Boolean = retryNeeded && active.isEmpty()
}

/*
 * Claims purchase tokens in one shared set so a token is held by only one guard at a time, and
 * each guard releases only tokens it claimed.
 */
package kr.co.dalrino.buddy.billing

class PurchaseTokenGuard {
    private val owned = mutableSetOf<String>()

    /**
     * Returns false when any guard already holds the token.
     */
    fun add(token: String): Boolean = synchronized(active) {
        if (!active.add(token)) {
            false
        } else {
            owned.add(token)
            true
        }
    }

    fun contains(token: String): Boolean = synchronized(active) { token in active }

    fun remove(token: String) = synchronized(active) {
        if (owned.remove(token)) active.remove(token)
    }

    /**
     * Releases every token this guard still holds.
     */
    fun close() = synchronized(active) {
        active.removeAll(owned)
        owned.clear()
    }

    private companion object {
        // Tokens in flight across all guards; each guard releases only the ones it added.
        val active = mutableSetOf<String>()
    }
}

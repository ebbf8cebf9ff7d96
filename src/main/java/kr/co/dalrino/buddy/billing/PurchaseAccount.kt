/*
 * Captures a snapshot of the signed-in user's index and bearer credentials for purchase flows,
 * tagged with a session version counter guarded by one lock. replaceSession bumps the counter
 * while new session data is written, so any account captured earlier fails isCurrent, and actions
 * it guards throw PurchaseAccountChangedException. capture reads the owner, the profile and the
 * tokens together under the lock and returns null unless they agree. withVersion, withCurrent and
 * deliverIfCurrent run their action under that same lock only while the account is still current.
 */
package kr.co.dalrino.buddy.billing

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import kr.co.dalrino.buddy.models.Profile

import kr.co.dalrino.buddy.utils.PreferenceUtils as PreferenceStore
import kr.co.dalrino.buddy.utils.UserUtils as ProfileCache

class PurchaseAccount(
    val index: Int,
    val authorization: String,
    val refreshToken: String?,
    private val version: Long = sessionVersion,
    private val currentIndex: () -> Int? = {
        val json = PreferenceStore.getString("USER_MEMBER_INFO", "")
        val profile = ProfileCache.profile ?: json?.takeIf { it.isNotEmpty() }?.let {
            try {
                Gson().fromJson(it, Profile::class.java)
            } catch (e: JsonSyntaxException) {
                null
            }
        }
        profile?.index
    },
) {
    companion object {
        const val AUTHENTICATED_OWNER = "purchase_authenticated_owner"

        private val sessionLock = Object()

        // Bumped whenever the signed-in session changes; accounts captured under an older value are stale.
        @Volatile
        private var sessionVersion: Long = 0L

        /**
         * Postfix increment returns the old value: with version 3 this returns 3 and leaves 4.
         */
        fun invalidate(): Long = synchronized(sessionLock) { sessionVersion++ }

        fun version(): Long = synchronized(sessionLock) { sessionVersion }

        fun <T> replaceSession(write: () -> T): T =
            synchronized(sessionLock) {
                // The bump happens before write runs, so if write throws, earlier accounts are
                // already stale.
                sessionVersion++
                write()
            }

        /**
         * No bump here; holding the lock only keeps the write from interleaving with capture or
         * withCurrent.
         */
        fun <T> publishProfile(write: () -> T): T =
            synchronized(sessionLock) {
                write()
            }

        fun current(): PurchaseAccount? =
            capture(
                {
                    val json = PreferenceStore.getString("USER_MEMBER_INFO", "")
                    val profile = ProfileCache.profile ?: json?.takeIf { it.isNotEmpty() }?.let {
                        try {
                            Gson().fromJson(it, Profile::class.java)
                        } catch (e: JsonSyntaxException) {
                            null
                        }
                    }
                    profile?.index
                },
                { PreferenceStore.getIntOrNull(AUTHENTICATED_OWNER) },
                {
                    Pair(
                        "Bearer " + PreferenceStore.getString("PREF_ACCESS_TOKEN", ""),
                        PreferenceStore.getString("PREF_REFRESH_TOKEN", ""),
                    )
                },
            )

        /**
         * Compares against a raw number, such as one read from version().
         */
        fun <T> withVersion(expected: Long, action: () -> T): T =
            synchronized(sessionLock) {
                if (sessionVersion != expected) throw PurchaseAccountChangedException()
                action()
            }

        internal fun capture(
            profileIndex: () -> Int?,
            authenticatedIndex: () -> Int?,
            credentials: () -> Pair<String, String?>,
        ): PurchaseAccount? =
            synchronized(sessionLock) {
                // A missing, zero or negative owner means nobody is signed in for purchases.
                val index = authenticatedIndex()?.takeIf { it > 0 } ?: return null
                // Owner 7 with profile 5 returns null rather than mixing two users.
                if (profileIndex() != index) return null
                val (authorization, refreshToken) = credentials()
                // An empty access token leaves only the prefix.
                if (authorization == "Bearer ") return null
                // The same profileIndex reader is kept, so isCurrent later rechecks with it.
                PurchaseAccount(index, authorization, refreshToken, sessionVersion, profileIndex)
            }

        /**
         * On either failure, onUnavailable is called once and null is returned.
         */
        internal fun forCheckout(
            onUnavailable: () -> Unit,
            captureAccount: () -> PurchaseAccount? = { current() },
        ): PurchaseAccount? {
            val account = captureAccount() ?: run {
                onUnavailable()
                return null
            }
            return account.takeIf { it.allowCheckout(onUnavailable) }
        }
    }

    internal fun allowCheckout(onUnavailable: () -> Unit): Boolean =
        isCurrent().also { if (!it) onUnavailable() }

    // readCurrent re-enters sessionLock through capture, which is fine because JVM monitors are
    // reentrant; refreshRequired is true only when the stored authorization still equals the one
    // the request sent.
    internal fun forRetry(
        sentAuthorization: String,
        readCurrent: () -> PurchaseAccount? = { current() },
    ): PurchaseRetry =
        withCurrent {
            readCurrent()?.let {
                if (it.index != index || it.version != version) {
                    throw PurchaseAccountChangedException()
                }
                PurchaseRetry(it, it.authorization == sentAuthorization)
            } ?: throw PurchaseAccountChangedException()
        }

    internal fun deliverIfCurrent(action: () -> Unit) =
        synchronized(sessionLock) {
            if (isCurrent()) action()
        }

    // Reads the volatile counter without the lock; it is exact only when called inside a
    // synchronized block.
    fun isCurrent(): Boolean =
        version == sessionVersion && currentIndex() == index

    fun requireCurrent() {
        if (!isCurrent()) throw PurchaseAccountChangedException()
    }

    // The copy keeps the version and reader, so it goes stale together with the original.
    fun withAuthorization(value: String): PurchaseAccount =
        PurchaseAccount(index, value, refreshToken, version, currentIndex)

    fun <T> withCurrent(action: () -> T): T =
        synchronized(sessionLock) {
            requireCurrent()
            action()
        }
}

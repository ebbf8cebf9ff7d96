/*
 * Decides, for each purchase token, whether a Google Play purchase can be verified directly for an
 * account or must go through legacy recovery. The locally stored pending row records which account
 * index owns the token. The Purchase overload builds a PendingPurchase and hands it to the
 * pending-based overload. That overload runs prepare, which reads and may write the row, and then
 * calls either verify or recover; a recover result is checked by verifyProof. removeByToken
 * deletes a row on the injected scope.
 */
package kr.co.dalrino.buddy.billing

import com.android.billingclient.api.Purchase
import ik.l
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kr.co.dalrino.buddy.dao.PendingPurchaseDao
import kr.co.dalrino.buddy.models.GooglePurchaseRecovery
import kr.co.dalrino.buddy.models.PendingPurchase
import kr.co.dalrino.buddy.models.responses.BaseResponse

/**
 * Keeps no state of its own; every ownership read and write goes through pendingPurchaseDao.
 */
class PendingPurchaseHelper(
        private val pendingPurchaseDao: PendingPurchaseDao,
        private val scope: CoroutineScope
) {
    /**
     * Queries the DAO on every access; nothing is cached.
     */
    val all: List<PendingPurchase> get() = pendingPurchaseDao.getAll()

    internal fun verifyOrRecover(
            purchase: Purchase,
            subscription: Boolean,
            account: PurchaseAccount,
            recover: () -> l<BaseResponse<GooglePurchaseRecovery>>,
            onOwnerConfirmed: () -> Unit = {},
            requirePendingRow: Boolean = false,
            verify: () -> l<BaseResponse<*>>
    ): l<PurchaseVerification> {
        // Only token, original JSON, signature and the subscription flag are copied; ownerIndex
        // and createdAt keep their constructor defaults until prepare writes the row.
        val pending =
                PendingPurchase(
                        purchase.purchaseToken,
                        purchase.originalJson,
                        purchase.signature,
                        subscription
                )
        return verifyOrRecover(
                pending,
                purchase.accountIdentifiers?.obfuscatedAccountId,
                account,
                recover,
                onOwnerConfirmed,
                requirePendingRow,
                verify
        )
    }

    internal fun verifyOrRecover(
            pending: PendingPurchase,
            playAccountId: String?,
            account: PurchaseAccount,
            recover: () -> l<BaseResponse<GooglePurchaseRecovery>>,
            onOwnerConfirmed: () -> Unit = {},
            requirePendingRow: Boolean = false,
            verify: () -> l<BaseResponse<*>>
    ): l<PurchaseVerification> {
        // Neither verify nor recover is called until prepare has done its DAO reads and writes.
        return prepare(pending, playAccountId, account, onOwnerConfirmed, requirePendingRow)
                .flatMap { isLegacy: Boolean ->
                    if (isLegacy) {
                        // verifyProof marks this result as legacy and rechecks the stored row
                        // first.
                        recover().map { proof -> verifyProof(account, pending, proof) }
                    } else {
                        // The direct path marks the verification as non-legacy.
                        verify().map { PurchaseVerification(it, false) }
                    }
                }
    }

    /**
     * Emits true when the purchase needs legacy recovery and false when its owner is confirmed;
     * completes empty when a required pending row is missing or could not be bound.
     */
    private fun prepare(
            pending: PendingPurchase,
            playAccountId: String?,
            account: PurchaseAccount,
            onOwnerConfirmed: () -> Unit,
            requirePendingRow: Boolean
    ): l<Boolean> =
            l.defer {
                val stored = pendingPurchaseDao.getByToken(pending.purchaseToken)
                // When the caller requires an existing row, an unknown token stops here with no
                // DAO write and no onOwnerConfirmed call.
                if (requirePendingRow && stored == null) return@defer l.empty()
                val owner = stored?.ownerIndex
                when {
                    // Ownership is tested before the legacy checks, so a token that belongs to the
                    // account never takes the recovery path.
                    purchaseBelongsTo(owner, playAccountId, account.index) -> {
                        onOwnerConfirmed()
                        if (requirePendingRow) {
                            // A row that already has an owner is left unchanged. Binding an
                            // unowned row must report exactly one updated row; any other count
                            // ends with l.empty().
                            if (owner == null &&
                                            pendingPurchaseDao.bindProvenOwner(
                                                    pending.purchaseToken,
                                                    account.index
                                            ) != 1
                            ) return@defer l.empty()
                        } else {
                            // The upsert keeps an existing row's createdAt and stamps this account
                            // as the owner.
                            pendingPurchaseDao.insert(
                                    pending.copy(
                                            createdAt = stored?.createdAt ?: pending.createdAt,
                                            ownerIndex = account.index
                                    )
                            )
                        }
                        account.requireCurrent()
                        l.just(false)
                    }
                    // For an unknown token, an unowned row is stored first, so the token is
                    // recorded even when the check below throws.
                    stored == null -> {
                        pendingPurchaseDao.insertIfMissing(pending.copy(ownerIndex = null))
                        // With owner null, a playAccountId of "abc" is rejected, while a null or
                        // empty id goes to recovery.
                        if (!needsLegacyPurchaseRecovery(owner, playAccountId))
                                throw IOException("Purchase owner could not be confirmed")
                        account.requireCurrent()
                        l.just(true)
                    }
                    // An existing unowned row with no Play account id also needs recovery; a row
                    // owned by another index reaches else and throws.
                    needsLegacyPurchaseRecovery(owner, playAccountId) -> {
                        account.requireCurrent()
                        l.just(true)
                    }
                    else -> throw IOException("Purchase owner could not be confirmed")
                }
            }

    private fun verifyProof(
            account: PurchaseAccount,
            pending: PendingPurchase,
            proof: BaseResponse<GooglePurchaseRecovery>
    ): PurchaseVerification {
        // A successful proof must carry data with recovered set; a failed response skips this
        // check and is passed on as unsuccessful.
        if (proof.isSuccess) {
            val data = proof.data
            if (data == null || !data.recovered) {
                throw IOException("Purchase recovery proof missing")
            }
        }
        val success = proof.isSuccess
        // After a successful proof, the row must still exist and still have no owner; a row
        // deleted or bound in the meantime rejects the recovery.
        account.withCurrent {
            if (success) {
                val stored = pendingPurchaseDao.getByToken(pending.purchaseToken)
                if (stored === null || stored.ownerIndex !== null)
                        throw IOException("Legacy purchase changed during recovery")
            }
        }
        // The proof payload is dropped; only success, message and code are forwarded, with the
        // legacy flag set to true.
        return PurchaseVerification(
                BaseResponse<Any?>(
                        success,
                        proof.message,
                        proof.code,
                        null
                ),
                true
        )
    }

    /**
     * invokeOnCompletion calls onComplete whether the delete finishes, fails or is cancelled.
     */
    fun removeByToken(purchaseToken: String, onComplete: () -> Unit) {
        scope
                .launch(Dispatchers.IO) { pendingPurchaseDao.deleteByToken(purchaseToken) }
                .invokeOnCompletion { onComplete() }
    }
}

/**
 * For example, (null, "") gives true, while (null, "x") and (3, null) give false.
 */
fun needsLegacyPurchaseRecovery(ownerIndex: Int?, playAccountId: String?): Boolean =
        ownerIndex == null && playAccountId.isNullOrEmpty()

/*
 * A stored owner must equal the account, and a non-empty playAccountId must equal the sha256 of
 * its decimal string; with no owner, only a matching playAccountId counts.
 */
@file:JvmName("PurchaseAccountKt")

package kr.co.dalrino.buddy.billing

import kr.co.dalrino.buddy.extensions.sha256

fun purchaseBelongsTo(owner: Int?, playAccountId: String?, account: Int): Boolean =
    owner?.let {
        it == account && (playAccountId.isNullOrEmpty() || playAccountId == account.toString().sha256())
    } ?: (!playAccountId.isNullOrEmpty() && playAccountId == account.toString().sha256())

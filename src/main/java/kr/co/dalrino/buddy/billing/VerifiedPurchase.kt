/*
 * Pairs a billing Purchase with a message, a subscription flag and an optional owner index.
 */
package kr.co.dalrino.buddy.billing

import com.android.billingclient.api.Purchase

data class VerifiedPurchase(
    val purchase: Purchase,
    val message: String,
    val subscription: Boolean,
    val recovered: Boolean = false,
    val ownerIndex: Int? = null
)

/*
 * Pairs a purchase account with whether its access token must be refreshed before retrying.
 */
package kr.co.dalrino.buddy.billing

class PurchaseRetry(val account: PurchaseAccount, val refreshRequired: Boolean)

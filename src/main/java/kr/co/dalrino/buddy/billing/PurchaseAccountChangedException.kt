/*
 * Thrown when a captured purchase account no longer matches the session.
 */
package kr.co.dalrino.buddy.billing

import java.io.IOException

class PurchaseAccountChangedException : IOException("Purchase account changed")

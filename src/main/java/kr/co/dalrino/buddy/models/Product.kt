/*
 * Describes one product entry, with optional fields defaulting to empty strings or zero.
 */
package kr.co.dalrino.buddy.models

import kr.co.dalrino.buddy.core.EnumApp

/**
 * A plain class, not a data class, so instances compare by identity; price, type, storeListType
 * and eventEndDate stay mutable.
 */
class Product(
    val seq: Int,
    val productId: String,
    var price: String? = "",
    val point: Int? = 0,
    val name: String,
    val description: String,
    val bonus : String? = "",
    val iconUrl : String,
    val badgeUrl: String? = "",
    val productKey: String? = "",
    var type : String,
    var storeListType: EnumApp.StoreListType,
    var eventEndDate: Long=0
)

package kr.co.dalrino.buddy.extensions

import android.util.Patterns

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar

import kr.co.dalrino.buddy.models.responses.chat.ChatRoomInfo
import kr.co.dalrino.buddy.models.responses.chat.RoomResponse

/**
 * @param closure called only when all of elements are not null
 */

inline fun <reified T> ifLets(vararg elements: T?, closure: (List<T>) -> Unit) {
    // The closure runs only when every element is non-null, and it receives them in the same
    // order. An empty vararg calls it with an empty list.
    if (elements.all { it != null }) {
        closure(elements.filterNotNull())
    }
}

/**
 * @param closure called only when element is not null
 */

inline fun <reified T> ifLet(element: T?, closure: (T) -> Unit) {
    element?.let { closure(it) }
}

/**
 * @sample usage: val button: Button? = null/null.notNull {}
 */

inline fun <reified T : Any?> T.notNull(block: () -> Unit) {
    if (this != null) {
        block()
    }
}

/**
 * @param percent - default = 100%
 * @return true if screen scroll is suitable for one more page
 */

fun isNextPage(itemCount: Int, visiblePosition: Int, pageSize: Int, percent: Float = 100F): Boolean {
    // Example: 45 items, pageSize 20, percent 50 gives 45 - 20 + 10 = 35. Up to one page, the
    // threshold is that percent of itemCount.
    fun getOffset(): Float {
        return if (itemCount <= pageSize) {
            itemCount * percent / 100
        } else {
            itemCount - pageSize + pageSize * percent / 100
        }
    }

    return visiblePosition >= getOffset().toInt()
}

/**
 * @param items newly loaded items
 * @param beforeItems items loaded so far
 * @param nextPage current page
 * @return ArrayList<T>
 */

fun <T> updateItems(items: ArrayList<T>, beforeItems: ArrayList<T>?, nextPage: Int): ArrayList<T> {
    val arrayList = arrayListOf<T>()

    // Page 1 replaces the list. Later pages append to a new copy, so beforeItems is left
    // unmodified.
    if (nextPage == 1) {
        arrayList.addAll(items)
    } else {
        beforeItems?.let { arrayList.addAll(it) }
        arrayList.addAll(items)
    }

    return arrayList
}

/**
 * @param item model which should remove
 * @param beforeItems current data
 * @return ArrayList<T> data which will be updated
 */

fun <T> deleteItem(item: T, beforeItems: ArrayList<T>?): ArrayList<T> {
    // Removes only the first equal element, and changes beforeItems itself.
    beforeItems?.remove(item)
    return beforeItems ?: arrayListOf()
}

fun changeItem(item: RoomResponse, beforeItems: List<RoomResponse>?): List<RoomResponse> {
    val arrayList = arrayListOf<RoomResponse>()

    if (beforeItems != null) {
        arrayList.addAll(beforeItems)

        // Matches by user.index and replaces the first match at the same position. With no match,
        // an unchanged copy is returned.
        val room = beforeItems.firstOrNull { it.user.index == item.user.index }
        val index = beforeItems.indexOf(room)

        room?.let {
            arrayList.removeAt(index)
            arrayList.add(index, item)
        }
    }

    return arrayList
}

fun changeItem(item: ChatRoomInfo, beforeItems: List<ChatRoomInfo>?): List<ChatRoomInfo> {
    val arrayList = arrayListOf<ChatRoomInfo>()

    if (beforeItems != null) {
        arrayList.addAll(beforeItems)

        val room = beforeItems.firstOrNull { it.user.index == item.user.index }
        val index = beforeItems.indexOf(room)

        room?.let {
            arrayList.removeAt(index)
            arrayList.add(index, item)
        }
    }

    return arrayList
}

/**
 * Example: 1234567 becomes "1,234,567"; the separator follows the default locale.
 */
fun getDecimalFormat(str: Int): String {
    val formatter = DecimalFormat("###,###")
    return formatter.format(str)
}

fun String.isEmailValid(): Boolean {
    return Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

fun kmToMiles(km: Double): Double {
    return km * 0.621371
}

fun milesToKm(miles: Double): Double {
    return miles / 0.621371
}

// checkMillis - current time >= 0: time still remains
// checkMillis - current time < 0: expired time

fun isOverTime(checkMillis: Long): Boolean {
    // Strictly less than now, so a time equal to now is not yet expired.
    return (checkMillis - Calendar.getInstance().timeInMillis < 0)
}

fun isUseVip(checkMillis: Long): Boolean {
    return !isOverTime(checkMillis)
}

fun <T> T.isNotNull(): Boolean {
    return this != null
}

fun <T> T.isNull(): Boolean {
    return this == null
}

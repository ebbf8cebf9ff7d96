package kr.co.dalrino.buddy.extensions

// The other call forms of isOverTime / isUseVip (KtExtensions.kt): on the receiver, as a call and as a property.
fun Long.isOverTime(): Boolean = isOverTime(this)
fun Long.isUseVip(): Boolean = isUseVip(this)
val Long.isOverTime: Boolean @JvmName("isOverTimeProp") get() = isOverTime(this)
val Long.isUseVip: Boolean @JvmName("isUseVipProp") get() = isUseVip(this)

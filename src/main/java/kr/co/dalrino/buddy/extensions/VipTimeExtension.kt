package kr.co.dalrino.buddy.extensions

// The other call forms of isOverTime / isUseVip (KtExtensions.kt): on the receiver, as a call and as a property.
fun Long.isOverTime() = isOverTime(this)
fun Long.isUseVip() = isUseVip(this)
val Long.isOverTime @JvmName("isOverTimeProp") get() = isOverTime(this)
val Long.isUseVip @JvmName("isUseVipProp") get() = isUseVip(this)

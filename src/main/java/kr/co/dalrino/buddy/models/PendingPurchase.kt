/*
 * Room entity that stores one purchase's raw JSON, signature and subscription flag, keyed by its
 * purchase token.
 */
package kr.co.dalrino.buddy.models

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room uses the class name as the table name, and createdAt defaults to the construction time in
 * epoch milliseconds.
 */
@Entity
data class PendingPurchase(
    @PrimaryKey val purchaseToken: String,
    val originalJson: String,
    val signature: String,
    val isSubscription: Boolean,
    val createdAt: Long = System.currentTimeMillis(), // 생성 시각(ms)
    val ownerIndex: Int? = null // 구매 트랜잭션의 소유자 인덱스
)

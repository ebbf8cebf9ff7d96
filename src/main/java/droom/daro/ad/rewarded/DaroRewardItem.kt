package droom.daro.ad.rewarded

/**
 * Reward metadata.
 */
data class DaroRewardItem(
    val amount: Int = 1,
    val type: String = "reward",
)

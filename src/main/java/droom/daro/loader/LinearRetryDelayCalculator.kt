package droom.daro.loader

import droom.daro.mediation.sdk.logging.DaroLogger

// 1s (1) → 1.5s (2) → 2s (3) → 2.5s (4) → 3s (5) ... up to 5s max
class LinearRetryDelayCalculator : RetryDelayCalculator {
  override fun calculateDelay(retryCount: Int): Long {
    // A retryCount below 1 counts as 1. For example, 4 gives 1000 + 500 × 3 = 2500 ms; 9 or more
    // is capped at 5000 ms.
    val delay = (1000 + 500L * (retryCount.coerceAtLeast(1) - 1))
      .coerceAtMost(5000)
    DaroLogger.log("RetryDelayCalculator", "retryCount=$retryCount → delay=${delay}ms")
    return delay
  }

  companion object
}

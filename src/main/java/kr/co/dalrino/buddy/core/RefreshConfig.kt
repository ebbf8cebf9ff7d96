package kr.co.dalrino.buddy.core

/** 자동 갱신 주기(ms). */
object RefreshConfig {
    /**
     * 30_000 ms is 30 seconds; the manual interval is 3 seconds.
     */
    const val INTERVAL_MS = 30_000L
    // 수동 새로고침 간격(ms)
    const val MANUAL_REFRESH_INTERVAL_MS = 3_000L
    const val SCROLL_THRESHOLD = 3
}

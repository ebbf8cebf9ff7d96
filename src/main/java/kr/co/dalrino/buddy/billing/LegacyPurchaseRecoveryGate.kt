/*
 * Spaces legacy purchase recovery runs at least 4.5 seconds apart on the elapsed clock. Each run
 * is delayed until it gets a free slot, and a run that fails with HTTP 429 is retried once through
 * the same gate.
 */
package kr.co.dalrino.buddy.billing

import android.os.SystemClock
import gl.f
import ik.l
import ik.w_2
import retrofit2.HttpException
import java.util.concurrent.TimeUnit

class LegacyPurchaseRecoveryGate(
    private val scheduler: w_2 = f.a,
    private val elapsedTime: () -> Long = { SystemClock.elapsedRealtime() },
) {
    private var nextAllowedAt = 0L

    @Synchronized
    private fun reserve(): Long {
        val now = elapsedTime()
        // A zero delay claims the slot and moves nextAllowedAt 4500 ms ahead; for example, a run
        // at 1000 ms makes the next one wait until 5500 ms.
        val delay = (nextAllowedAt - now).coerceAtLeast(0)
        if (delay == 0L) {
            nextAllowedAt = now + 4_500
        }
        return delay
    }

    private fun <T : Any> schedule(recover: () -> l<T>): l<T> = l.defer {
        val reserved = reserve()
        if (reserved == 0L) recover() else {
            l.timer(reserved, TimeUnit.MILLISECONDS, scheduler).flatMap { schedule(recover) }
        }
    }

    fun <T : Any> run(recover: () -> l<T>): l<T> = schedule(recover).onErrorResumeNext { error ->
        if (error is HttpException && error.code() == 429) {
            schedule(recover)
        } else {
            l.error(error)
        }
    }
}

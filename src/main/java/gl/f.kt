package gl

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** The short name that LegacyPurchaseRecoveryGate imports for RxJava 3's Schedulers; `a` is its timer scheduler. */
object f {
    val a: Scheduler = Schedulers.computation()
}

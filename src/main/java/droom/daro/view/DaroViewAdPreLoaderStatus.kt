/*
 * Represents the state of a view ad preload as a closed set of cases: idle, loading, a loaded ad
 * with its info and load time, or a load error.
 */
package droom.daro.view

import droom.daro.core.model.DaroAd
import droom.daro.core.model.DaroAdInfo
import droom.daro.core.model.DaroAdLoadError
import java.util.concurrent.TimeUnit

sealed interface DaroViewAdPreLoaderStatus<out Ad : DaroAd<*>> {

    class Idle<Ad : DaroAd<*>> : DaroViewAdPreLoaderStatus<Ad>

    class Loading<Ad : DaroAd<*>> : DaroViewAdPreLoaderStatus<Ad>

    class Success<Ad : DaroAd<*>>(
        val result: Ad,
        val adInfo: DaroAdInfo,
        val loadedTimestamp: Long,
    ) : DaroViewAdPreLoaderStatus<Ad> {

        /**
         * The ad counts as expired only when strictly more than 30 minutes (1,800,000 ms) have
         * passed since loadedTimestamp, so at exactly 1,800,000 ms it is still fresh; both
         * timestamps must come from the same clock.
         */
        fun isExpired(currentTimeStamp: Long) =
            (currentTimeStamp - loadedTimestamp) > TimeUnit.MINUTES.toMillis(30)
    }

    class Fail<Ad : DaroAd<*>>(val error: DaroAdLoadError) : DaroViewAdPreLoaderStatus<Ad>
}

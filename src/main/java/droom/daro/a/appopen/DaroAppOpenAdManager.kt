package droom.daro.a.appopen

import android.app.Activity
import android.app.Application
import droom.daro.core.adunit.DaroAppOpenAdUnit
import droom.daro.core.listener.DaroAppOpenAdListener
import droom.daro.core.listener.DaroAppOpenAdLoaderListener

/**
 * Thin wrapper that forwards every call to the core manager of the same name; the private
 * constructor means instances come only from Builder.
 */
class DaroAppOpenAdManager private constructor(
    private val delegate: droom.daro.core.appopen.DaroAppOpenAdManager
) {
    class Builder(application: Application) {
        /**
         * Each setter below forwards straight to this core builder, so settings reach the delegate
         * as soon as they are set, not at build().
         */
        private val delegateBuilder = droom.daro.core.appopen.DaroAppOpenAdManager.Builder(application)

        /**
         *  setAdUnit method can be manually called to use a separate ad unit.
         */
        fun setAdUnit(adUnit: DaroAppOpenAdUnit): Builder {
            delegateBuilder.setAdUnit(adUnit)
            return this
        }

        /**
         *  Set listeners for openning App-Open Ad.
         */
        fun setAppOpenAdListener(listener: DaroAppOpenAdListener): Builder {
            delegateBuilder.setAppOpenAdListener(listener)
            return this
        }

        /**
         *  Set listeners for loading App-Open Ad.
         */
        fun setAppOpenAdLoaderListener(listener: DaroAppOpenAdLoaderListener): Builder {
            delegateBuilder.setAppOpenAdLoaderListener(listener)
            return this
        }

        /**
         *  Build DaroAppOpenAdManager.
         */
        fun build(): DaroAppOpenAdManager {
            // Wraps whatever the core builder produces; all settings from the setters apply here.
            return DaroAppOpenAdManager(delegateBuilder.build())
        }
    }

    /**
     *  Check if the ad is loaded or not.
     */
    fun isAdAvailable(): Boolean {
        return delegate.isAdAvailable()
    }

    /**
     *  Check if ad is showing or not.
     */
    fun isShowingAd(): Boolean {
        return delegate.isShowingAd()
    }

    /**
     *  Replace DaroAppOpenAdLoaderListener already registered through Builder.
     */
    fun setAppOpenAdLoaderListener(listener: DaroAppOpenAdLoaderListener) {
        // Forwards to the delegate, so the listener given to the Builder is no longer the one set
        // here.
        delegate.setAppOpenAdLoaderListener(listener)
    }

    /**
     *  Replace DaroAppOpenAdListener already registered through Builder.
     */
    fun setAppOpenAdListener(listener: DaroAppOpenAdListener) {
        delegate.setAppOpenAdListener(listener)
    }

    /**
     * Load ad
     */
    fun loadAd() {
        delegate.loadAd()
    }

    /**
     * Show the ad if it is available.
     */
    fun showIfAvailable(activity: Activity): Boolean {
        return delegate.showIfAvailable(activity)
    }

    /**
     * Destroy the underlying ad manager.
     */
    fun destroy() {
        delegate.destroy()
    }

    companion object {
        const val TAG = "AppOpenAdManager"
    }
}

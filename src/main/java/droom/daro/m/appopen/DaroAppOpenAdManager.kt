/*
 * Wraps a core app-open ad manager and passes every call straight through to it, so loading,
 * listener setup, availability checks, showing and teardown all happen in that manager. The
 * constructor is private, so an instance can only come from Builder.build(), which builds the core
 * manager first and then wraps it.
 */
package droom.daro.m.appopen

import android.app.Activity
import android.app.Application

import api.PublicApi

import droom.daro.core.adunit.DaroAppOpenAdUnit
import droom.daro.core.listener.DaroAppOpenAdListener
import droom.daro.core.listener.DaroAppOpenAdLoaderListener
import droom.daro.core.appopen.DaroAppOpenAdManager as CoreAppOpenAdManager

@PublicApi
class DaroAppOpenAdManager private constructor(
    private val manager: CoreAppOpenAdManager,
) {

    fun loadAd() = manager.loadAd()

    fun setAppOpenAdLoaderListener(listener: DaroAppOpenAdLoaderListener)
            = manager.setAppOpenAdLoaderListener(listener)

    fun setAppOpenAdListener(listener: DaroAppOpenAdListener) = manager.setAppOpenAdListener(listener)

    fun isAdAvailable(): Boolean = manager.isAdAvailable()

    fun isShowingAd(): Boolean
            = manager.isShowingAd()

    /**
     * Returns the core manager's result unchanged; this wrapper adds no checks before the show
     * attempt.
     */
    fun showIfAvailable(activity: Activity): Boolean
            = manager.showIfAvailable(activity)

    fun destroy() = manager.destroy()

    @PublicApi
    class Builder(application: Application) {
        // Each setter below forwards to this core builder and returns the same Builder through
        // apply, so calls can be chained before build().
        private val builder = CoreAppOpenAdManager.Builder(application)

        fun setAdUnit(adUnit: DaroAppOpenAdUnit): Builder = apply { builder.setAdUnit(adUnit) }
        fun setAppOpenAdLoaderListener(listener: DaroAppOpenAdLoaderListener): Builder
                = apply { builder.setAppOpenAdLoaderListener(listener) }
        fun setAppOpenAdListener(listener: DaroAppOpenAdListener): Builder
                = apply { builder.setAppOpenAdListener(listener) }
        fun build(): DaroAppOpenAdManager = DaroAppOpenAdManager(builder.build())
    }

    companion object {
        const val TAG = "AppOpenAdManager"
    }
}

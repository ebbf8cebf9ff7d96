/*
 * Loads a light popup ad by inflating a native layout, styling it with the SDK resources and the
 * ad unit's options, and handing the request to a NativeViewLoaderState bound to that layout. Each
 * view ad that loads is wrapped in a DaroLightPopupAdImpl and reported through the base loader's
 * onAdLoadSuccess, and failures are passed straight through. Routing, preparing and resetting go
 * to the inner loader. When no binder can be built, the inner loader is null, canLoadAd is false
 * and a load reports a failure instead.
 */
package droom.daro.loader

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import droom.daro.core.adunit.DaroLightPopupAdUnit
import droom.daro.core.listener.DaroAdLoadListener
import droom.daro.core.listener.DaroLightPopupAdLoaderListener
import droom.daro.core.model.DaroAdInfo
import droom.daro.core.model.DaroAdLoadError
import droom.daro.core.model.DaroLightPopupAd
import droom.daro.core.model.DaroMediationType
import droom.daro.core.model.DaroNativeAdBinder
import droom.daro.core.model.DaroNativeAdChoicePlacement
import droom.daro.core.model.DaroViewAd
import droom.daro.mediation.sdk.binder.ViewBinder
import droom.daro.mediation.sdk.popup.NativeViewLoaderState
import droom.daro.mediation.sdk.resources.ResourcesHolder

/**
 * Creates a popup ad.
 *
 * @param context The Context used for ad loading.
 * @param adUnit The adUnit used for ad loading.
 */
class DaroLightPopupAdLoader(context: Context, val adUnit: DaroLightPopupAdUnit) :
    DaroAdLoader<DaroLightPopupAdUnit, DaroLightPopupAd, DaroLightPopupAdLoaderListener>(context, adUnit, true, false) {
    
    /**
     * The binder is built once, during construction. It is null when ResourcesHolder has no
     * resources at that moment, and the loader then stays unable to load for its whole life.
     */
    private val nativeAdBinder = buildNativeAdBinder(context, adUnit)

    override val canLoadAd: Boolean
        get() = nativeAdBinder != null
    
    /**
     * This returns 0 on every read; how the threshold limits retries is decided by the base
     * loader.
     */
    override val retryThreshold: Int
        get() = 0
    
    /**
     * The inner loader depends on nativeAdBinder, so it must stay declared after it, because
     * property initializers run in declaration order. Tracking is turned off for the inner loader.
     */
    private val innerLoader: NativeViewLoaderState? = nativeAdBinder?.let { binder ->
        NativeViewLoaderState(
            context,
            adUnit,
            binder,
            enableTracking = false
        ).apply {
            setListener(object : DaroAdLoadListener<DaroViewAd> {
                override fun onAdLoadSuccess(ad: DaroViewAd, adInfo: DaroAdInfo) {
                    // Inside the anonymous listener, this refers to the listener object, so the
                    // outer loader is named explicitly.
                    val loader = this@DaroLightPopupAdLoader
                    // If delivery was destroyed while the request was running, the new view ad is
                    // destroyed at once and no success is reported, so nothing keeps holding it.
                    if (loader.isDeliveryDestroyed) {
                        ad.destroy()
                        return
                    }

                    // The popup wrapper installs its own listener on the view ad in its init
                    // block, so forwarding of clicks and impressions is already in place before
                    // success is reported.
                    loader.onAdLoadSuccess(
                        DaroLightPopupAdImpl(
                            viewAd = ad,
                            adUnit = loader.adUnit,
                            adListenerForEventLog = loader.adEventListenerForEventLog,
                            adInfo = adInfo,
                        ),
                        adInfo,
                    )
                }
                
                override fun onAdLoadFail(err: DaroAdLoadError) {
                    this@DaroLightPopupAdLoader.onAdLoadFail(err)
                }
            })
        }
    }
    
    override val routedMediation: DaroMediationType?
        get() = innerLoader?.adLoader?.routedMediation
    
    override fun routeMediation() {
        innerLoader?.adLoader?.routeMediation()
    }
    
    override suspend fun prepareAttempt() {
        innerLoader?.prepareAttempt()
    }
    
    override suspend fun loadAdOnceInternal() {
        // With no binder there is nothing to load, so an anonymous DaroAdLoadError subclass is
        // reported as the failure.
        if (innerLoader == null) {
            onAdLoadFail(object : DaroAdLoadError() {})
            return
        }
        // innerLoader is a private val, so Kotlin smart-casts it to non-null after the null check
        // above.
        innerLoader.loadPrepared()
    }
    
    override fun resetRequest() {
        innerLoader?.adLoader?.resetRequest()
    }
    
    companion object {
        @SuppressLint("UseCompatLoadingForDrawables")
        internal fun buildNativeAdBinder(context: Context, adUnit: DaroLightPopupAdUnit): DaroNativeAdBinder? {
            // The code only warns and carries on; the next line then returns null, which leaves
            // canLoadAd false.
            if (ResourcesHolder.resources == null) {
                Log.w("DARO SDK", "DaroResources not initialized. Please call Daro.init() first.")
            }
            val daroResources = ResourcesHolder.resources ?: return null
            
            // The layout is inflated without a parent, so the layout parameters declared on its
            // root are not applied.
            val layout = LayoutInflater.from(context).inflate(daroResources.layoutId(), null, false)
            val option = adUnit.options

            val titleTextView: TextView = layout.findViewById(daroResources.titleId())
            titleTextView.setTextColor(option.titleColor)

            val bodyTextView: TextView = layout.findViewById(daroResources.bodyId())
            bodyTextView.setTextColor(option.bodyColor)

            val closeButtonTextView: TextView = layout.findViewById(daroResources.closeButtonId())
            closeButtonTextView.text = option.closeButtonText
            closeButtonTextView.setTextColor(option.closeButtonColor)

            val closeIconImageView: ImageView = layout.findViewById(daroResources.closeIconId())
            closeIconImageView.setColorFilter(option.closeButtonColor, PorterDuff.Mode.SRC_IN)

            // The view at ctaId must be a Button. Its background is mutated before tinting so the
            // tint does not reach other views that share the same drawable.
            val closeButtonView: Button = layout.findViewById(daroResources.ctaId())
            val drawable = closeButtonView.background.mutate()
            drawable.setTint(option.ctaBackgroundColor)
            closeButtonView.background = drawable
            closeButtonView.setTextColor(option.ctaTextColor)
            closeButtonView.setCompoundDrawableTintList(ColorStateList.valueOf(option.ctaTextColor))

            val backgroundView: View = layout.findViewById(daroResources.backgroundId())
            backgroundView.setBackgroundColor(option.backgroundColor)

            val referentialLayout: View = layout.findViewById(daroResources.containerId())
            // Mutated so the tint stays on this view and a state-list background keeps every state.
            val drawableBackground: Drawable = referentialLayout.background.mutate()
            drawableBackground.setTint(option.containerColor)
            referentialLayout.background = drawableBackground

            val adMarkLabelTextView = layout.findViewById<TextView>(daroResources.adMarkLabelId())
            adMarkLabelTextView.setTextColor(option.adMarkLabelTextColor)
            // The cast expects the ad mark label's background to be a GradientDrawable; any other
            // drawable type throws ClassCastException here.
            val adMarkLabelBackground = adMarkLabelTextView.background.mutate()
            (adMarkLabelBackground as GradientDrawable).setColor(option.adMarkLabelBackgroundColor)
            
            ViewBinder(layout, daroResources)
            // The advertiser view is looked up by the tag daroLightPopupAdvertiser rather than by
            // a resource id. If no view carries that tag, findViewWithTag returns null and reading
            // .id throws.
            return DaroNativeAdBinder.Builder(layout)
                .setTitleViewId(daroResources.titleId())
                .setBodyTextViewId(daroResources.bodyId())
                .setAdvertiserViewId(layout.findViewWithTag<TextView>("daroLightPopupAdvertiser").id)
                .setCallToActionViewId(daroResources.ctaId())
                .setIconViewId(daroResources.iconId())
                .setMediaViewGroupId(daroResources.mediaViewId())
                .setAdChoicePlacement(DaroNativeAdChoicePlacement.BOTTOM_RIGHT)
                .build()
        }
    }
}

package droom.daro.compose

import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import droom.daro.core.adunit.DaroNativeAdUnit
import droom.daro.core.model.nativetemplate.DaroNativeAdTemplate
import droom.daro.mediation.sdk.compose.AdViewFactory
import droom.daro.mediation.sdk.compose.AdViewUpdater
import droom.daro.mediation.sdk.compose.BindTextEffect
import droom.daro.mediation.sdk.compose.BodyEffect
import droom.daro.mediation.sdk.compose.BodyTextGetter
import droom.daro.mediation.sdk.compose.CtaEffect
import droom.daro.mediation.sdk.compose.CtaTextGetter
import droom.daro.mediation.sdk.compose.DaroNativeContent
import droom.daro.mediation.sdk.compose.FrameContentBuilder
import droom.daro.mediation.sdk.compose.HolderDisposeEffect
import droom.daro.mediation.sdk.compose.HolderDisposeListener
import droom.daro.mediation.sdk.compose.IconDrawableEffect
import droom.daro.mediation.sdk.compose.IconDrawableUpdater
import droom.daro.mediation.sdk.compose.IconBindEffect
import droom.daro.mediation.sdk.compose.IconViewFactory
import droom.daro.mediation.sdk.compose.InternalNativeAdBindHelper
import droom.daro.mediation.sdk.compose.MediaBindEffect
import droom.daro.mediation.sdk.compose.MediaFrameEffect
import droom.daro.mediation.sdk.compose.MediaFrameUpdater
import droom.daro.mediation.sdk.compose.MediaViewFactory
import droom.daro.mediation.sdk.compose.TitleEffect
import droom.daro.mediation.sdk.compose.TitleTextGetter
import droom.daro.view.DaroAdViewListener

/**
 * Holds the bind helper of the nearest enclosing content-based DaroNative and is null by default,
 * so the title, body, call-to-action, icon and media composables fail with
 * "InternalNativeAdBindHelper null" when no helper is provided. Being a static local, a new
 * provided value recomposes the whole provided subtree instead of only its readers.
 */
public val LocalInternalBindHelper: ProvidableCompositionLocal<InternalNativeAdBindHelper?> =
    staticCompositionLocalOf { null }

/**
 * Template-based variant: the ad is shown through a single AndroidView, and no bind helper is
 * provided to any children.
 */
@Composable
public fun DaroNative(
    adUnit: DaroNativeAdUnit,
    modifier: Modifier = Modifier,
    adViewListener: DaroAdViewListener? = null,
    template: DaroNativeAdTemplate
) {
    // Inside preview tools, a half-transparent gray placeholder with centered text is drawn within
    // the caller's modifier. The function then returns before any holder, state or effect is
    // created.
    if (LocalInspectionMode.current) {
        //Compose Preview
        Box(modifier) {
            Box(Modifier.background(Color.Gray.copy(alpha = 0.5f), RectangleShape)) {
                Text(
                    "Daro Ads preview native.",
                    Modifier.align(Alignment.Center),
                    textAlign = TextAlign.Center
                )
            }
        }
        return
    }
    // The holder is remembered once for this composition, so the update callback and the dispose
    // listener work on the same instance.
    val holder = remember { DaroAdViewHolder() }
    // rememberUpdatedState returns one stable State whose value follows the latest argument, so
    // the remembered updater reads new listener and template values without being rebuilt.
    val adViewListenerUpdated = rememberUpdatedState(adViewListener)
    val templateUpdated = rememberUpdatedState(template)

    // Because the key is Unit, the effect is set up once on entry, and its result is disposed only
    // when DaroNative leaves the composition, not when arguments change.
    DisposableEffect(Unit) {
        HolderDisposeListener(holder)
    }

    AndroidView(
        factory = AdViewFactory,
        modifier = modifier,
        update = remember(adUnit, holder, adViewListenerUpdated, templateUpdated) {
            AdViewUpdater(holder, adUnit, adViewListenerUpdated, templateUpdated)
        }
    )
}

/**
 * Daro Ads Compose
 * @param adUnit ads unit
 * @param modifier modifier
 * @param adViewListener adViewListener
 * @param content native ad content
 * */

@Composable
public fun DaroNative(
    adUnit: DaroNativeAdUnit,
    modifier: Modifier = Modifier,
    adViewListener: DaroAdViewListener? = null,
    content: @Composable () -> Unit
) = if (LocalInspectionMode.current) {
    //Compose Preview
    Box(modifier) {
        // Content is composed directly with the caller's modifier, without a holder or bind
        // helper.
        content()
    }
} else {
    val context = LocalContext.current
    val holder = remember { DaroAdViewHolder() }
    val adViewListenerUpdated = rememberUpdatedState(adViewListener)
    val contentUpdated = rememberUpdatedState(content)
    // Created once from the current context, the helper gets its own FrameLayout and a builder
    // that reads content through contentUpdated, so it sees the latest lambda.
    val bindHelper = remember {
        InternalNativeAdBindHelper(FrameLayout(context), FrameContentBuilder(contentUpdated))
    }
    // A playback flag that starts false, is kept across recompositions and is handed to
    // DaroNativeContent.
    val isPlaying = remember { mutableStateOf(false) }

    DisposableEffect(Unit) {
        HolderDisposeEffect(holder)
    }

    // Every slot composable called inside content reads this helper, the same one passed to
    // DaroNativeContent.
    CompositionLocalProvider(LocalInternalBindHelper provides bindHelper) {
        DaroNativeContent(
            modifier,
            bindHelper,
            holder,
            adUnit,
            adViewListenerUpdated,
            isPlaying,
            content
        )
    }
}

@Composable
public fun DaroNativeAdTitle(content: @Composable (String) -> Unit): Unit =
    bindTextView(TitleEffect, TitleTextGetter, content)


@Composable
public fun DaroNativeAdBody(content: @Composable (String) -> Unit): Unit =
    bindTextView(BodyEffect, BodyTextGetter, content)

@Composable
public fun DaroNativeCallToAction(content: @Composable (String) -> Unit): Unit =
    bindTextView(CtaEffect, CtaTextGetter, content)

@Composable
public fun DaroNativeIcon(modifier: Modifier = Modifier) {
    val bindHelper = checkNotNull(LocalInternalBindHelper.current) {
        "InternalNativeAdBindHelper null"
    }

    val context = LocalContext.current
    // Keyed on Unit, icon binding starts once, in a coroutine, after the slot first enters
    // composition.
    LaunchedEffect(Unit) { IconBindEffect(bindHelper, context) }

    val iconView = bindHelper.iconView
    // Seeded with the bound icon view's current drawable, or null when no view is bound. Re-keyed
    // on iconView, so a drawable from a previous view is not carried over.
    val drawableNotifier = remember(iconView) { mutableStateOf(iconView?.drawable) }

    // Restarted whenever the bound icon view changes
    LaunchedEffect(iconView) {
        IconDrawableEffect(bindHelper, drawableNotifier)
    }

    AndroidView(
        factory = IconViewFactory,
        modifier = modifier,
        update = remember(drawableNotifier) { IconDrawableUpdater(drawableNotifier) }
    )
}

@Composable
public fun DaroNativeMedia(modifier: Modifier = Modifier) {
    val bindHelper = checkNotNull(LocalInternalBindHelper.current) {
        "InternalNativeAdBindHelper null"
    }
    val context = LocalContext.current
    LaunchedEffect(Unit) { MediaBindEffect(bindHelper, context) }

    val mediaFrame = bindHelper.mediaFrame
    // Starts as null and is rebuilt whenever mediaFrame changes, so each bound frame starts from
    // an empty state.
    val frameNotifier = remember(mediaFrame) { mutableStateOf(null) }

    // Restarted whenever the bound media frame changes
    LaunchedEffect(mediaFrame) { MediaFrameEffect(bindHelper, frameNotifier) }

    AndroidView(
        factory = MediaViewFactory,
        modifier = modifier,
        update = remember(frameNotifier) { MediaFrameUpdater(frameNotifier) }
    )
}

/**
 * Shared by the text slots: key binds a TextView through the helper, and id yields the view id
 * whose text is read back.
 */
@Composable
private fun bindTextView(
    key: (InternalNativeAdBindHelper, TextView) -> Unit,
    id: (InternalNativeAdBindHelper) -> Int?,
    content: @Composable (String) -> Unit
) {
    val bindHelper = checkNotNull(LocalInternalBindHelper.current) {
        "InternalNativeAdBindHelper null"
    }

    val context = LocalContext.current
    LaunchedEffect(Unit) {
        // Binding runs once per slot entry, in a coroutine after composition.
        BindTextEffect(id, bindHelper, context, key)
    }

    // The text is read during composition from the helper's container. A null id, a missing view
    // or null text each give "". For example, before an id is known, content("") is called, and a
    // bound view showing "Install" gives content("Install").
    val idValue = id(bindHelper)
    val text = if (idValue != null) {
        bindHelper.container.findViewById<TextView>(idValue)
            ?.text
            ?.toString()
            ?: ""
    } else {
        ""
    }
    // The view's text is not snapshot state, so content sees a changed text only when this
    // composable recomposes for another reason.
    content(text)
}

/*
 * Wraps a Prebid native media object, creating views through it and tracking each live view so
 * destroy can tear them all down. The three createView overloads differ only in which Prebid
 * callbacks they forward: none, click only, or loaded, failed and click. Once destroy has run, any
 * newly created view is destroyed at once but still returned, and it is not tracked. destroyView
 * stops tracking a view and destroys it through Prebid.
 */
package droom.daro.ad.nativead

import android.content.Context
import android.view.View
import org.prebid.mobile.daro.DaroPrebidNativeMedia
import java.util.Collections
import java.util.IdentityHashMap

class DaroNativeMedia internal constructor(
    private val prebidMedia: DaroPrebidNativeMedia,
) {
    /**
     * Views are matched by reference rather than by equals, so two equal views are tracked
     * separately.
     */
    private val activeViews: MutableSet<View> = Collections.newSetFromMap(IdentityHashMap<View, Boolean>())
    private var destroyed = false

    internal val data: String
        get() = prebidMedia.data

    fun createView(context: Context): View {
        val view = prebidMedia.createView(context)
        // A view made after destroy is destroyed immediately and left untracked, while callers
        // still get a View back.
        if (destroyed) {
            prebidMedia.destroyView(view)
            return view
        }
        activeViews += view
        return view
    }

    fun createView(
        context: Context,
        onClick: () -> Unit,
    ): View {
        val view = prebidMedia.createView(
            context,
            object : DaroPrebidNativeMedia.Listener {
                override fun click() {
                    onClick()
                }
            },
        )
        if (destroyed) {
            prebidMedia.destroyView(view)
            return view
        }
        activeViews += view
        return view
    }

    internal fun createView(
        context: Context,
        listener: Listener,
    ): View {
        val view = prebidMedia.createView(
            context,
            object : DaroPrebidNativeMedia.Listener {
                override fun loaded() {
                    listener.loaded()
                }

                override fun failed() {
                    listener.failed()
                }

                override fun click() {
                    listener.click()
                }
            },
        )
        if (destroyed) {
            prebidMedia.destroyView(view)
            return view
        }
        activeViews += view
        return view
    }

    fun destroyView(view: View) {
        activeViews -= view
        prebidMedia.destroyView(view)
    }

    internal fun destroy() {
        // A repeated call does nothing, so tracked views are not destroyed twice.
        if (destroyed) return

        destroyed = true
        activeViews.toList().forEach(prebidMedia::destroyView)
        activeViews.clear()
    }

    internal interface Listener {
        fun loaded()

        fun failed()

        fun click()
    }
}

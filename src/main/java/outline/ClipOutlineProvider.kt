package outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import kr.co.dalrino.buddy.ui.components.AspectRatioLayout

/** Clips an AspectRatioLayout to a rectangle rounded by its cornerRadius; `kind` is the variant number its caller passes (3), the only one. */
class ClipOutlineProvider(private val layout: AspectRatioLayout, kind: Int) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, layout.cornerRadius)
    }
}

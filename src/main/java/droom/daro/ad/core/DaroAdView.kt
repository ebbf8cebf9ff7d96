/*
 * Abstract FrameLayout base for ad views; @JvmOverloads generates constructors for creation from
 * code or XML inflation.
 */
package droom.daro.ad.core

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class DaroAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)

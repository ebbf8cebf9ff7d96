/*
 * Configures the base slider for distance: range 2..500 with gap 2, or 1.2..310.7 with gap 1.2
 * when UserUtils.isMile() is true, with the lower circle hidden and the lower end fixed.
 */
package kr.co.dalrino.buddy.ui.components.slider

import android.content.Context
import android.util.AttributeSet
import kr.co.dalrino.buddy.utils.UserUtils

// 거리 범위 선택 슬라이더
class DistanceRangeSlider(context: Context, attrs: AttributeSet) : BaseRangeSlider(context, attrs) {

    private var minValue = 2f
    private var maxValue = 500f
    private var minRange = 2f

    init {
        if (!UserUtils.isMile()) { // km
            minValue = 2f
            maxValue = 500f
            minRange = 2f
        } else { // mile
            minValue = 1.2f
            maxValue = 310.7f
            minRange = 1.2f
        }
        super.initialize(minValue, maxValue, minRange, false)
        fixMinValue = true
    }

}

/*
 * Points the shared ResourcesHolder at SdkResources when the adapter initializer runs, replacing
 * any value held before.
 */
package droom.daro.a

import androidx.annotation.Keep
import droom.daro.mediation.sdk.holder.ResourcesHolder
import droom.daro.mediation.sdk.initializer.AdapterInitializer
import droom.daro.mediation.sdk.resources.SdkResources

@Keep
internal class DaroAInitializer : AdapterInitializer() {
    override fun initialize() {
        ResourcesHolder.resources = SdkResources
    }
}

/*
 * Sets SdkResources as the shared ResourcesHolder resources when this adapter initializer runs.
 */
package droom.daro.m

import androidx.annotation.Keep
import droom.daro.mediation.sdk.initializer.AdapterInitializer
import droom.daro.mediation.sdk.registry.ResourcesHolder
import droom.daro.mediation.sdk.resources.SdkResources

@Keep
class DaroMInitializer : AdapterInitializer() {
    override fun initialize() {
        ResourcesHolder.resources = SdkResources
    }
}

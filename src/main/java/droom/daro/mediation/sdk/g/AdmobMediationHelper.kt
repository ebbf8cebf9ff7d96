/*
 * Provides a per-ad-unit extra lookup whose default implementation returns null.
 */
package droom.daro.mediation.sdk.g

import android.content.Context
import droom.daro.core.adunit.DaroAdUnit
import ll.k

interface AdmobMediationHelper {

    fun getExtraBundle(
        context: Context, adUnit: DaroAdUnit
    ): k? = null
}

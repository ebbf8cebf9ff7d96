/*
 * Immutable pair of a country string and a proxyRequired flag.
 */
package kr.co.dalrino.buddy.models.responses.call

data class CallProxyCheck(
    val country: String,
    val proxyRequired: Boolean
)

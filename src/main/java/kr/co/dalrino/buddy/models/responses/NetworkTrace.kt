/*
 * Mutable holder of twelve Long fields, paired as start and end for dns, connect, secure, request,
 * response and call, each defaulting to -1 until assigned, so an unset field stays distinct from a
 * real zero.
 */
package kr.co.dalrino.buddy.models.responses

data class NetworkTrace(
    var dnsStart: Long = -1,
    var dnsEnd: Long = -1,
    var connectStart: Long = -1,
    var connectEnd: Long = -1,
    var secureStart: Long = -1,
    var secureEnd: Long = -1,
    var requestStart: Long = -1,
    var requestEnd: Long = -1,
    var responseStart: Long = -1,
    var responseEnd: Long = -1,
    var callStart: Long = -1,
    var callEnd: Long = -1
)

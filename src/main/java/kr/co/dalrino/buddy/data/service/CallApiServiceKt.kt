/*
 * Predicates over OkHttp requests and failures that pick out the legacy leave-matching and
 * token-refresh POSTs by method, exact encoded path and a one-shot body. A failed leave counts as
 * not dispatched on a DNS or connect error, or a first-attempt 401.
 */
@file:JvmName("CallApiServiceKt")

package kr.co.dalrino.buddy.data.service

import java.net.ConnectException
import java.net.UnknownHostException

import okhttp3.Request
import okhttp3.Response

import retrofit2.HttpException

fun Request.isLegacyMatchingExit(): Boolean =
    method == "POST" &&
        body?.isOneShot() == true &&
        (url.encodedPath == "/api/v2/call/voice/leave_matching" ||
            url.encodedPath == "/api/v2/call/video/leave_matching")

fun Request.isLegacyExtensionCharge(): Boolean =
    method == "POST" &&
        body?.isOneShot() == true &&
        url.encodedPath == "/api/v2/call/token/refresh"

fun Throwable.provesLegacyMatchingExitWasNotDispatched(): Boolean {
    // The HTTP branch is null for other throwables or a missing response, and the
    // nullable-receiver extension then returns false, keeping a plain Boolean.
    return this is UnknownHostException ||
        this is ConnectException ||
        (this as? HttpException)?.response()?.raw().rejectedLegacyMatchingExitBeforeDispatch()
}

// A 401 on the first attempt (no prior response) of a legacy matching exit request.
fun Response?.rejectedLegacyMatchingExitBeforeDispatch(): Boolean {
    val response = this ?: return false
    return response.code == 401 &&
        response.priorResponse == null &&
        response.request.isLegacyMatchingExit()
}

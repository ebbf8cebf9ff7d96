/*
 * Watches each OkHttp response for an auth failure: HTTP 401, HTTP 403, or any other response
 * whose JSON body has "code" 4032. On such a failure it refreshes the tokens through
 * UserApiService and replays the original request with the new access token. The failed body is
 * first read into memory and rebuilt so the response stays usable. A counter shared by all calls
 * allows five refresh attempts until a successful refresh resets it. A refresh that does not
 * succeed ends in RefreshException.
 */
package kr.co.dalrino.buddy.interceptor

import com.orhanobut.logger.Logger
import kr.co.dalrino.buddy.data.service.UserApiService
import kr.co.dalrino.buddy.models.enums.LoginType
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.SystemUtils
import kr.co.dalrino.buddy.utils.UserUtils
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AuthInterceptor : Interceptor, KoinComponent {
    /**
     * Refresh attempts since the last successful refresh, shared by all requests through this
     * instance; kept within 0..5 by tryCountRequest.
     */
    private var requestCnt = 0

    private val userApiService: UserApiService by inject()
    private var lock = Any()

    override fun intercept(chain: Interceptor.Chain): Response {
        // The request goes out unchanged first; every branch below only inspects the response.
        val response = chain.proceed(chain.request())

        when (response.code) {
            // expired access token
            401 -> {
                // Each failure uses one attempt, so the sixth in a row without a successful
                // refresh returns the failed response as is.
                if (tryCountRequest()) {
                    val responseBody = response.body

                    if (responseBody != null) {
                        val contentType = responseBody.contentType()
                        // string() reads the whole one-shot body and closes it, so a new body from
                        // the same text and content type is put in its place.
                        val string = responseBody.string()
                        return doRefreshToken(
                            response.newBuilder()
                                .body(ResponseBody.create(contentType, string)).build(),
                            chain,
                        )
                    }
                } else {
                    Logger.d("EXPIRE_ACCESS_TOKEN_CODE request cnt > 5 = $requestCnt")
                    return response
                }
            }
            // no permission for the access token
            403 -> {
                if (tryCountRequest()) {
                    val responseBody = response.body

                    if (responseBody != null) {
                        val contentType = responseBody.contentType()
                        val string = responseBody.string()
                        return doRefreshToken(
                            response.newBuilder()
                                .body(ResponseBody.create(contentType, string)).build(),
                            chain,
                        )
                    }
                } else {
                    Logger.d("NO_PERMISSION_ACCESS_TOKEN_CODE request cnt > 5 = $requestCnt")
                    return response
                }
            }
            // invalid access token
            else -> if (runCatching { JSONObject(response.peekBody(Long.MAX_VALUE).string()).optInt("code") }.getOrNull() == 4032) {
                if (tryCountRequest()) {
                    val responseBody = response.body

                    if (responseBody != null) {
                        val contentType = responseBody.contentType()
                        val string = responseBody.string()
                        return doRefreshToken(
                            response.newBuilder()
                                .body(ResponseBody.create(contentType, string)).build(),
                            chain,
                        )
                    }
                } else {
                    Logger.d("INVALID_ACCESS_TOKEN_CODE request cnt > 5 = $requestCnt")
                    return response
                }
            }
        }

        return response
    }

    @Throws(RefreshException::class)
    @Synchronized
    private fun doRefreshToken(
        response: Response,
        chain: Interceptor.Chain,
    ): Response {
        try {
            // Set for the whole attempt and cleared in finally whether the method returns or
            // throws.
            isRefreshing = true
            val refreshToken = UserUtils.getRefreshToken()
            refreshToken?.let {
                val body =
                    mutableMapOf<String, String>().apply {
                        put("refreshToken", refreshToken)
                    }
                val newResponse = userApiService.refreshToken(body).execute()
                if (newResponse.isSuccessful) {
                    if (newResponse.body()?.isSuccess == true && newResponse.body()?.data != null) {
                        resetRequestCnt()
                        newResponse.body()?.let {
                            if (it.isSuccess && it.data != null) {
                                response.close()
                                val newAccessToken = it.data?.accessToken
                                val newRefreshToken = it.data?.refreshToken

                                // Same URL, method and body as the original call, with
                                // Authorization replaced by the new bearer token and the client
                                // headers set again.
                                val newRequest =
                                    chain.request().newBuilder()
                                        .removeHeader("Authorization")
                                        .header("Authorization", "Bearer $newAccessToken")
                                        .header("x-language", SystemUtils.getXlanguage())
                                        .header("x-device-type", "android")
                                        .header("User-Agent", SystemUtils.getUserAgent())
                                        .addHeader("Connection", "close")
                                        .build()
                                // Only Activated saves the tokens and retries; Deactivated,
                                // Blocked and ReportDeactivated throw code 4031, and Expired
                                // throws 401.
                                val loginType = LoginType.getType(it.data?.type)
                                return when (loginType) {
                                    LoginType.Activated -> {
                                        PreferenceUtils.putString(
                                            "PREF_ACCESS_TOKEN",
                                            newAccessToken,
                                        )
                                        PreferenceUtils.putString(
                                            "PREF_REFRESH_TOKEN",
                                            newRefreshToken,
                                        )
                                        chain.proceed(newRequest)
                                    }

                                    LoginType.Deactivated, LoginType.Blocked, LoginType.ReportDeactivated -> {
                                        Logger.e("LoginType.Deactivated, LoginType.Blocked, LoginType.ReportDeactivated")
                                        throw RefreshException(
                                            4031,
                                            Throwable(),
                                        )
                                    }

                                    LoginType.Expired -> {
                                        Logger.e("LoginType.Expired")
                                        throw RefreshException(
                                            401,
                                            Throwable(),
                                        )
                                    }
                                }
                            } else {
                                Logger.e("it.isSuccess not")
                                throw RefreshException(401, Throwable())
                            }
                        } ?: run {
                            Logger.e("newResponse.body()")
                            throw RefreshException(401, Throwable())
                        }
                    }
                    // Reached when the refresh call succeeded over HTTP but its body reports
                    // failure or lacks data: the body's own code is thrown, or -1 if it has none,
                    // while a null body falls through to the 401 below.
                    newResponse.body()?.let {
                        Logger.e("!newResponse.body()?.isSuccess == true && newResponse.body()?.data != null")
                        throw RefreshException(
                            it.code ?: -1,
                            Throwable(),
                        )
                    }
                } else {
                    newResponse.body()?.let {
                        Logger.e("NO_PERMISSION_ACCESS_TOKEN_CODE == newResponse.code()")
                        throw RefreshException(
                            it.code ?: -1,
                            Throwable(),
                        )
                    }
                    // For an HTTP error Retrofit leaves body() null, so the code comes from the
                    // error body's JSON, -1 when it has no "code"; text that is not JSON gives
                    // null and falls through.
                    newResponse.errorBody()?.string()?.let { runCatching { JSONObject(it).optInt("code", -1) }.getOrNull() }?.let {
                        Logger.e("NO_PERMISSION_ACCESS_TOKEN_CODE == newResponse.code()")
                        throw RefreshException(it, Throwable())
                    }
                }
            }
            // Reached with no stored refresh token, or when no code could be read from a failed
            // refresh; both are reported as 401.
            Logger.e("UserUtils.getRefreshToken()?.let \$ null")
            throw RefreshException(401, Throwable())
        } finally {
            isRefreshing = false
        }
    }

    private fun retry(
        response: Response,
        chain: Interceptor.Chain,
    ): Response {
        isRefreshing = false
        return doRefreshToken(response, chain)
    }

    private fun resetRequestCnt() {
        requestCnt = 0
    }

    /**
     * Synchronized so two callers cannot both pass the check at 4; attempts one to five return
     * true and increment, later ones return false until a successful refresh resets the count.
     */
    @Synchronized
    private fun tryCountRequest(): Boolean {
        if (requestCnt >= 5) return false
        requestCnt++
        return true
    }

    companion object {
        /**
         * Lives in the companion, so it is one flag for the whole process rather than one per
         * interceptor instance.
         */
        var isRefreshing = false
    }
}

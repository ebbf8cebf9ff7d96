/*
 * Declares Retrofit endpoints that list lobby members and read or set event state by event type,
 * plus a coroutine form of the profile fetch.
 */
package kr.co.dalrino.buddy.data.service

import io.reactivex.Observable
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.responses.BaseResponse
import kr.co.dalrino.buddy.models.responses.lobby.EventResponse
import kr.co.dalrino.buddy.models.responses.lobby.Members
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface LobbyApiService {

    @GET("api/v2/lobby/members")
    fun getLobbyMembers(@QueryMap params: Map<String, String>): Observable<BaseResponse<List<Members>>>

    @FormUrlEncoded
    @POST("api/v2/lobby/event/{eventType}")
    fun setEvent(@Path("eventType") eventType: String, @FieldMap params: Map<String, Boolean>): Observable<BaseResponse<EventResponse>>

    @GET("api/v2/lobby/event/{eventType}")
    fun getEvent(@Path("eventType") eventType: String): Observable<BaseResponse<EventResponse>>

    /**
     * As a suspend function it returns the body directly instead of an Observable, and Retrofit
     * throws an HttpException for a non-2xx response. It uses the same path as
     * UserApiService.profile.
     */
    @GET("api/v2/user/profile")
    suspend fun getProfile(): BaseResponse<Profile>

}

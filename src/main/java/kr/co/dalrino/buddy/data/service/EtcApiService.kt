/*
 * Declares read-mostly Retrofit endpoints for app-wide data: country codes, exit and popup
 * banners, notices, FAQs, policy and resource lookups, and server status, plus an endpoint that
 * marks a notice as read. Every call returns an RxJava Observable around BaseResponse.
 */
package kr.co.dalrino.buddy.data.service

import io.reactivex.Observable
import kr.co.dalrino.buddy.models.Banner
import kr.co.dalrino.buddy.models.CountryInfo
import kr.co.dalrino.buddy.models.Notice
import kr.co.dalrino.buddy.models.ResFaq
import kr.co.dalrino.buddy.models.Resource
import kr.co.dalrino.buddy.models.Status
import kr.co.dalrino.buddy.models.responses.BaseResponse
import kr.co.dalrino.buddy.models.responses.etc.Policy
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import java.util.ArrayList

interface EtcApiService {

    /**
     * Retrofit sees this annotated property getter as a parameterless GET method, so each read of
     * countryCodes calls the proxy again and returns a new Observable.
     */
    @get:GET("api/v2/etc/country-codes")
    val countryCodes: Observable<BaseResponse<ArrayList<CountryInfo>>>

    @GET("api/v2/etc/exit-banner")
    fun exitBanner(): Observable<BaseResponse<Banner>>

    @GET("api/v2/etc/notices")
    fun getNotices(@Query("pagerNumber") pagerNumber: Int, @Query("pageSize") pageSize: Int, @Query("index") index: Int): Observable<BaseResponse<List<Notice>>>

    @get:GET("api/v2/etc/popups")
    val popups: Observable<BaseResponse<List<Banner>>>

    /**
     * Each map entry becomes a query parameter, and a null key or value makes Retrofit throw.
     */
    @GET("api/v2/etc/faqs")
    fun getExtraFaqList(@QueryMap params: Map<String, String>): Observable<BaseResponse<ResFaq>>

    @GET("api/v2/etc/policy/{type}")
    fun getPolicyUrl(@Path("type") type: String): Observable<BaseResponse<Policy>>

    @GET("api/v2/etc/resource")
    fun getResource(): Observable<BaseResponse<Resource>>

    @GET("api/v2/etc/server")
    fun getStatus(@Query("version") version: Int): Observable<BaseResponse<Status>>

    @PUT("api/v2/etc/notice/{noticeIdx}")
    fun readNotice(@Path("noticeIdx") index: Int): Observable<BaseResponse<Any>>
}

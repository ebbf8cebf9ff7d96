/*
 * Declares Retrofit endpoints for reward apps and the point store: listing both, claiming a
 * reward, verifying a store purchase and restoring purchases. The last three return a ResPoint
 * result.
 */
package kr.co.dalrino.buddy.data.service

import io.reactivex.Observable
import kr.co.dalrino.buddy.models.App
import kr.co.dalrino.buddy.models.Product
import kr.co.dalrino.buddy.models.ResPoint
import kr.co.dalrino.buddy.models.responses.BaseResponse
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

@JvmSuppressWildcards
interface PointApiService {

    @GET("api/v2/point/reward")
    fun getRewardApp(): Observable<BaseResponse<List<App>>>

    @GET("api/v2/point/store")
    fun getStore(): Observable<BaseResponse<List<Product>>>

    /**
     * This uses the same path as getRewardApp, and only the HTTP method tells the two apart.
     */
    @FormUrlEncoded
    @POST("api/v2/point/reward")
    fun setRewardApp(@FieldMap params: Map<String, Any>): Observable<BaseResponse<ResPoint>>

    @FormUrlEncoded
    @POST("api/v2/point/store/verification")
    fun verification(@FieldMap params: Map<String, Any>): Observable<BaseResponse<ResPoint>>

    @FormUrlEncoded
    @POST("api/v2/point/store/restore")
    fun postRestore(@FieldMap params: Map<String, Any>): Observable<BaseResponse<ResPoint>>

}

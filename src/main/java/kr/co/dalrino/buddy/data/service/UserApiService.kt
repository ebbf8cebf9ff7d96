/*
 * Declares the Retrofit endpoints for accounts and user data: joining, login, token refresh and
 * mobile certification, device token and notification settings, profile edits and photos,
 * blocking, reporting, following, agreements, search, inquiries, leaving and status. Every call
 * except refreshToken returns an RxJava Observable of BaseResponse. Most requests send a
 * form-encoded map, so callers supply the field names the server expects, and nothing here checks
 * them.
 */
package kr.co.dalrino.buddy.data.service

import io.reactivex.Observable
import kr.co.dalrino.buddy.models.Agreement
import kr.co.dalrino.buddy.models.AuthToken
import kr.co.dalrino.buddy.models.Certification
import kr.co.dalrino.buddy.models.Notification
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.ResProfile
import kr.co.dalrino.buddy.models.Token
import kr.co.dalrino.buddy.models.responses.BaseResponse
import kr.co.dalrino.buddy.models.responses.user.JoinResponse
import kr.co.dalrino.buddy.models.responses.user.LoginResponse
import kr.co.dalrino.buddy.models.responses.user.ResUserSearch
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap
import java.util.ArrayList

/**
 * Keeps the Map<String, Any> parameters as Map<String, Object> in the bytecode, which Retrofit
 * requires. The Map<String, String> parameters carry no wildcard in either case, because String is
 * final.
 */
@JvmSuppressWildcards
interface UserApiService {

    /**
     * These getter-style endpoints are parameterless GETs, and each property read returns a new
     * Observable.
     */
    @get:GET("api/v2/user/device")
    val deviceToken: Observable<BaseResponse<Token>>

    @get:GET("api/v2/user/notification")
    val notificationInfo: Observable<BaseResponse<Notification>>

    @get:GET("api/v2/user/profile")
    val profile: Observable<BaseResponse<Profile>>

    @FormUrlEncoded
    @POST("api/v2/user/join")
    fun join(@FieldMap params: Map<String, Any>): Observable<BaseResponse<JoinResponse>>

    @FormUrlEncoded
    @POST("api/v2/user/login")
    fun login(@FieldMap params: Map<String, Any>): Observable<BaseResponse<LoginResponse>>

    /**
     * Returns a plain Retrofit Call, not an Observable, so it bypasses the RxJava adapter. The
     * caller chooses between execute(), which blocks, and enqueue().
     */
    @FormUrlEncoded
    @PUT("api/v2/user/refresh")
    fun refreshToken(@FieldMap params: Map<String, String>): Call<BaseResponse<LoginResponse>>

    @FormUrlEncoded
    @POST("api/v2/user/certification/confirmation")
    fun confirmCertification(@FieldMap params: Map<String, String>): Observable<BaseResponse<LoginResponse>>

    @FormUrlEncoded
    @PUT("api/v2/user/mobile")
    fun changeMobile(@FieldMap params: Map<String, String>): Observable<BaseResponse<AuthToken>>

    @FormUrlEncoded
    @POST("api/v2/user/check/bad-words")
    fun checkNickname(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @PUT("api/v2/user/device")
    fun setDeviceToken(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @PUT("api/v2/user/profile")
    fun updateProfile(@FieldMap params: Map<String, Any>): Observable<BaseResponse<Profile>>

    /**
     * The escaped quotes add a filename attribute to the part's Content-Disposition header, so the
     * body arrives as a file named image.webp under the field name file.
     */
    @Multipart
    @POST("api/v2/user/profile/photo")
    fun setPhoto(@Part("file\"; filename=\"image.webp\"") file: RequestBody): Observable<BaseResponse<ResProfile>>

    @DELETE("api/v2/user/profile/photo/{index}")
    fun deletePhoto(@Path("index") index: Int): Observable<BaseResponse<Profile>>

    @FormUrlEncoded
    @POST("api/v2/user/block")
    fun block(@FieldMap params: Map<String, Any>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("api/v2/user/unblock/all")
    fun postUserUnBlockAll(@FieldMap params: Map<String, Any>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("api/v2/user/unblock")
    fun postUserUnBlock(@FieldMap params: Map<String, Any>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("api/v2/user/report")
    fun report(@FieldMap params: Map<String, Any>): Observable<BaseResponse<Any>>

    @GET("api/v2/user/certification/request")
    fun getCertificationCode(@QueryMap params: Map<String, String>): Observable<BaseResponse<Certification>>

    /**
     * Same path as the profile property with an index segment added, so it fetches a profile
     * chosen by index.
     */
    @GET("api/v2/user/profile/{index}")
    fun getProfile(@Path("index") index : Int): Observable<BaseResponse<Profile>>

    @GET("api/v2/user/agreement/{contract}")
    fun getAgreement(@Path("contract") contract: String): Observable<BaseResponse<Agreement>>

    @FormUrlEncoded
    @PUT("api/v2/user/agreement/{contract}")
    fun updateAgreement(@Path("contract") contract: String, @FieldMap params: Map<String, Any>): Observable<BaseResponse<Agreement>>

    @GET("api/v2/user/search")
    fun getUserSearch(@QueryMap params: Map<String, String>): Observable<BaseResponse<ResUserSearch>>

    @GET("api/v2/user/blocks")
    fun getUserBlocks(): Observable<BaseResponse<ArrayList<Profile>>>

    @FormUrlEncoded
    @HTTP(method = "DELETE", path = "api/v2/user/follow", hasBody = true)
    fun deleteFollow(@FieldMap params: Map<String, Any>): Observable<BaseResponse<Profile>>

    @FormUrlEncoded
    @POST("api/v2/user/follow")
    fun addFollow(@FieldMap params: Map<String, Any>): Observable<BaseResponse<Profile>>

    /**
     * Each element of files must be a complete MultipartBody.Part carrying its own name. An empty
     * list sends only the four named text parts.
     */
    @Multipart
    @POST("api/v2/user/inquiry")
    fun postUserInquiry(
        @Part files: List<MultipartBody.Part>,
        @Part("category") category: RequestBody,
        @Part("email") email: RequestBody,
        @Part("content") content: RequestBody,
        @Part("os") os: RequestBody
    ): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @PUT("api/v2/user/leave")
    fun leave(@FieldMap params: Map<String, Any>): Observable<BaseResponse<Any>>

    /**
     * Reads from a chat path even though it is declared here. Its index is a String and is
     * URL-encoded into the path segment.
     */
    @GET("api/v2/chat/unread/{index}")
    fun unread(@Path("index") index: String): Observable<BaseResponse<Int>>

    @GET("api/v2/user/profile/{index}/translate")
    fun getProfileTranslate(@Path("index") index: Int,@QueryMap params: Map<String, String>): Observable<BaseResponse<Profile>>

    @FormUrlEncoded
    @PUT("api/v2/user/status")
    fun updateStatus(@FieldMap params: Map<String, Any>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @PUT("api/v2/user/notification")
    fun setNotificationInfo(@FieldMap params: Map<String, Any>): Observable<BaseResponse<Notification>>

}

/*
 * Declares Retrofit endpoints that list feeds, create a feed from photos and text, and fetch a
 * translated feed, each returning an RxJava Observable of BaseResponse.
 */
package kr.co.dalrino.buddy.data.service

import io.reactivex.Observable
import kr.co.dalrino.buddy.models.Feed
import kr.co.dalrino.buddy.models.responses.BaseResponse
import kr.co.dalrino.buddy.models.responses.feed.ResFeed
import kr.co.dalrino.buddy.models.responses.feed.ResFeedWrite
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.QueryMap

interface FeedApiService {

    @GET("api/v2/feeds")
    fun getFeeds(@QueryMap params: Map<String, String>): Observable<BaseResponse<ResFeed>>

    /**
     * photos has no part name, so each element must carry its own headers. Retrofit skips a null
     * list, null elements and a null content, so a feed can go out without photos or without text.
     */
    @Multipart
    @POST("api/v2/feeds/create")
    fun postFeedsCreate(
        @Part photos: List<MultipartBody.Part?>?,
        @Part("content") content: RequestBody?
    ): Observable<BaseResponse<ResFeedWrite>>

    @GET("api/v2/feeds/{user_idx}/translate")
    fun getFeedTranslate(@Path("user_idx") index: Int,@QueryMap params: Map<String, String>): Observable<BaseResponse<Feed>>

}

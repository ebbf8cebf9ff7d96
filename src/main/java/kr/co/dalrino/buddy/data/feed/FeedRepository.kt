/*
 * Declares the repository contract for listing, creating and translating feeds, matching
 * FeedDatasource signature for signature so callers stay independent of the concrete source.
 */
package kr.co.dalrino.buddy.data.feed

import io.reactivex.Observable
import kr.co.dalrino.buddy.models.Feed
import kr.co.dalrino.buddy.models.responses.BaseResponse
import kr.co.dalrino.buddy.models.responses.feed.ResFeed
import kr.co.dalrino.buddy.models.responses.feed.ResFeedWrite
import okhttp3.MultipartBody
import okhttp3.RequestBody

interface FeedRepository {
    fun getFeeds(params: Map<String, String>): Observable<BaseResponse<ResFeed>>
    /**
     * photos is nullable, so the contract allows posting with text content alone.
     */
    fun postFeedsCreate(photos: List<MultipartBody.Part>?, content: RequestBody): Observable<BaseResponse<ResFeedWrite>>
    fun getFeedTranslate(index:Int, params: Map<String, String>): Observable<BaseResponse<Feed>>
}

/*
 * Implements FeedRepository by passing each call and its arguments unchanged to the FeedDatasource
 * supplied at construction, returning that Observable as is.
 */
package kr.co.dalrino.buddy.data.feed

import io.reactivex.Observable
import kr.co.dalrino.buddy.models.Feed
import kr.co.dalrino.buddy.models.responses.BaseResponse
import kr.co.dalrino.buddy.models.responses.feed.ResFeed
import kr.co.dalrino.buddy.models.responses.feed.ResFeedWrite
import okhttp3.MultipartBody
import okhttp3.RequestBody

class FeedRepositoryImpl(private val datasource: FeedDatasource) : FeedRepository {
    override fun getFeeds(params: Map<String, String>): Observable<BaseResponse<ResFeed>> = datasource.getFeeds(params)

    /**
     * A null photo list is forwarded as null and is not replaced with an empty list.
     */
    override fun postFeedsCreate(photos: List<MultipartBody.Part>?, content: RequestBody): Observable<BaseResponse<ResFeedWrite>> = datasource.postFeedsCreate(photos,content)

    override fun getFeedTranslate(index: Int, params: Map<String, String>): Observable<BaseResponse<Feed>>  = datasource.getFeedTranslate(index, params)
}

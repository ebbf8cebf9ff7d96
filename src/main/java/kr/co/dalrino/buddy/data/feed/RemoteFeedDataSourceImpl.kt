/*
 * Fulfils FeedDatasource by handing each call straight to FeedApiService and returning the
 * service's Observable with no transformation.
 */
package kr.co.dalrino.buddy.data.feed

import io.reactivex.Observable
import kr.co.dalrino.buddy.data.service.FeedApiService
import kr.co.dalrino.buddy.models.Feed
import kr.co.dalrino.buddy.models.responses.BaseResponse
import kr.co.dalrino.buddy.models.responses.feed.ResFeed
import kr.co.dalrino.buddy.models.responses.feed.ResFeedWrite
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RemoteFeedDataSourceImpl(private val apiService: FeedApiService) : FeedDatasource {
    override fun getFeeds(params: Map<String, String>): Observable<BaseResponse<ResFeed>> {
        return apiService.getFeeds(params)
    }

    /**
     * photos and content reach the service exactly as given, including a null photo list. The
     * caller must build the multipart parts and the request body.
     */
    override fun postFeedsCreate(photos: List<MultipartBody.Part>?, content: RequestBody): Observable<BaseResponse<ResFeedWrite>> {
        return apiService.postFeedsCreate(photos, content)
    }

    override fun getFeedTranslate(index: Int, params: Map<String, String>): Observable<BaseResponse<Feed>> = apiService.getFeedTranslate(index,params)

}

/*
 * Repository contract that matches PointDatasource one to one, covering store, reward apps, reward
 * claims, purchase verification and restore.
 */
package kr.co.dalrino.buddy.data.point

import io.reactivex.Observable
import kr.co.dalrino.buddy.models.App
import kr.co.dalrino.buddy.models.Product
import kr.co.dalrino.buddy.models.ResPoint
import kr.co.dalrino.buddy.models.responses.BaseResponse

interface PointRepository {
    fun getStore(): Observable<BaseResponse<List<Product>>>
    fun getRewardApp(): Observable<BaseResponse<List<App>>>
    fun setRewardApp(key: String): Observable<BaseResponse<ResPoint>>
    /**
     * When signedDate is omitted, signature must be named because it comes after the defaulted
     * parameter.
     */
    fun verification(retry: Boolean, purchaseDate: String, signedDate: String? = null, signature: String): Observable<BaseResponse<ResPoint>>
    fun postRestore(params: Map<String, Any>): Observable<BaseResponse<ResPoint>>
}

/*
 * Defines the point data contract: store products, reward apps, claiming a reward by key, purchase
 * verification and restore, each as an Observable of BaseResponse.
 */
package kr.co.dalrino.buddy.data.point

import io.reactivex.Observable
import kr.co.dalrino.buddy.models.App
import kr.co.dalrino.buddy.models.Product
import kr.co.dalrino.buddy.models.ResPoint
import kr.co.dalrino.buddy.models.responses.BaseResponse

interface PointDatasource {
    fun getStore(): Observable<BaseResponse<List<Product>>>
    fun getRewardApp(): Observable<BaseResponse<List<App>>>
    fun setRewardApp(key: String): Observable<BaseResponse<ResPoint>>
    /**
     * signedDate defaults to null, so when it is skipped the signature argument that follows must
     * be passed by name.
     */
    fun verification(retry: Boolean, purchaseDate: String, signedDate: String? = null, signature: String): Observable<BaseResponse<ResPoint>>
    fun postRestore(params: Map<String, Any>): Observable<BaseResponse<ResPoint>>
}

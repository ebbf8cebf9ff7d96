/*
 * Passes each PointRepository call unchanged to the injected PointDatasource and returns that
 * Observable directly, without mapping, caching or threading of its own.
 */
package kr.co.dalrino.buddy.data.point

import io.reactivex.Observable
import kr.co.dalrino.buddy.models.App
import kr.co.dalrino.buddy.models.Product
import kr.co.dalrino.buddy.models.ResPoint
import kr.co.dalrino.buddy.models.responses.BaseResponse

class PointRepositoryImpl(private val pointDatasource: PointDatasource) : PointRepository {
    override fun getStore(): Observable<BaseResponse<List<Product>>> {
        return pointDatasource.getStore()
    }

    override fun getRewardApp(): Observable<BaseResponse<List<App>>> {
        return pointDatasource.getRewardApp()
    }

    override fun setRewardApp(key: String): Observable<BaseResponse<ResPoint>> {
        return pointDatasource.setRewardApp(key)
    }

    /**
     * The arguments keep their order, and signedDate has no default here because the override
     * takes the interface's null default.
     */
    override fun verification(retry: Boolean, purchaseDate: String, signedDate: String?, signature: String): Observable<BaseResponse<ResPoint>> {
        return pointDatasource.verification(retry, purchaseDate, signedDate, signature)
    }

    /**
     * params is passed on as given, and the remote implementation hands the same map to the API
     * service.
     */
    override fun postRestore(params: Map<String, Any>): Observable<BaseResponse<ResPoint>> {
        return pointDatasource.postRestore(params)
    }
}

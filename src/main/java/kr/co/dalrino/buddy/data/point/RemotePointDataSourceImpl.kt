/*
 * Remote PointDatasource backed by PointApiService. The store, reward-app and restore calls pass
 * straight through, while the reward claim and verification build a String-to-Any map body from
 * their arguments.
 */
package kr.co.dalrino.buddy.data.point

import io.reactivex.Observable
import kr.co.dalrino.buddy.data.service.PointApiService
import kr.co.dalrino.buddy.models.App
import kr.co.dalrino.buddy.models.Product
import kr.co.dalrino.buddy.models.ResPoint
import kr.co.dalrino.buddy.models.responses.BaseResponse

class RemotePointDataSourceImpl(private val pointApiService: PointApiService) : PointDatasource {
    override fun getStore(): Observable<BaseResponse<List<Product>>> {
        return pointApiService.getStore()
    }

    override fun getRewardApp(): Observable<BaseResponse<List<App>>> {
        return pointApiService.getRewardApp()
    }

    override fun setRewardApp(key: String): Observable<BaseResponse<ResPoint>> {
        // Wraps the single key argument in a one-entry map stored under "key".
        val params = mutableMapOf<String, Any>()
        params["key"] = key
        return pointApiService.setRewardApp(params)
    }

    override fun verification(retry: Boolean, purchaseDate: String, signedDate: String?, signature: String): Observable<BaseResponse<ResPoint>> {
        val params = mutableMapOf<String, Any>()
        params["retry"] = retry
        // The map keys differ from the parameter names: purchaseDate is stored under purchaseData,
        // and signedDate under signedData.
        params["purchaseData"] = purchaseDate
        // A null signedDate leaves its key out entirely. For example, verification(false, p, null,
        // s) sends only retry, purchaseData and signature.
        signedDate?.let { params["signedData"] = it }
        params["signature"] = signature
        return pointApiService.verification(params)
    }

    override fun postRestore(params: Map<String, Any>): Observable<BaseResponse<ResPoint>> {
        return pointApiService.postRestore(params)
    }
}

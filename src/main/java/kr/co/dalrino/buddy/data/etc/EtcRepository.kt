/*
 * Declares the repository-facing contract for the same miscellaneous lookups as EtcDatasource,
 * with identical signatures, so callers depend on this interface rather than on any data source.
 */
package kr.co.dalrino.buddy.data.etc

import io.reactivex.Observable
import kr.co.dalrino.buddy.models.Banner
import kr.co.dalrino.buddy.models.CountryInfo
import kr.co.dalrino.buddy.models.Notice
import kr.co.dalrino.buddy.models.ResFaq
import kr.co.dalrino.buddy.models.Resource
import kr.co.dalrino.buddy.models.Status
import kr.co.dalrino.buddy.models.responses.BaseResponse
import kr.co.dalrino.buddy.models.responses.etc.Policy
import kr.co.dalrino.buddy.models.responses.etc.Policy.PolicyType

interface EtcRepository {
    fun getStatus(): Observable<BaseResponse<Status>>
    fun getResource(): Observable<BaseResponse<Resource>>
    fun getPolicyUrl(type: PolicyType): Observable<BaseResponse<Policy>>
    fun getNotices(pagerNumber: Int, pageSize: Int, index: Int): Observable<BaseResponse<List<Notice>>>
    /**
     * The star projection tells callers only that a BaseResponse arrives, not the type of its
     * payload, so nothing typed can be read from it.
     */
    fun readNotice(index: Int): Observable<BaseResponse<*>>
    fun exitBanner():Observable<BaseResponse<Banner>>
    fun getPopups(): Observable<BaseResponse<List<Banner>>>
    fun getCountryCodes(): Observable<BaseResponse<ArrayList<CountryInfo>>>
    fun getExtraFaqList(params: Map<String, String>): Observable<BaseResponse<ResFaq>>
}

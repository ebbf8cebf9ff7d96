/*
 * Declares the source-level contract for status, resource, policy, notice, banner, popup, country
 * code and FAQ lookups, each returned as an RxJava Observable of a BaseResponse wrapper.
 * EtcRepositoryImpl forwards every call here, and RemoteEtcDataSourceImpl fulfils it through
 * EtcApiService.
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

interface EtcDatasource {
    fun getStatus(): Observable<BaseResponse<Status>>
    fun getResource(): Observable<BaseResponse<Resource>>
    fun getPolicyUrl(type: PolicyType): Observable<BaseResponse<Policy>>
    /**
     * Notice paging takes three integers, which implementations pass on in this order:
     * pagerNumber, pageSize, index.
     */
    fun getNotices(pagerNumber: Int, pageSize: Int, index: Int): Observable<BaseResponse<List<Notice>>>
    fun readNotice(index: Int): Observable<BaseResponse<*>>
    fun exitBanner():Observable<BaseResponse<Banner>>
    fun getPopups(): Observable<BaseResponse<List<Banner>>>
    fun getCountryCodes(): Observable<BaseResponse<ArrayList<CountryInfo>>>
    fun getExtraFaqList(params: Map<String, String>): Observable<BaseResponse<ResFaq>>
}

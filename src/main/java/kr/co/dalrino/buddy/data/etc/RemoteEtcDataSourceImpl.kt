/*
 * Fulfils EtcDatasource by calling EtcApiService, one service member per method, and returning its
 * Observable directly. Only three methods change what they pass or return: getStatus supplies a
 * fixed argument, getPolicyUrl converts the enum to its value, and readNotice maps the stream.
 */
package kr.co.dalrino.buddy.data.etc

import io.reactivex.Observable
import kr.co.dalrino.buddy.data.service.EtcApiService
import kr.co.dalrino.buddy.models.Banner
import kr.co.dalrino.buddy.models.CountryInfo
import kr.co.dalrino.buddy.models.Notice
import kr.co.dalrino.buddy.models.ResFaq
import kr.co.dalrino.buddy.models.Resource
import kr.co.dalrino.buddy.models.Status
import kr.co.dalrino.buddy.models.responses.BaseResponse
import kr.co.dalrino.buddy.models.responses.etc.Policy
import kr.co.dalrino.buddy.models.responses.etc.Policy.PolicyType

class RemoteEtcDataSourceImpl(private val etcApiService: EtcApiService) : EtcDatasource {
    /**
     * The caller gives no argument, and the fixed integer 188 is sent to the service on every
     * status request.
     */
    override fun getStatus(): Observable<BaseResponse<Status>> = etcApiService.getStatus(188)
    override fun getResource(): Observable<BaseResponse<Resource>> = etcApiService.getResource()
    /**
     * The service receives PolicyType.value, not the enum itself.
     */
    override fun getPolicyUrl(type: PolicyType): Observable<BaseResponse<Policy>> = etcApiService.getPolicyUrl(type.value)
    override fun getNotices(
        pagerNumber: Int,
        pageSize: Int,
        index: Int
    ): Observable<BaseResponse<List<Notice>>> = etcApiService.getNotices(pagerNumber,pageSize,index)
    /**
     * The identity map emits each response unchanged, typed as BaseResponse<*>.
     */
    override fun readNotice(index: Int): Observable<BaseResponse<*>> = etcApiService.readNotice(index).map { it }
    override fun exitBanner(): Observable<BaseResponse<Banner>> = etcApiService.exitBanner()
    override fun getPopups(): Observable<BaseResponse<List<Banner>>> = etcApiService.popups
    override fun getCountryCodes(): Observable<BaseResponse<ArrayList<CountryInfo>>> = etcApiService.countryCodes
    override fun getExtraFaqList(params: Map<String, String>): Observable<BaseResponse<ResFaq>> = etcApiService.getExtraFaqList(params)
}

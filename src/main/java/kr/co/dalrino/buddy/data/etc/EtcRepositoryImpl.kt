/*
 * Implements EtcRepository by passing every call, with its arguments unchanged, to the
 * EtcDatasource given at construction. It returns that source's Observable as is, adding no
 * caching, mapping or scheduling.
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

/**
 * Because the source is injected, any EtcDatasource, such as RemoteEtcDataSourceImpl or a test
 * double, can stand behind this repository without changing it.
 */
class EtcRepositoryImpl(private val etcDatasource: EtcDatasource) : EtcRepository {
    override fun getStatus(): Observable<BaseResponse<Status>> = etcDatasource.getStatus()

    override fun getResource(): Observable<BaseResponse<Resource>> = etcDatasource.getResource()

    override fun getPolicyUrl(type: PolicyType): Observable<BaseResponse<Policy>>  = etcDatasource.getPolicyUrl(type)

    /**
     * Arguments keep their positions when forwarded, so swapping pagerNumber and pageSize in
     * either layer would silently change the request.
     */
    override fun getNotices(
        pagerNumber: Int,
        pageSize: Int,
        index: Int
    ): Observable<BaseResponse<List<Notice>>> = etcDatasource.getNotices(pagerNumber,pageSize,index)

    override fun readNotice(index: Int): Observable<BaseResponse<*>> = etcDatasource.readNotice(index)

    override fun exitBanner(): Observable<BaseResponse<Banner>> = etcDatasource.exitBanner()

    override fun getPopups(): Observable<BaseResponse<List<Banner>>> = etcDatasource.getPopups()

    override fun getCountryCodes(): Observable<BaseResponse<ArrayList<CountryInfo>>>  = etcDatasource.getCountryCodes()

    override fun getExtraFaqList(params: Map<String, String>): Observable<BaseResponse<ResFaq>> = etcDatasource.getExtraFaqList(params)
}

/*
 * Defines the lobby data contract. It fetches lobby members from a map of query parameters and
 * reads or updates an event chosen by EventType, with each result an RxJava Observable of
 * BaseResponse.
 */
package kr.co.dalrino.buddy.data.lobby

import io.reactivex.Observable
import kr.co.dalrino.buddy.models.enums.EventType
import kr.co.dalrino.buddy.models.responses.BaseResponse
import kr.co.dalrino.buddy.models.responses.lobby.EventResponse
import kr.co.dalrino.buddy.models.responses.lobby.Members

interface LobbyDatasource {
    fun getLobbyMembers(params: Map<String, String>): Observable<BaseResponse<List<Members>>>
    fun getEvent(eventType: EventType): Observable<BaseResponse<EventResponse>>
    /**
     * Because isCompleted defaults to null, callers may leave it out, and the remote
     * implementation then sends an empty body.
     */
    fun setEvent(
        eventType: EventType,
        isCompleted: Boolean? = null
    ): Observable<BaseResponse<EventResponse>>
}

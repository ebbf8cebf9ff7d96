/*
 * Repository contract that matches LobbyDatasource method for method: lobby members from a
 * parameter map, and reading or updating an event by EventType.
 */
package kr.co.dalrino.buddy.data.lobby

import io.reactivex.Observable
import kr.co.dalrino.buddy.models.enums.EventType
import kr.co.dalrino.buddy.models.responses.BaseResponse
import kr.co.dalrino.buddy.models.responses.lobby.EventResponse
import kr.co.dalrino.buddy.models.responses.lobby.Members

interface LobbyRepository {
    fun getLobbyMembers(params: Map<String, String>): Observable<BaseResponse<List<Members>>>
    fun getEvent(eventType: EventType): Observable<BaseResponse<EventResponse>>
    /**
     * Callers that go through this interface get isCompleted as null when they omit it.
     */
    fun setEvent(eventType: EventType, isCompleted: Boolean? = null): Observable<BaseResponse<EventResponse>>
}

/*
 * Remote LobbyDatasource backed by LobbyApiService. Member requests pass the parameter map
 * straight through, while event calls send the EventType's value instead of the enum itself.
 */
package kr.co.dalrino.buddy.data.lobby

import io.reactivex.Observable
import kr.co.dalrino.buddy.data.service.LobbyApiService
import kr.co.dalrino.buddy.models.enums.EventType
import kr.co.dalrino.buddy.models.responses.BaseResponse
import kr.co.dalrino.buddy.models.responses.lobby.EventResponse
import kr.co.dalrino.buddy.models.responses.lobby.Members

class RemoteLobbyDataSourceImpl(private val lobbyApiService: LobbyApiService) :
    LobbyDatasource {
    override fun getLobbyMembers(params:Map<String, String>): Observable<BaseResponse<List<Members>>> {
        return lobbyApiService.getLobbyMembers(params)
    }

    override fun getEvent(eventType: EventType): Observable<BaseResponse<EventResponse>> {
        return lobbyApiService.getEvent(eventType.value)
    }

    override fun setEvent(
        eventType: EventType,
        isCompleted: Boolean?
    ): Observable<BaseResponse<EventResponse>> {
        // A null isCompleted leaves the body empty rather than holding a null entry. For example,
        // setEvent(type, true) sends {isCompleted=true}, and setEvent(type) sends {}.
        val body = mutableMapOf<String, Boolean>()
        isCompleted?.let { body.put("isCompleted", it) }

        return lobbyApiService.setEvent(eventType.value, body)
    }

}

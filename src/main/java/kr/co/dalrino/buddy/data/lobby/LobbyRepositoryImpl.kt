/*
 * Implements LobbyRepository by passing every call unchanged to the injected LobbyDatasource and
 * returning its Observable as it is. Threading, error handling and mapping therefore fall to the
 * data source or the subscriber.
 */
package kr.co.dalrino.buddy.data.lobby

import io.reactivex.Observable
import kr.co.dalrino.buddy.models.enums.EventType
import kr.co.dalrino.buddy.models.responses.BaseResponse
import kr.co.dalrino.buddy.models.responses.lobby.EventResponse
import kr.co.dalrino.buddy.models.responses.lobby.Members

class LobbyRepositoryImpl(
    private val lobbyDatasource: LobbyDatasource
) : LobbyRepository {
    override fun getLobbyMembers(params:Map<String, String>): Observable<BaseResponse<List<Members>>> {
        return lobbyDatasource.getLobbyMembers(params)
    }

    override fun getEvent(eventType: EventType): Observable<BaseResponse<EventResponse>> {
        return lobbyDatasource.getEvent(eventType)
    }

    /**
     * There is no default here because a Kotlin override takes the interface's default, so
     * LobbyRepository callers may still omit isCompleted.
     */
    override fun setEvent(
        eventType: EventType,
        isCompleted: Boolean?
    ): Observable<BaseResponse<EventResponse>> {
        return lobbyDatasource.setEvent(eventType, isCompleted)
    }

}

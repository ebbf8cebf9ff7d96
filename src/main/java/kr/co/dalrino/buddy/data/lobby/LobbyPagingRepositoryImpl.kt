/*
 * Builds a Paging 3 Pager over LobbyPagingDatasource and exposes its output as LiveData.
 */
package kr.co.dalrino.buddy.data.lobby

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.liveData
import kr.co.dalrino.buddy.data.service.LobbyApiService
import kr.co.dalrino.buddy.models.Friends
import kr.co.dalrino.buddy.ui.main.friend.FriendViewModel


class LobbyPagingRepositoryImpl(private val lobbyApiService: LobbyApiService) :
    LobbyPagingRepository {



    override fun getMembers(
        postMember: FriendViewModel.PostMember,
        displayType: FriendViewModel.DisplayType
    ): LiveData<PagingData<Friends>> {

        // Asks for pages of five items, and with placeholders off the list holds only loaded
        // items, with no null slots for unloaded ones.
        val config = PagingConfig(
            pageSize = 5,
            enablePlaceholders = false
        )

        // The factory lambda builds a fresh paging source each time the Pager needs one, such as
        // after invalidation, because an invalidated PagingSource cannot be reused.
        val pager = Pager(
            config = config,
            pagingSourceFactory = { LobbyPagingDatasource(lobbyApiService, postMember) }
        )

        return pager.liveData
    }
}

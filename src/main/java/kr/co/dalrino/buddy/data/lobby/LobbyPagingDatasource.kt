/*
 * A Paging source for Friends, keyed by Int page numbers, that is built with an API service and a
 * PostMember. Its load produces one page with null previous and next keys, so the Pager never asks
 * for another page in either direction.
 */
package kr.co.dalrino.buddy.data.lobby

import androidx.paging.PagingSource
import androidx.paging.PagingState
import kr.co.dalrino.buddy.data.service.LobbyApiService
import kr.co.dalrino.buddy.models.Friends
import kr.co.dalrino.buddy.ui.main.friend.FriendViewModel


private const val STARTING_PAGE_INDEX = 1
class LobbyPagingDatasource (
    private val lobbyApiService : LobbyApiService,
    private val postMember : FriendViewModel.PostMember
) : PagingSource<Int, Friends>() {

    /**
     * Returns 0 whatever anchor position the state holds, and load ignores the key anyway.
     */
    override fun getRefreshKey(state: PagingState<Int, Friends>): Int? {
        return 0
    }

    // Always yields an empty page; no members are loaded here.
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Friends> {
        return LoadResult.Page(
            data = listOf(),
            prevKey = null,
            nextKey = null
        )
    }
}

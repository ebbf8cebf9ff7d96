/*
 * Turns a PostMember and a DisplayType into a LiveData stream of paged Friends that observers can
 * collect.
 */
package kr.co.dalrino.buddy.data.lobby

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import kr.co.dalrino.buddy.models.Friends
import kr.co.dalrino.buddy.ui.main.friend.FriendViewModel

interface LobbyPagingRepository {
    fun getMembers(postMember: FriendViewModel.PostMember, displayType: FriendViewModel.DisplayType): LiveData<PagingData<Friends>>
}

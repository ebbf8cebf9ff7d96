/*
 * Keeps the list of blocked profiles for the block-list settings screen and the count derived from
 * it, and runs the server calls that load the list and unblock one or all users. getUserBlocks
 * replaces blockFriendsList with the server's list. A successful single unblock removes the
 * matching profile from that same list, and a successful unblock-all swaps in an empty list. Each
 * successful unblock also posts an EBFeedRefresh on the default EventBus. Tapping a row only
 * publishes the profile through unBlockItem; the server call happens only when postUserUnBlock is
 * invoked.
 */
package kr.co.dalrino.buddy.ui.main.etc.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.models.eventbus.EBFeedRefresh
import kr.co.dalrino.buddy.ui.BaseAppViewModel
import org.greenrobot.eventbus.EventBus

class BlockFriendsViewModel(
    private val userRepository: UserRepository,
    etcRepository: EtcRepository
) :
    BaseAppViewModel(userRepository,etcRepository) {

    /**
     * The list starts out empty rather than null, so blockFriendsCount reads 0 before any load.
     */
    var blockFriendsList: MutableLiveData<ArrayList<Profile>> = MutableLiveData(ArrayList())
    /**
     * This is recomputed on every new value of blockFriendsList. That includes reassigning the
     * same list after deleteItem has mutated it, because setting a LiveData value always
     * dispatches.
     */
    val blockFriendsCount: LiveData<Int> =
        blockFriendsList.map { it ->
            it.size
        }

    // Removes the first profile whose index matches
    private fun deleteItem(index: Int, beforeItems: ArrayList<Profile>?): ArrayList<Profile> {
        // The list passed in is mutated in place and then returned. When nothing matches it comes
        // back unchanged, and a null list yields a new empty list. For example, with indexes [5,
        // 9, 12] and index 9, position 1 is removed, leaving [5, 12].
        var deleteIndex = 0
        var deleteSuccess = false
        // return@forEachIndexed only skips to the next item, so the deleteSuccess flag is what
        // keeps a later duplicate from overwriting the first position found.
        beforeItems?.forEachIndexed { position, item ->
            if (!deleteSuccess && item.index == index) {
                deleteSuccess = true
                deleteIndex = position
                return@forEachIndexed
            }
        }
        if (deleteSuccess) beforeItems?.removeAt(deleteIndex)

        return beforeItems ?: ArrayList()
    }

    /**
     * This holds the profile the user tapped for observers to act on; it does not change
     * blockFriendsList.
     */
    var unBlockItem = MutableLiveData<Profile>()
    fun onClickUnBlock(item:Profile){
        unBlockItem.postValue(item)
    }

    fun getUserBlocks() {
        setDataProgress(true)
        call(
            userRepository.getUserBlocks(),
            1007,
            onSuccess = {
                if (it.isSuccess) {
                    // When data is null the current list is left as it was.
                    it.data?.let {
                        blockFriendsList.postValue(it)
                    }
                } else {
                    failureMessage.postValue(it.message)
                }
            },
            onFailure = {
                failureMessage.postValue(it)
            }
        )
    }

    fun postUserUnBlock(userIdx: Int) {
        setDataProgress(true)
        val params = mutableMapOf<String, Any>()
        params["userIdx"] = userIdx

        call(
            userRepository.postUserUnBlock(params),
            1008,
            onSuccess = {
                if (it.isSuccess) {
                    defaultPopupMessage.postValue(it.message)
                    EventBus.getDefault().post(EBFeedRefresh(true))
                    // userIdx is compared against Profile.index. Because this uses value rather
                    // than postValue, this callback must run on the main thread.
                    blockFriendsList.value = deleteItem(userIdx,blockFriendsList.value)
                } else {
                    failureMessage.postValue(it.message)
                }
            },
            onFailure = {
                failureMessage.postValue(it)
            }
        )
    }

    fun postUserUnBlockAll() {
        setDataProgress(true)
        val params = mutableMapOf<String, Any>()

        call(
            userRepository.postUserUnBlockAll(params),
            1009,
            onSuccess = {
                if (it.isSuccess) {
                    defaultPopupMessage.postValue(it.message)
                    // A fresh empty list is assigned, so blockFriendsCount drops to 0.
                    blockFriendsList.value = arrayListOf()
                    EventBus.getDefault().post(EBFeedRefresh(true))
                } else {
                    failureMessage.postValue(it.message)
                }
            },
            onFailure = {
                failureMessage.postValue(it)
            }
        )
    }
}

/*
 * Holds the search state for the friend search screen. Results arrive in onProfileItems, and
 * clicked profiles are relayed through onMoveItem. getUserSearch sends the query to the user
 * repository and turns the progress flag on for the call. It then posts either the returned
 * profiles or an error message to failureMessage.
 */
package kr.co.dalrino.buddy.ui.main.friend

import androidx.lifecycle.MutableLiveData
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.models.Profile
import kr.co.dalrino.buddy.ui.intro.BaseIntroViewModel

class FriendSearchViewModel(
    private val userRepository: UserRepository,
    private val etcRepository: EtcRepository
) : BaseIntroViewModel(userRepository, etcRepository) {

    private val inProfileItems = MutableLiveData<ArrayList<Profile>>()
    val onProfileItems: MutableLiveData<ArrayList<Profile>>
        get() = inProfileItems

    private val inMoveItem = MutableLiveData<Profile>()
    val onMoveItem: MutableLiveData<Profile>
        get() = inMoveItem

    fun onClickProfile(item: Profile) {
        inMoveItem.value = item
        // Clear the event so it is not delivered again to new observers
        updateMoveItem(null)
    }

    fun updateMoveItem(item: Profile?) {
        inMoveItem.value = item
    }

    fun getUserSearch(userIndex: String) {

        setDataProgress(true)

        val params = LinkedHashMap<String, String>()
        // The search text is sent under the user_idx key exactly as given, without trimming.
        params["user_idx"] = userIndex

        call(
            userRepository.getUserSearch(params),
            1011, {
                // Progress is cleared in both callbacks, so a failure does not leave the indicator
                // on. A success with null data leaves the previous results in place.
                setDataProgress(false)
                if (it.isSuccess) {

                    it.data?.let { data ->
                        inProfileItems.postValue(data.profiles)
                    }
                } else {
                    failureMessage.postValue(it.message)

                }
            }, {
                setDataProgress(false)
                failureMessage.postValue(it)
            }
        )
    }
}

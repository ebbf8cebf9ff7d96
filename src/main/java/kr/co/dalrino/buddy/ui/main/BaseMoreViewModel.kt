/*
 * Base for screens with a more menu, adding popup events and a profile LiveData; getProfile
 * fetches the profile for an index and posts it to profile, or posts the error to failureMessage.
 */
package kr.co.dalrino.buddy.ui.main

import androidx.lifecycle.MutableLiveData

import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.data.chat.ChatRepository
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.models.Profile

abstract class BaseMoreViewModel(userRepository: UserRepository, chatRepository: ChatRepository, etcRepository: EtcRepository) : BaseMessageViewModel(userRepository, chatRepository, etcRepository) {

    val showMorePopup = SingleLiveEvent<Void>()
    val profile = MutableLiveData<Profile>()
    val showExitChatPopup = SingleLiveEvent<Void>()

    fun getProfile(index: Int, isProgress: Boolean = true) {
        // Pass isProgress as false to fetch without turning the progress indicator on.
        if (isProgress) setDataProgress(true)

        call(userRepository.getProfile(index), 105, { response ->
            if (response.isSuccess) {
                // A successful response with null data leaves profile unchanged.
                response.data?.let {
                    profile.postValue(it)
                }
            }  else {
                failureMessage.postValue(response.message)
            }
        }, { fail ->
            failureMessage.postValue(fail)
        })
    }
}

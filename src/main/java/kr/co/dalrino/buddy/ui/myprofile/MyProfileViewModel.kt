/*
 * Holds the state and click signals for the own-profile screen, on top of the profile loading from
 * BaseAppViewModel. The photo list is derived from the profile, so any new profile value refreshes
 * the pager.
 */
package kr.co.dalrino.buddy.ui.myprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.models.Photo
import kr.co.dalrino.buddy.ui.BaseAppViewModel

class MyProfileViewModel(
    userRepository: UserRepository,
    etcRepository: EtcRepository
) : BaseAppViewModel(userRepository, etcRepository) {
    val clickEdit = SingleLiveEvent<Void>()
    val showPhotoPager = MutableLiveData(false)
    val onPosition = MutableLiveData(0)
    val copyUserIndex = MutableLiveData<String>()
    /**
     * Emits again on every change to myProfile, and emits null when the profile or its photo list
     * is null.
     */
    val photos: LiveData<List<Photo>?> = myProfile.map {
        it?.photos
    }

    fun onEditClick() {
        clickEdit.call()
    }

    fun onClickUserIndex(userIndex: Int) {
        // Posts the value so it can be called from any thread. The activity copies it to the
        // clipboard.
        copyUserIndex.postValue(userIndex.toString())
    }
}

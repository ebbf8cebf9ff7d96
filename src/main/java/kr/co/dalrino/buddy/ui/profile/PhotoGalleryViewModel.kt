/*
 * Holds the gallery state as LiveData written by PhotoGalleryActivity: member index, photo list,
 * nickname, requested start page and shown page. onMovePosition is a request the activity observes
 * to move the pager, while onPosition tracks the page actually displayed.
 */
package kr.co.dalrino.buddy.ui.profile

import androidx.lifecycle.MutableLiveData
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.ui.BaseAppViewModel

class PhotoGalleryViewModel(private val userRepository: UserRepository, etcRepository: EtcRepository) : BaseAppViewModel(userRepository, etcRepository) {
    val onMemberIdx: MutableLiveData<Int> = MutableLiveData()
    val onPhotos: MutableLiveData<ArrayList<String>> = MutableLiveData()
    val onMovePosition: MutableLiveData<Int> = MutableLiveData()
    val onPosition: MutableLiveData<Int> = MutableLiveData()
    val onNickName: MutableLiveData<String> = MutableLiveData()

    fun updateMemberIdx(idx: Int) {
        onMemberIdx.value = idx
    }

    fun updateData(photos: ArrayList<String>) {
        onPhotos.value = photos
    }

    fun updatePosition(positon: Int) {
        // Negative input is clamped, so the "no position" value -1 becomes 0; 3 stays 3.
        onPosition.value = positon.coerceAtLeast(0)
    }

    fun updateNickName(nickName: String) {
        onNickName.value = nickName
    }
}

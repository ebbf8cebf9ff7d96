/*
 * Sends the attendance stamp request for the screen and reports the result through LiveData.
 * setStamp turns on the progress flag and sends an Attendance event through the lobby repository.
 * A successful response with data records tracking, stores the returned current point total and
 * posts the server message. An unsuccessful response or a call failure posts to failureMessage
 * instead.
 */
package kr.co.dalrino.buddy.ui.main.etc.attendance

import androidx.lifecycle.MutableLiveData
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.lobby.LobbyRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.models.enums.EventType
import kr.co.dalrino.buddy.ui.main.etc.BaseEtcViewModel
import kr.co.dalrino.buddy.utils.TrackingUtils
import kr.co.dalrino.buddy.utils.UserUtils

class AttendanceViewModel(
    etcRepository: EtcRepository,
    private val lobbyRepository: LobbyRepository,
    userRepository: UserRepository
) : BaseEtcViewModel(
    etcRepository,
    lobbyRepository,
    userRepository
) {

    val isSuccessAttendance = MutableLiveData<String>()

    /** The attendance button's click (onAttendanceClick). */
    val goToAttendance get() = checkInterstitial

    /**
     * 출석회차 포인트 적립 & 출석 도장 찍기
     */
    fun setStamp() {
        setDataProgress(true)
        call(
            lobbyRepository.setEvent(EventType.Attendance),
            onSuccess = {
                if(it.isSuccess()) {
                    // A successful response with null data posts nothing, so no success toast
                    // appears.
                    it.data?.let {data ->
                        TrackingUtils.etcAttendGetFree()
                        UserUtils.setPoint(data.currentPoint)
                        isSuccessAttendance.postValue(it.message)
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
}

/*
 * Backs the etc screens with notice lists, attendance-reward state and the notice badge, as an
 * abstract view model that subclasses extend. getNotices and postEvent each start a repository
 * request through call and route the result into LiveData. Notices go to parentNotices and
 * childNotices and may raise the badge flag in preferences. An attendance reward updates the
 * user's point and posts a completion message. Server rejections and transport failures both end
 * up in failureMessage.
 */
package kr.co.dalrino.buddy.ui.main.etc

import androidx.lifecycle.MutableLiveData
import kr.co.dalrino.buddy.BuddyApp
import kr.co.dalrino.buddy.R
import kr.co.dalrino.buddy.core.ConstData
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.lobby.LobbyRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.models.Notice
import kr.co.dalrino.buddy.models.enums.EventType
import kr.co.dalrino.buddy.models.responses.lobby.EventResponse
import kr.co.dalrino.buddy.ui.main.BaseMainViewModel
import kr.co.dalrino.buddy.utils.PreferenceUtils
import kr.co.dalrino.buddy.utils.TrackingUtils
import kr.co.dalrino.buddy.utils.UserUtils

abstract class BaseEtcViewModel(private val etcRepository: EtcRepository, private val lobbyRepository: LobbyRepository, userRepository: UserRepository) : BaseMainViewModel(userRepository, etcRepository) {
    val parentNotices = MutableLiveData<List<Notice>>()
    val childNotices = MutableLiveData<List<Notice>>()
    val event = MutableLiveData<EventResponse>()
    val isFailureContinue = MutableLiveData<String>()
    val participatedToday = MutableLiveData<Boolean>()
    val attendanceCompleteMsg = MutableLiveData<String>()
    val checkInterstitial = MutableLiveData<Boolean>()

    val attendance1 = MutableLiveData<Boolean>(false)
    val attendance2 = MutableLiveData<Boolean>(false)
    val attendance3 = MutableLiveData<Boolean>(false)
    val attendance4 = MutableLiveData<Boolean>(false)
    val attendance5 = MutableLiveData<Boolean>(false)
    val attendance6 = MutableLiveData<Boolean>(false)
    val attendance7 = MutableLiveData<Boolean>(false)

    /**
     * Holds the seven daily flags in day order, so index 0 is attendance1 and index 6 is
     * attendance7; the list holds the same LiveData objects, so a change to a flag shows through
     * both.
     */
    val attendanceList = MutableLiveData<List<MutableLiveData<Boolean>>>(arrayListOf(attendance1, attendance2, attendance3, attendance4, attendance5, attendance6, attendance7))

    fun initViewModel() {
        // Resets the completion message to null, so a message from an earlier attendance is not
        // kept as the current value.
        attendanceCompleteMsg.postValue(null)
    }

    fun onAttendanceClick() {
        // Sends no request; postEvent is the method that posts the attendance event.
        checkInterstitial.postValue(true)
    }

    fun postEvent() {
        setDataProgress(true)
        call(lobbyRepository.setEvent(EventType.Attendance), 1012,
            onSuccess = {
                if (it.isSuccess) {
                    // Runs only when the server reports success and returns data; the balance is
                    // set from currentPoint, and the message uses point converted to Int, so no
                    // message is posted when point is null.
                    it.data?.apply {
                        TrackingUtils.attendanceRewardReceived()
                        if (ConstData.isTrackToast()) inShowToastDialog.value = "track event key = ${TrackingUtils.attendanceRewardReceived}"

                        UserUtils.setPoint(currentPoint)
                        point?.toInt()?.let { it1 -> attendanceCompleteMsg.postValue(String.format(BuddyApp.app.getString(R.string.after_attendance_points_desc), it1)) }
                    }
                } else {
                    failureMessage.postValue(it.message)
                }
            },
            onFailure = { failureMessage.postValue(it) }
        )
    }

    fun getNotices(pagerNumber: Int = 1, pageSize: Int = 100, index: Int = 0) {
        setDataProgress(true)
        call(etcRepository.getNotices(pagerNumber, pageSize, index), 112,
            onSuccess = {
                if (it.isSuccess) {
                    it.data?.apply {
                        // With nothing saved, the default 0 makes any dated notice count as newer;
                        // for example, saved 500 with a first date of 800 sets the badge, while
                        // saved 800 with a first date of 800 leaves it unchanged. An empty list
                        // posts nothing to either notice list.
                        val savedNoticeDate = PreferenceUtils.getLong(PREF_NOTICE_BADGE_LAST_DATE, 0)
                        if (isNotEmpty() && size > 0) {
                            // show the badge when the newest notice is newer than the last seen one
                            if (savedNoticeDate < this.first().date) {
                                PreferenceUtils.putBoolean(PREF_SHOW_NOTICE_BADGE, true)
                                showNoticeBadge.postValue(PreferenceUtils.getBoolean(PREF_SHOW_NOTICE_BADGE, true))
                            }
                            parentNotices.postValue(this)
                            childNotices.postValue(this)
                        }
                    }
                } else {
                    failureMessage.postValue(it.message)
                }
            },
            onFailure = { failureMessage.postValue(it) }
        )
    }

    companion object {
        const val GOOGLE_INQUIRY_URL = "https://docs.google.com/forms/d/e/FORM_ID_PLACEHOLDER/viewform"

        const val PREF_SHOW_NOTICE_BADGE: String = "PREF_SHOW_NOTICE_BADGE"
        const val PREF_NOTICE_BADGE_LAST_DATE: String = "PREF_NOTICE_BADGE_LAST_DATE"
    }
}

/*
 * Holds the one-shot events that EditLocationActivity observes and sends the country and region
 * update. updateLocation turns the country name into a code and the region into an index, then
 * calls updateProfile with only those two fields. On success it refreshes myProfile, stores the
 * profile and posts EventBus events. A LeakPoint code fires unavailablePoint, and any other
 * failure goes to failureMessage.
 */
package kr.co.dalrino.buddy.ui.editmyprofile

import androidx.lifecycle.MutableLiveData
import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.core.EnumApp
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.extensions.regionIdx
import kr.co.dalrino.buddy.models.Friends
import kr.co.dalrino.buddy.models.eventbus.EBFriendChange
import kr.co.dalrino.buddy.models.eventbus.EBProfile
import kr.co.dalrino.buddy.ui.BaseAppViewModel
import kr.co.dalrino.buddy.ui.main.BaseMessageViewModel
import kr.co.dalrino.buddy.utils.ResourceUtils
import kr.co.dalrino.buddy.utils.UserUtils
import org.greenrobot.eventbus.EventBus

class EditLocationViewModel(private val userRepository: UserRepository, etcRepository: EtcRepository) : BaseAppViewModel(userRepository, etcRepository) {

    val country = MutableLiveData<String>()
    val region = MutableLiveData<String>()
    val setLocation: SingleLiveEvent<Void> = SingleLiveEvent()
    val isSuccessLocation: SingleLiveEvent<Void> = SingleLiveEvent()
    val unavailablePoint: SingleLiveEvent<Void> = SingleLiveEvent()
    val isEnabledButton: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Only signals the activity, which decides whether to confirm before calling updateLocation.
     */
    fun onSettingClick() {
        setLocation.call()
    }

    fun updateLocation(country: String? = null, region: String? = null) {
        setDataProgress(true)
        val requestCountry: String? = country?.let { ResourceUtils.getCountryCode(it) }
        // The region index depends on the country code. A non-null region therefore needs a
        // non-null country, or the assertion throws.
        val requestRegion: Int? = region?.let { it.regionIdx(requestCountry!!) }
        call(userRepository.updateProfile(
            null,
            null,
            null,
            null,
            requestCountry,
            requestRegion,
            null
        ), 107, {
            if (it.isSuccess) {
                // If the response has no data, the success event still fires but no profile is
                // refreshed or broadcast.
                it.data?.let { profile ->
                    myProfile.postValue(profile)
                    UserUtils.setProfile(profile)
                    EventBus.getDefault().post(EBProfile(profile))
                    // Also announces the change as a friend update of type My, carrying the new
                    // profile.
                    EventBus.getDefault().post(EBFriendChange(Friends(EnumApp.FriendType.My.value, profile)))
                }
                isSuccessLocation.call()
            } else {
                when {
                    it.code == BaseMessageViewModel.PointResponseType.LeakPoint.value -> unavailablePoint.call()
                    else -> failureMessage.postValue(it.message)
                }
            }
        }, { failureMessage.postValue(it) })
    }

}

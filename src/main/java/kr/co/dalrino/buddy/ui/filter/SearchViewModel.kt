/*
 * Holds the search filter screen's state as LiveData. initSetting loads the saved distance and age
 * range, resets gender to All and disables the button. The click handlers either post a new gender
 * or fire one-shot events for search and the VIP store, which observers handle.
 */
package kr.co.dalrino.buddy.ui.filter

import androidx.lifecycle.MutableLiveData

import java.util.Locale

import kr.co.dalrino.buddy.SingleLiveEvent
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.extensions.kmToMiles
import kr.co.dalrino.buddy.models.enums.Gender
import kr.co.dalrino.buddy.ui.BaseAppViewModel
import kr.co.dalrino.buddy.utils.FilterUtils
import kr.co.dalrino.buddy.utils.UserUtils

class SearchViewModel(
    userRepository: UserRepository,
    etcRepository: EtcRepository
) : BaseAppViewModel(userRepository, etcRepository) {

    val isFeed: MutableLiveData<Boolean> = MutableLiveData(false)

    var gender = MutableLiveData<Gender>()
    var isEnabledButton = MutableLiveData<Boolean>()
    var clickSearch: SingleLiveEvent<Void?> = SingleLiveEvent()
    val goToVIPStore: SingleLiveEvent<Void?> = SingleLiveEvent()

    var minAge = MutableLiveData<Int>()
    var maxAge = MutableLiveData<Int>()
    var maxDistance = MutableLiveData<Float>()


    val country = MutableLiveData<String>()
    val region = MutableLiveData<String>()

    fun initSetting(isFeed: Boolean = false) {
        // Locale.US keeps "." as the decimal separator, so toFloat can parse the formatted text. A
        // locale that writes "3,1" would make toFloat fail.
        if (UserUtils.isMile()) {
            // Stored distance is in km; show it in miles rounded to one decimal
            maxDistance.postValue(String.format(Locale.US, "%.1f",kmToMiles(FilterUtils.getMaxDistance(isFeed))).toFloat())
        } else {
            maxDistance.postValue(FilterUtils.getMaxDistance(isFeed))
        }

        isEnabledButton.postValue(false)

        // If the stored age has a fraction, toInt drops it rather than rounding.
        minAge.postValue(FilterUtils.getMinAge(isFeed).toInt())
        maxAge.postValue(FilterUtils.getMaxAge(isFeed).toInt())

        // initSetting always resets gender to All, so it overwrites any gender picked before it
        // runs.
        gender.postValue(Gender.All)
    }

    fun onAllGenderClick() {
        gender.postValue(Gender.All)
    }

    fun onMaleGenderClick() {
        gender.postValue(Gender.Male)
    }

    fun onFemaleGenderClick() {
        gender.postValue(Gender.Female)
    }

    fun onSearchClick() {
        clickSearch.call()
    }

    fun onClickVipUpgrade() {
        goToVIPStore.call()
    }
}

/*
 * Keeps the shared country list from CountryInfoUtils and filters it for a search screen, exposing
 * the full list, the filtered result and the picked entry as LiveData. The init step posts the
 * list asynchronously, and getSearch reads inCountryInfos.value, so a search finds nothing to
 * filter until that post has been delivered. Each search replaces the filtered list wholesale, and
 * onClickSearch records the chosen entry for the screen to act on.
 */
package kr.co.dalrino.buddy.ui.sms

import androidx.lifecycle.MutableLiveData
import java.util.Locale
import kr.co.dalrino.buddy.data.etc.EtcRepository
import kr.co.dalrino.buddy.data.user.UserRepository
import kr.co.dalrino.buddy.models.CountryInfo
import kr.co.dalrino.buddy.ui.intro.BaseIntroViewModel
import kr.co.dalrino.buddy.utils.CountryInfoUtils
import kr.co.dalrino.buddy.utils.SystemUtils

class SmsSearchViewModel(private val userRepository: UserRepository, private val etcRepository: EtcRepository) : BaseIntroViewModel(userRepository, etcRepository) {
    private val inCountryInfos = MutableLiveData<ArrayList<CountryInfo>>()
    private val inSearchCountryInfos = MutableLiveData<ArrayList<CountryInfo>>()
    private val inSelectCountryInfo = MutableLiveData<CountryInfo>()

    /**
     * These are the same MutableLiveData objects as the private fields, so observers receive their
     * updates and can also write to them.
     */
    val onCountryInfos: MutableLiveData<ArrayList<CountryInfo>> = inCountryInfos
    val onSearchCountryInfos: MutableLiveData<ArrayList<CountryInfo>> = inSearchCountryInfos
    val onSelectCountryInfo: MutableLiveData<CountryInfo> = inSelectCountryInfo

    init {
        // postValue delivers later on the main thread, and the value is null if the shared list
        // has not been loaded yet.
        inCountryInfos.postValue(CountryInfoUtils.countryInfos)
    }

    /**
     * The default empty string makes the filtered list equal the full list.
     */
    fun getSearch(searchStr: String = "") {
        // While the full list is null the call does nothing, and the previous filtered list stays.
        inCountryInfos.value?.let { list ->
            if (searchStr.isEmpty()) {
                inSearchCountryInfos.value = inCountryInfos.value
                return
            }

            val sList: List<CountryInfo> = list.filter {
                // Matching is a case-insensitive substring test on name or calling code; on Korean
                // devices enName is also tried when present, so searching "kor" would match an
                // entry whose enName is "Korea".
                if (SystemUtils.isKorean()) {
                    if (!it.enName.isNullOrEmpty()) {
                        it.name.lowercase(Locale.getDefault()).contains(searchStr.lowercase(Locale.getDefault()))
                                || it.enName.lowercase(Locale.getDefault()).contains(searchStr.lowercase(Locale.getDefault()))
                                || it.callingCode.lowercase(Locale.getDefault()).contains(searchStr.lowercase(Locale.getDefault()))
                    } else {
                        it.name.lowercase(Locale.getDefault()).contains(searchStr.lowercase(Locale.getDefault())) || it.callingCode.lowercase(Locale.getDefault()).contains(searchStr.lowercase(Locale.getDefault()))
                    }
                } else
                    it.name.lowercase(Locale.getDefault()).contains(searchStr.lowercase(Locale.getDefault())) || it.callingCode.lowercase(Locale.getDefault()).contains(searchStr.lowercase(Locale.getDefault()))
            }
            // A search with no hits sets a new empty list rather than null, so observers still
            // receive a value.
            if (sList.isNotEmpty()) {
                // The cast relies on filter building its result as an ArrayList.
                inSearchCountryInfos.value = sList as ArrayList<CountryInfo>
            } else {
                inSearchCountryInfos.value = ArrayList()
            }
        }
    }

    fun onClickSearch(item: CountryInfo) {
        // Uses setValue, so it must be called on the main thread.
        inSelectCountryInfo.value = item
    }
}
